package com.branetra.bigtree.bean;

/**
 * The latest app version: number is compared with versionCode, code is the version label.
 */
public class UpdateBean {
    private int number;
    private String code;
    private String file;
    private String remarks;

    public int getNumber() {
        return number;
    }

    public String getCode() {
        return code;
    }

    public String getFile() {
        return file;
    }

    public String getRemarks() {
        return remarks;
    }
}
