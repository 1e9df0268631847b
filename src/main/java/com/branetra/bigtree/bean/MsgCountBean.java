/*
 * Two int totals with getters and setters; an unset total reads 0, never null, so unset and zero
 * look alike.
 */
package com.branetra.bigtree.bean;

public class MsgCountBean {

    private int sTotal;
    private int oTotal;

    public int getSTotal() {
        return sTotal;
    }

    public void setSTotal(int sTotal) {
        this.sTotal = sTotal;
    }

    public int getOTotal() {
        return oTotal;
    }

    public void setOTotal(int oTotal) {
        this.oTotal = oTotal;
    }
}
