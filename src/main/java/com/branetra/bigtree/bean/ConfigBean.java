/*
 * Three public String fields, read and written directly; each starts null.
 */
package com.branetra.bigtree.bean;

public class ConfigBean {
    public String cserviceHotline;
    public String helpCenter;
    public String contactQq;
}
