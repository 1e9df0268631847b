/*
 * A list row with id, title and add time, all strings as received.
 */
package com.branetra.bigtree.bean;

public class ProjectBean {
    private String id;
    private String title;
    private String addtime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAddtime() {
        return addtime;
    }
}
