/*
 * The full view of one customer need, with area, areas and profession already as display strings,
 * plus a remark; every field is read-only here.
 */
package com.branetra.bigtree.bean;

import com.google.gson.annotations.SerializedName;

public class CustomerNeedDetailBean {
    private String type;
    private String username;
    private String telephone;
    private String area_str;
    private String areas_str;
    private String profession_str;
    private String remark;
    /**
     * private is a Java keyword, so the JSON key "private" is mapped onto privateX by this Gson
     * annotation; renaming the field keeps the mapping, dropping the annotation breaks it, and an
     * absent key reads as 0.
     */
    @SerializedName("private")
    private int privateX;

    public String getType() {
        return type;
    }

    public String getUsername() {
        return username;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getArea_str() {
        return area_str;
    }

    public String getAreas_str() {
        return areas_str;
    }

    public String getProfession_str() {
        return profession_str;
    }

    public String getRemark() {
        return remark;
    }

    public int getPrivateX() {
        return privateX;
    }
}
