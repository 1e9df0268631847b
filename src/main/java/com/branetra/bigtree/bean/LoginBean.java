/*
 * Holds the signed-in user's session and profile; being Serializable lets the whole object be
 * stored or passed as one value.
 */
package com.branetra.bigtree.bean;

import java.io.Serializable;

/**
 * The logged-in user, kept in preferences. grade: 1 director, 2 manager, 3 salesman, 4 resident.
 * authStatus: "1" unverified, "2" verified, "3" under review. mobile and pwd are set by the app
 * from the login form.
 */
public class LoginBean implements Serializable {
    private String id;
    private String sessionid;
    private String uniqueCode;
    private String loginName;
    /**
     * Only mobile, pwd, authStatus, portrait, name and companyName have setters; every other field
     * is read-only in this class.
     */
    private String mobile;
    private String pwd;
    /**
     * An int, so a response without grade reads as 0, which is none of the four roles.
     */
    private int grade;
    private String gradeName;
    /**
     * A string, so compare it with "2" through equals, not as a number; it is null if absent.
     */
    private String authStatus;
    private String portrait;
    private String name;
    private String companyName;
    private String departmentId;
    /**
     * Defaults to false when unset.
     */
    private boolean depart;
    private String buildingName;
    /**
     * The getter is named isIsunread because the field name already begins with is.
     */
    private boolean isunread;

    public String getId() {
        return id;
    }

    public String getSessionid() {
        return sessionid;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public int getGrade() {
        return grade;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public boolean isDepart() {
        return depart;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public boolean isIsunread() {
        return isunread;
    }
}
