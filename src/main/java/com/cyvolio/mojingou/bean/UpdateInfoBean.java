/*
 * A plain holder for an update reply: release time, package size and version as strings, a result
 * code, an install package string, a checksum string, an upgrade value as an int and a list of
 * text lines. Setters come first and getters after, but each only stores or returns its field, so
 * the order of calls does not matter.
 */
package com.cyvolio.mojingou.bean;

import java.util.List;

public class UpdateInfoBean {
    private String latestReleaseTime;
    /**
     * Size and time are strings, not numbers, so any arithmetic or comparison needs parsing by the
     * caller.
     */
    private String latestPackSize;
    private String latestVersion;
    private int result;
    private String latestInstallPack;
    /**
     * Stored as given. Nothing here computes it or checks it against the install package.
     */
    private String MD5;
    /**
     * An int, not a boolean. It reads 0 when never set, so an absent value looks the same as 0.
     */
    private int needUpgrade;
    private List<String> updateInfoList;

    public void setLatestReleaseTime(String latestReleaseTime) {
        this.latestReleaseTime = latestReleaseTime;
    }

    public void setLatestPackSize(String latestPackSize) {
        this.latestPackSize = latestPackSize;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setLatestInstallPack(String latestInstallPack) {
        this.latestInstallPack = latestInstallPack;
    }

    public void setMD5(String MD5) {
        this.MD5 = MD5;
    }

    public void setNeedUpgrade(int needUpgrade) {
        this.needUpgrade = needUpgrade;
    }

    public void setUpdateInfoList(List<String> updateInfoList) {
        this.updateInfoList = updateInfoList;
    }

    public String getLatestReleaseTime() {
        return latestReleaseTime;
    }

    public String getLatestPackSize() {
        return latestPackSize;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public int getResult() {
        return result;
    }

    public String getLatestInstallPack() {
        return latestInstallPack;
    }

    public String getMD5() {
        return MD5;
    }

    public int getNeedUpgrade() {
        return needUpgrade;
    }

    /**
     * Returns the stored list reference itself, which is null until setUpdateInfoList is called.
     */
    public List<String> getUpdateInfoList() {
        return updateInfoList;
    }

    @Override
    public String toString() {
        return "UpdateInfoBean{" +
                "latestReleaseTime='" + latestReleaseTime + '\'' +
                ", latestPackSize='" + latestPackSize + '\'' +
                ", latestVersion='" + latestVersion + '\'' +
                ", result=" + result +
                ", latestInstallPack='" + latestInstallPack + '\'' +
                ", MD5='" + MD5 + '\'' +
                ", needUpgrade=" + needUpgrade +
                ", updateInfoList=" + updateInfoList +
                '}';
    }
}
