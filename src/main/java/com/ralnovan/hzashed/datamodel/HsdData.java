/*
 * Plain Gson model for one fuel stock row: id, usage date, shed, previous balance, receipt, issue,
 * closing balance and remark. Each annotation names the JSON key read into its field. Every value
 * is kept as the raw text sent, so any arithmetic on balances needs parsing first. With no
 * explicit constructor, the implicit no-arg one lets Gson build it and fill fields directly.
 */
package com.ralnovan.hzashed.datamodel;

import com.google.gson.annotations.SerializedName;

public class HsdData {

    @SerializedName("id")
    private String id;

    /**
     * Gson reads the JSON key hsd_usage_date here. Renaming the Java field is harmless, but
     * editing the annotation changes which key is read.
     */
    @SerializedName("hsd_usage_date")
    private String hsdUsageDate;

    @SerializedName("shed")
    private String shed;

    /**
     * Balances are text, so "900" compares greater than "1000" unless parsed to a number.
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

    public String getHsdUsageDate() {
        return hsdUsageDate;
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
        // Setters let code build or adjust a row without Gson; none of them validate input.
        this.id = id;
    }

    public void setHsdUsageDate(String hsdUsageDate) {
        this.hsdUsageDate = hsdUsageDate;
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
