/*
 * A plain holder for a login outcome: a user id, a tag string, an overall result code and three
 * status codes. Each is read and written through a matching getter and setter with no checks.
 */
package com.cyvolio.mojingou.bean;

public class Login {
    private int userid;
    private String xingeTag;
    private int result;
    /**
     * The status fields are raw ints with no named values. An unset one reads 0, the same as an
     * explicit 0.
     */
    private int southernFundStatus;
    private int yeePayStatus;
    private int loginStatus;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getXingeTag() {
        return xingeTag;
    }

    public void setXingeTag(String xingeTag) {
        this.xingeTag = xingeTag;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getSouthernFundStatus() {
        return southernFundStatus;
    }

    public void setSouthernFundStatus(int southernFundStatus) {
        this.southernFundStatus = southernFundStatus;
    }

    public int getYeePayStatus() {
        return yeePayStatus;
    }

    public void setYeePayStatus(int yeePayStatus) {
        this.yeePayStatus = yeePayStatus;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(int loginStatus) {
        this.loginStatus = loginStatus;
    }

    @Override
    public String toString() {
        // Lists every field. xingeTag is quoted and prints as null when unset.
        return "Login{" +
                "userid=" + userid +
                ", xingeTag='" + xingeTag + '\'' +
                ", result=" + result +
                ", southernFundStatus=" + southernFundStatus +
                ", yeePayStatus=" + yeePayStatus +
                ", loginStatus=" + loginStatus +
                '}';
    }
}
