/*
 * Constructor sets id and title; both remain public, writable fields.
 */
package com.branetra.bigtree.bean;

public class DateBean {
    public DateBean(String id, String title){
        this.id=id;
        this.title=title;
    }
    public String id;
    public String title;
}
