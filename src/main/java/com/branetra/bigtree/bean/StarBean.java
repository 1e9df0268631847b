/*
 * A ranking page: one highlighted entry plus the full list, both using the same ListBean type.
 */
package com.branetra.bigtree.bean;

import java.util.List;

/**
 * A star ranking: rankdata is the highlighted first place, list the ranked rows.
 */
public class StarBean {
    private ListBean rankdata;
    private List<ListBean> list;

    public ListBean getRankdata() {
        return rankdata;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String imgs;
        private String title;
        /**
         * An int, so a missing ranking reads as 0; the list keeps the order received and nothing
         * here sorts it by this value.
         */
        private int ranking;

        public String getId() {
            return id;
        }

        public String getImgs() {
            return imgs;
        }

        public String getTitle() {
            return title;
        }

        public int getRanking() {
            return ranking;
        }
    }
}
