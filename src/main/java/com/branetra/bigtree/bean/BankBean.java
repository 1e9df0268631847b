/*
 * An id and name pair, Serializable so it can travel in a Bundle or Intent.
 */
package com.branetra.bigtree.bean;

import java.io.Serializable;

public class BankBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
