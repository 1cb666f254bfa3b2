/*
 * Holds one dated fuel record with an id, a date and a map of named usage values. It has no
 * setters, and the getter returns the constructor's map itself.
 */
package com.ralnovan.hzashed.datamodel;

import java.util.Map;

public class FuelOil {
    private String id,hsd_date;
    private Map<String, String> hsdUsage;

    public FuelOil(String id,String hsd_date, Map<String, String> hsdUsage) {
        this.id = id;
        this.hsd_date = hsd_date;
        this.hsdUsage = hsdUsage;
    }

    public String getId() {
        return id;
    }

    public String getHsdDate() {
        return hsd_date;
    }

    public Map<String, String> getHsdUsage() {
        return hsdUsage;
    }
}
