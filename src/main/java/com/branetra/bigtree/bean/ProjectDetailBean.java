/*
 * Detail of one entry: id, title, add time and content; it is Serializable so it can go into an
 * Intent extra or Bundle.
 */
package com.branetra.bigtree.bean;

import java.io.Serializable;

public class ProjectDetailBean implements Serializable {
    private String id;
    private String title;
    private String addtime;
    /**
     * The document body as HTML.
     */
    private String content;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getContent() {
        return content;
    }
}
