// Stand-in for Tencent Bugly's upgrade SDK (a service): the served AAR fails without Bugly.init, and
// Bugly.init needs its own servers, so it can't run here. No upgrade service is reached: a check
// finds no upgrade, and there is no upgrade information.
package com.tencent.bugly.beta;

public class Beta {

    public static void checkUpgrade() {
    }

    /**
     * The upgrade the last check found; null: none.
     */
    public static Object getUpgradeInfo() {
        return null;
    }
}
