/*
 * A list row with id, title and imgs, all strings; WinBean has the same fields as a separate type.
 */
package com.branetra.bigtree.bean;

public class WinProBean {
    private String id;
    private String title;
    private String imgs;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgs() {
        return imgs;
    }
}
