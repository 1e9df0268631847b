/*
 * A team member with id, name, portrait, telephone and an int grade that reads as 0 when absent.
 */
package com.branetra.bigtree.bean;

public class TeanBeam {
    private String id;
    private String name;
    private String portrait;
    private String telephone;
    private int grade;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getTelephone() {
        return telephone;
    }

    public int getGrade() {
        return grade;
    }
}
