package com.branetra.bigtree.widget.phonebook;

import java.io.Serializable;
import java.util.List;

/**
 * A customer or team-member row of the contact lists. checked and sortLetters are kept by the
 * app (selection and the A-Z index); the rest comes from the server.
 */
public class ConnecterData implements Serializable {
    private String id;
    private String name;
    private String telephone;
    private String portrait;
    private int status;
    private int grade;
    private String lastTime;
    private List<String> markerArray;
    private boolean checked;
    private String sortLetters;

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

    public int getStatus() {
        return status;
    }

    public int getGrade() {
        return grade;
    }

    public String getLastTime() {
        return lastTime;
    }

    public List<String> getMarkerArray() {
        return markerArray;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
