/*
 * Detail of one entry with its category name, view count and add time; it is Serializable so it
 * can be put in an Intent extra or Bundle.
 */
package com.branetra.bigtree.bean;

import java.io.Serializable;

public class LifeInfoNewBean implements Serializable {
    private String title;
    private String categoryName;
    /**
     * A string, so it shows as received and needs parsing to compare numerically.
     */
    private String viewsNumber;
    private String addtime;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getViewsNumber() {
        return viewsNumber;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getContent() {
        return content;
    }
}
