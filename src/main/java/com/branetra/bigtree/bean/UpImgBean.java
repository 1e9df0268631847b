/*
 * Pairs a name with a URL string; the no-argument constructor leaves both null until the setters
 * run, while the two-argument one sets both at once.
 */
package com.branetra.bigtree.bean;

public class UpImgBean {
    private String name;
    private String showUrl;

    public UpImgBean() {
    }

    public UpImgBean(String name, String showUrl) {
        this.name = name;
        this.showUrl = showUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }

    public String getName() {
        return name;
    }

    public String getShowUrl() {
        return showUrl;
    }
}
