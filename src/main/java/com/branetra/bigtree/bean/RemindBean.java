package com.branetra.bigtree.bean;

/**
 * A reminder about a customer: its text and when to remind ("yyyy-MM-dd HH:mm"), as sent by
 * addNotice.
 */
public class RemindBean {
    private String id;
    private String content;
    private String notice_time;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getNotice_time() {
        return notice_time;
    }
}
