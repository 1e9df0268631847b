/*
 * A department as an id and a display name, both strings and only read here.
 */
package com.branetra.bigtree.bean;

public class DepartmentBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
