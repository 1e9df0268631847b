package com.branetra.bigtree.bean;

public class ProjectBean {
    private String id;

    public String getId() {
        return id;
    }
}
