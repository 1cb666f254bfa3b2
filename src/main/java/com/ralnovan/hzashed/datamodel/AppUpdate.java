package com.ralnovan.hzashed.datamodel;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the update table: the newest version code and where its APK can be downloaded.
 */
public class AppUpdate {

    @SerializedName("version_code")
    private int versionCode;

    @SerializedName("apk_url")
    private String apkUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getApkUrl() {
        return apkUrl;
    }
}
