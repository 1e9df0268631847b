package com.branetra.bigtree.bean;

import java.util.List;

/**
 * The filter options of the house list: a label (name) and the value sent back for each.
 */
public class HouseOptionBean {
    private List<RoomsBean> rooms;
    private List<PriceBean> price;

    public List<RoomsBean> getRooms() {
        return rooms;
    }

    public List<PriceBean> getPrice() {
        return price;
    }

    public static class RoomsBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    public static class PriceBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
