/*
 * A message with title, abstract, content, add time, parma and an unread flag, all read-only here.
 */
package com.branetra.bigtree.bean;

import com.google.gson.annotations.SerializedName;

public class MsgBean {
    private String id;
    private String title;
    private String addtime;
    /**
     * abstract is a Java keyword, so Gson maps the JSON key onto abstractX; keep the annotation
     * when renaming the field.
     */
    @SerializedName("abstract")
    private String abstractX;
    /**
     * False when absent, so a message without the flag counts as read.
     */
    private boolean isunread;
    private String content;
    private String parma;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getAbstractX() {
        return abstractX;
    }

    public boolean isIsunread() {
        return isunread;
    }

    public String getContent() {
        return content;
    }

    public String getParma() {
        return parma;
    }
}
