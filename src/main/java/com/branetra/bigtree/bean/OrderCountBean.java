/*
 * Totals as six ints plus a list of people, each with id, grade, name, portrait and number.
 */
package com.branetra.bigtree.bean;

import java.util.List;

public class OrderCountBean {
    /**
     * All six totals are ints, so a missing key reads as 0 rather than failing.
     */
    private int ybb;
    private int yqy;
    private int jrbb;
    private int bbnums;
    private int dqynums;
    private int yqynums;
    private List<ListBean> list;

    public int getYbb() {
        return ybb;
    }

    public int getYqy() {
        return yqy;
    }

    public int getJrbb() {
        return jrbb;
    }

    public int getBbnums() {
        return bbnums;
    }

    public int getDqynums() {
        return dqynums;
    }

    public int getYqynums() {
        return yqynums;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        /**
         * An int here, while StayCountBean.ListBean keeps grade as a string, so code shared
         * between the two must convert.
         */
        private int grade;
        private String name;
        private String portrait;
        /**
         * A string even though the totals above are ints.
         */
        private String number;

        public String getId() {
            return id;
        }

        public int getGrade() {
            return grade;
        }

        public String getName() {
            return name;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getNumber() {
            return number;
        }
    }
}
