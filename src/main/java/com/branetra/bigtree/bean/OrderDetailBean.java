/*
 * Mutable, serializable record grouping customer, member, resident, building and source fields
 * with times, image references and status. Values are stored exactly as passed to the setters and
 * returned unchanged by the getters. No field is derived from another, so the caller must set
 * related pairs such as status and statusName, or customerArea and customerAreaStr, together.
 * Object fields read null until set, the int fields read 0 and isDeal reads false.
 */
package com.branetra.bigtree.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class declares no serialVersionUID, Java computes one from its structure; adding,
 * removing or retyping a field changes that value, and data serialized before the change then
 * fails to deserialize with InvalidClassException.
 */
public class OrderDetailBean implements Serializable {

    /**
     * Like seeTime, signTime and againReportSeeTime, this time is plain text; no format is parsed
     * or checked, so ordering or comparing two times needs parsing by the caller.
     */
    private String addtime;
    private String buildingCommissionPoint;
    private String buildingIcon;
    private String buildingId;
    private String buildingName;
    private String buildingPrice;
    private String customerId;
    private String customerTelephone;
    private String customerUsername;
    private String huxingId;
    private String huxingName;
    private String id;
    private String memberId;
    private String memberName;
    private String memberPortrait;
    private String residentId;
    private String residentName;
    private String residentPortrait;
    private String residentTelephone;
    private String seeTime;
    /**
     * Separate from seeImgList; setting one leaves the other unchanged, and nothing here builds
     * the list from this string or the reverse. signImg and signImgList work the same way.
     */
    private String seeImg;
    private String signImg;
    /**
     * statusName is not derived from status; a caller changing status must also set statusName or
     * the two will disagree.
     */
    private String status;
    private String statusName;
    /**
     * Held as a String, unlike the boolean isDeal, so it can be null or any text; its accessors
     * are getIsCommission and setIsCommission.
     */
    private String isCommission;


    private String customerSex;
    private String signTime;
    private String againReportSeeTime;

    private String memberLoginName;


    /**
     * Primitive int, so an unset grade reads 0 and cannot be told apart from a grade of 0;
     * memberGradeName is independent of it.
     */
    private int memberGrade;
    private String memberGradeName;


    /**
     * Boolean starting false; its accessors are isDeal and setDeal, so bean-style property naming
     * sees deal, not isDeal.
     */
    private boolean isDeal;

    /**
     * Serialization succeeds only if the list objects stored here and in seeImgList and areas are
     * themselves serializable, such as ArrayList; java.util.List alone does not guarantee it.
     */
    private List<String> signImgList;
    private List<String> seeImgList;

    private String buildingArea;
    /**
     * Kept as text like buildingPrice and buildingArea; none of these values is computed from the
     * others.
     */
    private String buildingTotlePrice;




    /**
     * Distinct from buildingCommissionPoint, with separate accessors; setting either leaves the
     * other as it was.
     */
    private String buildingCommiss;
    private String achievement;
    private String commis;


    private String paidion;
    private String finished;

    private String sourcePrice;
    private String sourceArea;

    private String sourceTitle;
    /**
     * Primitive int that defaults to 0 when never set; setType enforces no range of allowed
     * values.
     */
    private int type;

    /**
     * A list of strings, while customerAreas below and the field of the same name in
     * BuildingInfoBean are single Strings; these fields are unrelated to one another.
     */
    private List<String> areas;

    private String image;


    private String sourceId;

    /**
     * Raw customer values; each has a matching Str field below that these setters never update.
     * For example, after setCustomerNeed, getCustomerNeedStr still returns the earlier value until
     * setCustomerNeedStr is called.
     */
    private String customerArea;
    private String customerNeed;
    private String customerProfession;
    private String customerAreas;


    /**
     * Text counterparts of the four fields above, set independently; each stays null until its own
     * setter runs.
     */
    private String customerAreaStr;
    private String customerProfessionStr;
    private String customerNeedStr;
    private String customerAreasStr;

    public String getCustomerArea() {
        return customerArea;
    }

    public void setCustomerArea(String customerArea) {
        this.customerArea = customerArea;
    }

    public String getCustomerAreas() {
        return customerAreas;
    }

    public void setCustomerAreas(String customerAreas) {
        this.customerAreas = customerAreas;
    }

    public String getCustomerProfession() {
        return customerProfession;
    }

    public void setCustomerProfession(String customerProfession) {
        this.customerProfession = customerProfession;
    }

    public String getCustomerNeed() {
        return customerNeed;
    }

    public void setCustomerNeed(String customerNeed) {
        this.customerNeed = customerNeed;
    }

    public String getCustomerAreaStr() {
        return customerAreaStr;
    }

    public void setCustomerAreaStr(String customerAreaStr) {
        this.customerAreaStr = customerAreaStr;
    }

    public String getCustomerAreasStr() {
        return customerAreasStr;
    }

    public void setCustomerAreasStr(String customerAreasStr) {
        this.customerAreasStr = customerAreasStr;
    }

    public String getCustomerProfessionStr() {
        return customerProfessionStr;
    }

    public void setCustomerProfessionStr(String customerProfessionStr) {
        this.customerProfessionStr = customerProfessionStr;
    }

    public String getCustomerNeedStr() {
        return customerNeedStr;
    }

    public void setCustomerNeedStr(String customerNeedStr) {
        this.customerNeedStr = customerNeedStr;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<String> getAreas() {
        return areas;
    }

    /**
     * Stores the list reference itself; changes the caller makes to it afterwards appear in
     * getAreas, and null is accepted.
     */
    public void setAreas(List<String> areas) {
        this.areas = areas;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSourceTitle() {
        return sourceTitle;
    }

    public void setSourceTitle(String sourceTitle) {
        this.sourceTitle = sourceTitle;
    }

    public String getSourcePrice() {
        return sourcePrice;
    }

    public void setSourcePrice(String sourcePrice) {
        this.sourcePrice = sourcePrice;
    }

    public String getSourceArea() {
        return sourceArea;
    }

    public void setSourceArea(String sourceArea) {
        this.sourceArea = sourceArea;
    }

    public String getPaidion() {
        return paidion;
    }

    public void setPaidion(String paidion) {
        this.paidion = paidion;
    }

    public String getFinished() {
        return finished;
    }

    public void setFinished(String finished) {
        this.finished = finished;
    }

    public String getCommis() {
        return commis;
    }

    public void setCommis(String commis) {
        this.commis = commis;
    }

    public String getAchievement() {
        return achievement;
    }

    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public String getBuildingCommiss() {
        return buildingCommiss;
    }

    public void setBuildingCommiss(String buildingCommiss) {
        this.buildingCommiss = buildingCommiss;
    }

    public String getBuildingArea() {
        return buildingArea;
    }

    public void setBuildingArea(String buildingArea) {
        this.buildingArea = buildingArea;
    }

    public String getBuildingTotlePrice() {
        return buildingTotlePrice;
    }

    public void setBuildingTotlePrice(String buildingTotlePrice) {
        this.buildingTotlePrice = buildingTotlePrice;
    }

    /**
     * Returns the stored list, not a copy, so editing the result edits this object's data; the
     * same applies to getSignImgList and getAreas.
     */
    public List<String> getSeeImgList() {
        return seeImgList;
    }

    public void setSeeImgList(List<String> seeImgList) {
        this.seeImgList = seeImgList;
    }

    public List<String> getSignImgList() {
        return signImgList;
    }

    public void setSignImgList(List<String> signImgList) {
        this.signImgList = signImgList;
    }

    public boolean isDeal() {
        return isDeal;
    }

    /**
     * The parameter is named deal, so the plain assignment reaches the isDeal field without
     * needing this.
     */
    public void setDeal(boolean deal) {
        isDeal = deal;
    }

    public int getMemberGrade() {
        return memberGrade;
    }

    public void setMemberGrade(int memberGrade) {
        this.memberGrade = memberGrade;
    }

    public String getMemberGradeName() {
        return memberGradeName;
    }

    public void setMemberGradeName(String memberGradeName) {
        this.memberGradeName = memberGradeName;
    }

    public String getMemberLoginName() {
        return memberLoginName;
    }

    public void setMemberLoginName(String memberLoginName) {
        this.memberLoginName = memberLoginName;
    }


    /**
     * Independent of seeTime; setting a value here neither replaces nor clears the first.
     */
    public String getAgainReportSeeTime() {
        return againReportSeeTime;
    }

    public void setAgainReportSeeTime(String againReportSeeTime) {
        this.againReportSeeTime = againReportSeeTime;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberPortrait() {
        return memberPortrait;
    }

    public void setMemberPortrait(String memberPortrait) {
        this.memberPortrait = memberPortrait;
    }


    public String getCustomerUsername() {
        return customerUsername;
    }

    public void setCustomerUsername(String customerUsername) {
        this.customerUsername = customerUsername;
    }

    public String getCustomerTelephone() {
        return customerTelephone;
    }

    public void setCustomerTelephone(String customerTelephone) {
        this.customerTelephone = customerTelephone;
    }

    public String getCustomerSex() {
        return customerSex;
    }

    public void setCustomerSex(String customerSex) {
        this.customerSex = customerSex;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getBuildingIcon() {
        return buildingIcon;
    }

    public void setBuildingIcon(String buildingIcon) {
        this.buildingIcon = buildingIcon;
    }

    public String getBuildingCommissionPoint() {
        return buildingCommissionPoint;
    }

    public void setBuildingCommissionPoint(String buildingCommissionPoint) {
        this.buildingCommissionPoint = buildingCommissionPoint;
    }

    public String getBuildingPrice() {
        return buildingPrice;
    }

    public void setBuildingPrice(String buildingPrice) {
        this.buildingPrice = buildingPrice;
    }

    public String getHuxingId() {
        return huxingId;
    }

    public void setHuxingId(String huxingId) {
        this.huxingId = huxingId;
    }

    public String getHuxingName() {
        return huxingName;
    }

    public void setHuxingName(String huxingName) {
        this.huxingName = huxingName;
    }

    public String getResidentId() {
        return residentId;
    }

    /**
     * Sets only the id; residentName, residentPortrait and residentTelephone keep their old values
     * unless set separately.
     */
    public void setResidentId(String residentId) {
        this.residentId = residentId;
    }

    public String getResidentName() {
        return residentName;
    }

    public void setResidentName(String residentName) {
        this.residentName = residentName;
    }

    public String getResidentPortrait() {
        return residentPortrait;
    }

    public void setResidentPortrait(String residentPortrait) {
        this.residentPortrait = residentPortrait;
    }

    public String getResidentTelephone() {
        return residentTelephone;
    }

    public void setResidentTelephone(String residentTelephone) {
        this.residentTelephone = residentTelephone;
    }

    public String getSeeTime() {
        return seeTime;
    }

    public void setSeeTime(String seeTime) {
        this.seeTime = seeTime;
    }

    public String getSeeImg() {
        return seeImg;
    }

    public void setSeeImg(String seeImg) {
        this.seeImg = seeImg;
    }

    public String getSignImg() {
        return signImg;
    }

    public void setSignImg(String signImg) {
        this.signImg = signImg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    /**
     * Returns the text as stored, so a caller testing it must compare strings and handle null
     * rather than read a boolean.
     */
    public String getIsCommission() {
        return isCommission;
    }

    public void setIsCommission(String isCommission) {
        this.isCommission = isCommission;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
