/*
 * Holds one achievement entry as six strings with getters and no setters; amount and ranking are
 * strings too, so numeric sorting or sums need parsing first, and unset fields read as null.
 */
package com.branetra.bigtree.bean;

public class AchievementBean {
    private String title;
    private String department;
    private String amount;
    private String ranking;
    private String icon;
    private String remarks;

    public String getTitle() {
        return title;
    }

    public String getDepartment() {
        return department;
    }

    public String getAmount() {
        return amount;
    }

    public String getRanking() {
        return ranking;
    }

    public String getIcon() {
        return icon;
    }

    public String getRemarks() {
        return remarks;
    }
}
