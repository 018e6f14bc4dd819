/*
 * A plain holder for a result and five URL strings, each stored and returned unchanged through its
 * getter and setter.
 */
package com.cyvolio.mojingou.bean;

public class SystemConfig {
    /**
     * Unlike the other beans in this package, result is a String here. It must be compared with
     * equals rather than ==, and it is null, not 0, when unset.
     */
    private String result;

    /**
     * The URLs are kept exactly as given. Nothing checks that they are well formed or non-null.
     */
    private String investTeachUrl;
    private String videoUrl;
    private String infoUrl;
    private String helpCenterUrl;
    private String aboutPageUrl;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getInvestTeachUrl() {
        return investTeachUrl;
    }

    public void setInvestTeachUrl(String investTeachUrl) {
        this.investTeachUrl = investTeachUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }

    public String getHelpCenterUrl() {
        return helpCenterUrl;
    }

    public void setHelpCenterUrl(String helpCenterUrl) {
        this.helpCenterUrl = helpCenterUrl;
    }

    public String getAboutPageUrl() {
        return aboutPageUrl;
    }

    public void setAboutPageUrl(String aboutPageUrl) {
        this.aboutPageUrl = aboutPageUrl;
    }

    @Override
    public String toString() {
        // Every field is quoted, including result, so a null field prints as 'null' inside quotes.
        return "SystemConfig{" +
                "result='" + result + '\'' +
                ", investTeachUrl='" + investTeachUrl + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", infoUrl='" + infoUrl + '\'' +
                ", helpCenterUrl='" + helpCenterUrl + '\'' +
                ", aboutPageUrl='" + aboutPageUrl + '\'' +
                '}';
    }
}
