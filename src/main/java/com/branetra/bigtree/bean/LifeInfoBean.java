/*
 * Detail of one entry as a title and content, both strings and read-only here.
 */
package com.branetra.bigtree.bean;

public class LifeInfoBean {
    private String content;
    private String title;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
