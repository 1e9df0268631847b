/*
 * Pairs a balance with a list of entries, each carrying an id, a category name, a time, a type and
 * a number; every value is a string with only a getter.
 */
package com.branetra.bigtree.bean;

import java.util.List;

/**
 * The wallet: the commission balance and its income and withdrawal rows (type "1" is income).
 */
public class AmountBean {
    private String balance;
    private List<ListBean> list;

    public String getBalance() {
        return balance;
    }

    /**
     * Returns null when no list was filled in, so check it before iterating.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String cateName;
        private String addtime;
        private String type;
        private String number;

        public String getId() {
            return id;
        }

        public String getCateName() {
            return cateName;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getType() {
            return type;
        }

        public String getNumber() {
            return number;
        }
    }
}
