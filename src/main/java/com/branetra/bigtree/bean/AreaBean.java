package com.branetra.bigtree.bean;

import java.util.List;

/**
 * A city area; clist holds its second-level areas.
 */
public class AreaBean {
    private String id;
    private String name;
    private List<AreaBean> clist;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<AreaBean> getClist() {
        return clist;
    }
}
