/*
 * The detail of one house: title, image list, price, rooms, halls, guards, area, description and
 * the owner's name and phone. It is Serializable so the whole object can travel in an Intent
 * extra, and the list instance stored in images must itself be serializable.
 */
package com.branetra.bigtree.bean;

import java.io.Serializable;
import java.util.List;

public class HouseDetailBean implements Serializable {
    private String title;
    private List<String> images;
    /**
     * Kept as text, so any formatting is as received; parse it before doing arithmetic.
     */
    private String price;
    private String rooms;
    private String halls;
    private String guards;
    private String area;
    private String description;
    private String ownerName;
    private String ownerPhone;

    public String getTitle() {
        return title;
    }

    public List<String> getImages() {
        return images;
    }

    public String getPrice() {
        return price;
    }

    public String getRooms() {
        return rooms;
    }

    public String getHalls() {
        return halls;
    }

    public String getGuards() {
        return guards;
    }

    public String getArea() {
        return area;
    }

    public String getDescription() {
        return description;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }
}
