package com.branetra.bigtree.bean;

public class CustomerNeedBean {
    private String id;

    public String getId() {
        return id;
    }
}
