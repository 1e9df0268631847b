package com.branetra.bigtree.bean;

import java.util.List;

public class HomeBean {
    /**
     * News and Count are non-static inner classes. Each instance holds a reference to an enclosing
     * HomeBean and cannot be created without one.
     */
    public class News {
        public int type;
        public String icon;
        public String title;
        public String addtime;
        public String dataType;
        public String id;
        public String parma;
    }

    // Order counts shown on the home page, keyed by status abbreviation
    public class Count {
        public String dqy;
        public String ywc;
        public String ybb;
        public String dkf;
    }

    /**
     * Both fields are null until assigned, so callers must check before reading counts or
     * iterating the list.
     */
    public Count number;
    public List<News> dataList;
}
