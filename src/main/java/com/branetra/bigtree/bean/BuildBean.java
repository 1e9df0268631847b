/*
 * Describes one building with strings for its name, text, address, icon, price and commission
 * point, plus two nested lists. The whole object is Serializable, and both nested types implement
 * Serializable as well, which Java needs so the list elements can be serialized without a
 * NotSerializableException.
 */
package com.branetra.bigtree.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A building; huxingList holds its unit types and residentList its on-site staff.
 */
public class BuildBean implements Serializable {
    private String id;
    private String name;
    private String text;
    private String address;
    private String icon;
    /**
     * price and commissionPoint are strings, not numbers, so parse them before any arithmetic.
     */
    private String price;
    private String commissionPoint;
    private List<HuxingListBean> huxingList;
    private List<StayListBean> residentList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getAddress() {
        return address;
    }

    public String getIcon() {
        return icon;
    }

    public String getPrice() {
        return price;
    }

    public String getCommissionPoint() {
        return commissionPoint;
    }

    public List<HuxingListBean> getHuxingList() {
        return huxingList;
    }

    public List<StayListBean> getResidentList() {
        return residentList;
    }

    /**
     * RoomTypeAdapter shows getName of these entries, one per row.
     */
    public static class HuxingListBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Held in residentList; each entry has an id, a display name, a login name and a portrait.
     */
    public static class StayListBean implements Serializable {
        private String id;
        private String name;
        private String loginName;
        private String portrait;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getPortrait() {
            return portrait;
        }
    }
}
