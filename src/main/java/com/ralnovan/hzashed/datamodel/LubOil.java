/*
 * Holds one dated lubricant record with an id, a date and a map of named usage values. It has no
 * setters, and the getter returns the constructor's map itself.
 */
package com.ralnovan.hzashed.datamodel;

import java.util.Map;

public class LubOil {
    private String id,lub_date;
    private Map<String, String> lubUsage;

    public LubOil(String id,String lub_date, Map<String, String> lubUsage) {
        this.id = id;
        this.lub_date = lub_date;
        this.lubUsage = lubUsage;
    }

    public String getId() {
        return id;
    }

    public String getLubDate() {
        return lub_date;
    }

    public Map<String, String> getLubUsage() {
        return lubUsage;
    }
}
