package com.branetra.bigtree.bean;

/**
 * A member of a department, as listed by getAllMemberByDepartment.
 */
public class MemberBean {
    private String id;
    private String name;
    private String telephone;
    private String portrait;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getPortrait() {
        return portrait;
    }
}
