/*
 * Holds one display step; both constructors set timeHint and time, then either icon or imgList,
 * leaving the other null.
 */
package com.branetra.bigtree.bean;

import java.util.List;

public class OrderStepBean {
    public String timeHint;
    public String time;
    public String icon;
    public String isCommission;
    public List<String> imgList;
    /**
     * Starts false; neither constructor sets it or isCommission.
     */
    public boolean showCommission;

    public OrderStepBean(String timeHint, String time, String icon) {
        this.timeHint = timeHint;
        this.time = time;
        this.icon = icon;
    }

    public OrderStepBean(String timeHint, String time, List<String> imgList) {
        this.timeHint = timeHint;
        this.time = time;
        this.imgList = imgList;
    }


}
