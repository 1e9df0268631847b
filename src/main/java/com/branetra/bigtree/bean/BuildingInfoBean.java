/*
 * Mutable holder for one building record's details, filled and read only through its setter and
 * getter pairs. Every scalar value, including prices, ratios and counts, is stored as a String
 * exactly as given, and each list field keeps the reference passed to its setter. Nothing is
 * computed, validated or defaulted, so any field that was never set reads back as null.
 */
package com.branetra.bigtree.bean;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so every field starts null and stays null
 * until its setter runs; no getter substitutes a default such as an empty list.
 */
public class BuildingInfoBean {
    private String addtime;

    private String area;

    /**
     * Independent of area above: each has its own accessors, and setting one never changes the
     * other.
     */
    private String areas;
    private String builtArea;

    private String commissionPoint;
    private String decorationStandard;
    private String developers;
    private String freeningRate;
    private String householdsNumber;
    /**
     * Kept apart from huxingList below; the two are set separately and nothing here keeps their
     * sizes or contents in step.
     */
    private List<String> huxingIds;
    private String icon;

    private String id;
    private String latestOpening;

    private String name;
    private String ownershipYears;


    /**
     * Ratio held as text, so a value such as "2.5" comes back exactly as set, with no rounding or
     * range check.
     */
    private String parkingRatio;


    private String plotRatio;

    /**
     * Price text is returned unchanged; any arithmetic needs parsing by the caller, which must
     * also handle null or non-numeric input.
     */
    private String price;
    private String projectUse;

    private String propertyAddress;

    private String propertyCompany;

    private String propertyCosts;

    private String propertyType;

    private String recentDelivery;

    private String referencePrice;

    /**
     * Separate from status below, each with its own accessors; this class has no mapping between
     * the two.
     */
    private String saleStatus;

    private String salesBuilding;

    private String status;

    /**
     * Like the other list fields, this reads null when unset rather than empty, so callers
     * iterating it need a null check.
     */
    private List<String> areaName;

    private List<String> huxingList;
    /**
     * Elements are of the nested type StayListBean declared in BuildBean, so the shape of each
     * entry follows that class.
     */
    private List<BuildBean.StayListBean> residentList;

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the result changes what
     * later calls see.
     */
    public List<BuildBean.StayListBean> getResidentList() {
        return residentList;
    }

    /**
     * Keeps the caller's reference; later changes to that list show through getResidentList, and
     * passing null clears the field.
     */
    public void setResidentList(List<BuildBean.StayListBean> residentList) {
        this.residentList = residentList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCommissionPoint() {
        return commissionPoint;
    }

    public void setCommissionPoint(String commissionPoint) {
        this.commissionPoint = commissionPoint;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAreas() {
        return areas;
    }

    public void setAreas(String areas) {
        this.areas = areas;
    }

    public String getProjectUse() {
        return projectUse;
    }

    public void setProjectUse(String projectUse) {
        this.projectUse = projectUse;
    }

    public String getReferencePrice() {
        return referencePrice;
    }

    public void setReferencePrice(String referencePrice) {
        this.referencePrice = referencePrice;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public String
    getDecorationStandard() {
        return decorationStandard;
    }

    public void setDecorationStandard(String decorationStandard) {
        this.decorationStandard = decorationStandard;
    }

    public String getOwnershipYears() {
        return ownershipYears;
    }

    public void setOwnershipYears(String ownershipYears) {
        this.ownershipYears = ownershipYears;
    }

    public String getDevelopers() {
        return developers;
    }

    public void setDevelopers(String developers) {
        this.developers = developers;
    }

    public String getPropertyAddress() {
        return propertyAddress;
    }

    public void setPropertyAddress(String propertyAddress) {
        this.propertyAddress = propertyAddress;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    public String getSalesBuilding() {
        return salesBuilding;
    }

    public void setSalesBuilding(String salesBuilding) {
        this.salesBuilding = salesBuilding;
    }

    public String getLatestOpening() {
        return latestOpening;
    }

    public void setLatestOpening(String latestOpening) {
        this.latestOpening = latestOpening;
    }

    public String getRecentDelivery() {
        return recentDelivery;
    }

    public void setRecentDelivery(String recentDelivery) {
        this.recentDelivery = recentDelivery;
    }

    public String getBuiltArea() {
        return builtArea;
    }

    public void setBuiltArea(String builtArea) {
        this.builtArea = builtArea;
    }

    public String getPlotRatio() {
        return plotRatio;
    }

    public void setPlotRatio(String plotRatio) {
        this.plotRatio = plotRatio;
    }

    public String getFreeningRate() {
        return freeningRate;
    }

    public void setFreeningRate(String freeningRate) {
        this.freeningRate = freeningRate;
    }

    public String getParkingRatio() {
        return parkingRatio;
    }

    public void setParkingRatio(String parkingRatio) {
        this.parkingRatio = parkingRatio;
    }

    public String getHouseholdsNumber() {
        return householdsNumber;
    }

    public void setHouseholdsNumber(String householdsNumber) {
        this.householdsNumber = householdsNumber;
    }

    public String getPropertyCompany() {
        return propertyCompany;
    }

    public void setPropertyCompany(String propertyCompany) {
        this.propertyCompany = propertyCompany;
    }

    public String getPropertyCosts() {
        return propertyCosts;
    }

    public void setPropertyCosts(String propertyCosts) {
        this.propertyCosts = propertyCosts;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public List<String> getHuxingIds() {
        return huxingIds;
    }

    /**
     * Stores the given list as-is, with no copy or null check; every list setter in this class
     * works the same way.
     */
    public void setHuxingIds(List<String> huxingIds) {
        this.huxingIds = huxingIds;
    }

    public List<String> getAreaName() {
        return areaName;
    }

    public void setAreaName(List<String> areaName) {
        this.areaName = areaName;
    }

    public List<String> getHuxingList() {
        return huxingList;
    }

    public void setHuxingList(List<String> huxingList) {
        this.huxingList = huxingList;
    }
}
