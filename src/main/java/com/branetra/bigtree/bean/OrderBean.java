/*
 * One report row: the building's icon and name, huxingName, seeTime, status name, the customer,
 * the member with grade name, plus source title, area and price. Every field is a string except
 * type.
 */
package com.branetra.bigtree.bean;

public class OrderBean {
    private String id;
    private String buildingIcon;
    private String buildingName;
    private String huxingName;
    private String seeTime;
    private String statusName;
    private String customerUsername;
    private String memberName;
    private String memberGradeName;
    /**
     * An int, 0 when absent; nothing in this class ties its value to which other fields are set.
     */
    private int type;
    private String sourceTitle;
    private String sourceArea;
    /**
     * Kept as a string, as received; parse it before comparing or summing.
     */
    private String sourcePrice;

    public String getId() {
        return id;
    }

    public String getBuildingIcon() {
        return buildingIcon;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getHuxingName() {
        return huxingName;
    }

    public String getSeeTime() {
        return seeTime;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getCustomerUsername() {
        return customerUsername;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberGradeName() {
        return memberGradeName;
    }

    public int getType() {
        return type;
    }

    public String getSourceTitle() {
        return sourceTitle;
    }

    public String getSourceArea() {
        return sourceArea;
    }

    public String getSourcePrice() {
        return sourcePrice;
    }
}
