/*
 * Holds one customer as read from a response: info carries the contact and profile fields, list
 * the follow-up records in the order received, and can_act the edit permission. Nothing in these
 * classes assigns a field, so every value comes from whatever fills the object, and a missing key
 * leaves null, 0 or false.
 */
package com.branetra.bigtree.bean;

import java.util.List;

/**
 * A customer's details (info) and follow-up records (list); can_act tells whether the user may edit.
 */
public class CustomerBean {
    private InfoBean info;
    private List<ListBean> list;
    /**
     * Stays false when unset, so a response without it leaves editing off.
     */
    private boolean can_act;

    public InfoBean getInfo() {
        return info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public boolean isCan_act() {
        return can_act;
    }

    public static class InfoBean {
        private String telephone;
        private String username;
        private String lastTime;
        private String sex;
        /**
         * Null, not empty, when the response has no markers, so check it before iterating.
         */
        private List<String> markerArray;
        /**
         * An int, so an absent value reads as 0.
         */
        private int mc_status;
        private String need;
        private String area;
        private String areas;
        private String profession;

        public String getTelephone() {
            return telephone;
        }

        public String getUsername() {
            return username;
        }

        public String getLastTime() {
            return lastTime;
        }

        public String getSex() {
            return sex;
        }

        public List<String> getMarkerArray() {
            return markerArray;
        }

        public int getMc_status() {
            return mc_status;
        }

        public String getNeed() {
            return need;
        }

        public String getArea() {
            return area;
        }

        public String getAreas() {
            return areas;
        }

        public String getProfession() {
            return profession;
        }
    }

    /**
     * A follow-up record: its text, the address where it was made, the uploaded image paths and
     * when it was added.
     */
    public static class ListBean {
        private String content;
        private String address;
        private List<String> images;
        private String addtime;

        public String getContent() {
            return content;
        }

        public String getAddress() {
            return address;
        }

        public List<String> getImages() {
            return images;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
