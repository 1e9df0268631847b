/*
 * A bank entry with id, name, icon and tail, all strings; it is Serializable so it can be put into
 * an Intent extra or Bundle.
 */
package com.branetra.bigtree.bean;

import java.io.Serializable;

public class MyBankBean implements Serializable {
    private String bankId;
    private String bankName;
    private String bankIcon;
    private String tail;

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankIcon() {
        return bankIcon;
    }

    public String getTail() {
        return tail;
    }
}
