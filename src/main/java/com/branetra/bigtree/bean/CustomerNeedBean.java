/*
 * One row of a customer-need list: an id with the customer's name, telephone and type, all kept as
 * strings and only read here.
 */
package com.branetra.bigtree.bean;

public class CustomerNeedBean {
    private String id;
    private String username;
    private String telephone;
    private String type;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getType() {
        return type;
    }
}
