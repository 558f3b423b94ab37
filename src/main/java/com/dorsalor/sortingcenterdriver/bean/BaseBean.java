package com.dorsalor.sortingcenterdriver.bean;

/**
 * Fields every answer carries: code 0 means success, 403 an expired login; list answers also carry totalPage.
 */
public class BaseBean {

    private int code;
    private String msg;
    private int totalPage;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
