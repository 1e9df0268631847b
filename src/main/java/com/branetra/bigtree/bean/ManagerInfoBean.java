/*
 * One employee's page: info for the header and three lists for the tabs, with customer and team
 * reusing the phone-book ConnecterData type and report reusing OrderBean.
 */
package com.branetra.bigtree.bean;

import com.branetra.bigtree.widget.phonebook.ConnecterData;

import java.util.List;

/**
 * An employee's profile with the customers, team members and reports shown on its tabs.
 */
public class ManagerInfoBean {
    private InfoBean info;
    /**
     * Null, not empty, if the response omits it; each of the three lists is set independently of
     * the others.
     */
    private List<ConnecterData> customer;
    private List<ConnecterData> team;
    private List<OrderBean> report;

    public InfoBean getInfo() {
        return info;
    }

    public List<ConnecterData> getCustomer() {
        return customer;
    }

    public List<ConnecterData> getTeam() {
        return team;
    }

    public List<OrderBean> getReport() {
        return report;
    }

    /**
     * A separate type from CustomerBean.InfoBean despite the same name; only these four fields are
     * read.
     */
    public static class InfoBean {
        private String telephone;
        private String portrait;
        private String name;
        private String gradeName;

        public String getTelephone() {
            return telephone;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getName() {
            return name;
        }

        public String getGradeName() {
            return gradeName;
        }
    }
}
