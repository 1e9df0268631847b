/*
 * Public list of TeanBeam entries plus one TeanBeam in parent; both start null.
 */
package com.branetra.bigtree.bean;

import java.util.List;

public class MyTeamBean {


    public List<TeanBeam> list;
    public TeanBeam parent;


}
