/*
 * A list row with the same title, category name, view count and add time fields as
 * LifeInfoNewBean, plus an id and a list of icons.
 */
package com.branetra.bigtree.bean;

import java.util.List;

public class LifeNewBean {
    private String id;
    /**
     * A list, so a row may carry zero or more icons; null when the response omits it.
     */
    private List<String> iconList;
    private String title;
    private String viewsNumber;
    private String addtime;
    private String categoryName;

    public String getId() {
        return id;
    }

    public List<String> getIconList() {
        return iconList;
    }

    public String getTitle() {
        return title;
    }

    public String getViewsNumber() {
        return viewsNumber;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
