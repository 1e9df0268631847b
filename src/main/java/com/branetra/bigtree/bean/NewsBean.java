/*
 * Holds two public lists of its inner Type and News classes; because those classes are non-static,
 * each inner instance needs an enclosing NewsBean.
 */
package com.branetra.bigtree.bean;

import java.util.List;

public class NewsBean {
    public class News{
        public String id;
        public String title;
        public String addtime;
        public String content;
        public String icon;
    }
    public class Type{
        public String id;
        public String name;
    }
    public List<Type> category;
    public List<News> news;
}
