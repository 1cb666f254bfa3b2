/*
 * Holds one EP row: an id, its date and a map of the remaining column values. Only the date can
 * change after construction, and the map is returned by reference.
 */
package com.ralnovan.hzashed.datamodel;

import java.util.Map;

public class LocoEP {
    private String id;
    private String epDate;
    private Map<String, String> locoEp;

    public LocoEP(String id, String epDate, Map<String, String> locoEp) {
        this.id = id;
        this.epDate = epDate;
        this.locoEp = locoEp;
    }

    public String getId() {
        return id;
    }

    public String getEpDate() {
        return epDate;
    }

    public void setEpDate(String epDate) {
        this.epDate = epDate;
    }

    public Map<String, String> getLocoEp() {
        return locoEp;
    }
}
