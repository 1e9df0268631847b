/*
 * The option lists for a customer need: areas and professions, each as id and name pairs, null
 * when absent.
 */
package com.branetra.bigtree.bean;

import java.util.List;

public class NeedConfigBean {
    private List<AreasBean> areas;
    private List<ProfessionBean> profession;

    public List<AreasBean> getAreas() {
        return areas;
    }

    public List<ProfessionBean> getProfession() {
        return profession;
    }

    /**
     * AreasBean and ProfessionBean have identical fields but are separate types, so a list of one
     * cannot be passed where a list of the other is expected.
     */
    public static class AreasBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class ProfessionBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
