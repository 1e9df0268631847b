/*
 * One house in a list, with price and area kept as strings as received. It implements Serializable
 * so it can go into an Intent extra or Bundle, which works only if every list element held at
 * runtime is serializable too.
 */
package com.branetra.bigtree.bean;

import java.io.Serializable;
import java.util.List;

public class HouseBean implements Serializable {
    private String id;
    private String title;
    private String village_name;
    private String area;
    private String icon;
    private String price;
    private String building_id;
    /**
     * Null when absent; no order or length is enforced here.
     */
    private List<String> areaName;
    /**
     * Reuses the StayListBean type from BuildBean, so changes to that class alter what this list
     * carries and whether it serializes.
     */
    private List<BuildBean.StayListBean> residentList;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getVillage_name() {
        return village_name;
    }

    public String getArea() {
        return area;
    }

    public String getIcon() {
        return icon;
    }

    public String getPrice() {
        return price;
    }

    public String getBuilding_id() {
        return building_id;
    }

    public List<String> getAreaName() {
        return areaName;
    }

    public List<BuildBean.StayListBean> getResidentList() {
        return residentList;
    }
}
