/*
 * Plain Gson model for one stock row of this oil: id, usage date, shed, previous balance, receipt,
 * issue, closing balance and remark. It has the same shape as the fuel row model, but its own date
 * key. Values stay as sent text, and the implicit no-arg constructor lets Gson fill the fields
 * directly.
 */
package com.ralnovan.hzashed.datamodel;

import com.google.gson.annotations.SerializedName;

public class PttData {

    @SerializedName("id")
    private String id;

    /**
     * The field pttUsageDate is read from the JSON key lub_usage_date, so a reply lacking that key
     * leaves the date null.
     */
    @SerializedName("lub_usage_date")
    private String pttUsageDate;

    @SerializedName("shed")
    private String shed;

    /**
     * Balances are kept as strings, so "900" compares greater than "1000" unless each is parsed
     * first.
     */
    @SerializedName("prev_balance")
    private String prevBalance;

    @SerializedName("receive")
    private String receive;

    @SerializedName("issue")
    private String issue;

    @SerializedName("close_balance")
    private String closeBalance;

    @SerializedName("remark")
    private String remark;

    // Getters
    public String getId() {
        return id;
    }

    public String getPttUsageDate() {
        return pttUsageDate;
    }

    public String getShed() {
        return shed;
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

    // Setters
    public void setId(String id) {
        // Setters store values unchecked, which allows building a row by hand as well as through
        // Gson.
        this.id = id;
    }

    public void setPttUsageDate(String pttUsageDate) {
        this.pttUsageDate = pttUsageDate;
    }

    public void setShed(String shed) {
        this.shed = shed;
    }

    public void setPrevBalance(String prevBalance) {
        this.prevBalance = prevBalance;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setCloseBalance(String closeBalance) {
        this.closeBalance = closeBalance;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
