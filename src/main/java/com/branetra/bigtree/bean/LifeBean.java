/*
 * A list row: id, title, addtime and imgs, where imgs is a single string, not a list like iconList
 * in LifeNewBean.
 */
package com.branetra.bigtree.bean;

public class LifeBean {
    private String id;
    private String title;
    private String imgs;
    private String addtime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgs() {
        return imgs;
    }

    public String getAddtime() {
        return addtime;
    }
}
