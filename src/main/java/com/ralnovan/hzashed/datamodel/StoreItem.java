/*
 * Models one store ledger row or a year header row, distinguished by the isHeader flag. Gson fills
 * rows from JSON: annotated fields read snake_case keys, and the rest read keys equal to their
 * field names. The header constructor sets only the year. Only the header flag and the year can
 * change after construction.
 */
package com.ralnovan.hzashed.datamodel;

import com.google.gson.annotations.SerializedName;

public class StoreItem {
    /**
     * Quantities and year are text exactly as received, with no numeric parsing.
     */
    private String id;
    private String year;
    @SerializedName("material_name")
    private String materialName;
    private String category;
    private String unit;
    @SerializedName("prev_balance")
    private String prevBalance;
    private String receive;
    private String issue;
    @SerializedName("close_balance")
    private String closeBalance;
    private String remark;

    /**
     * Gson uses the no-arg constructor, so a parsed row starts with this flag false unless the
     * JSON carries an isHeader key.
     */
    private boolean isHeader; // To identify if it's a header item

    // Constructor for regular items
    public StoreItem(String id, String year, String materialName, String category,
                     String unit, String prevBalance, String receive, String issue,
                     String closeBalance, String remark) {
        this.id = id;
        this.year = year;
        this.materialName = materialName;
        this.category = category;
        this.unit = unit;
        this.prevBalance = prevBalance;
        this.receive = receive;
        this.issue = issue;
        this.closeBalance = closeBalance;
        this.remark = remark;
        this.isHeader = false;
    }

    // Constructor for header items
    public StoreItem(String year) {
        // Header rows leave every field but year null, so reading a header's material name or
        // balances yields null.
        this.isHeader = true;
        this.year = year;
    }

    // Constructor for default values
    public StoreItem() {
        // Initialize with default values
        this.isHeader = false;
    }

    // Setter for isHeader
    public void setHeader(boolean isHeader) {
        this.isHeader = isHeader;
    }

    // Getter for isHeader
    public boolean isHeader() {
        return isHeader;
    }

    // Setter for year
    public void setYear(String year) {
        this.year = year;
    }

    // Getters
    public String getId() {
        return id;
    }

    public String getYear() {
        return year;
    }

    public String getMaterialName() {
        return materialName;
    }
    public String getCategory() {
        return category;
    }

    public String getUnit() {
        return unit;
    }

    public String getPrevBalance() {
        return prevBalance;
    }

    public String getReceive() {
        return receive;
    }

    public String getIssue() {
        return issue;
    }

    public String getCloseBalance() {
        return closeBalance;
    }

    public String getRemark() {
        return remark;
    }
}
