/*
 * Lazily created single instance that reports version state. getPackageInfo asks PackageManager
 * for this app's own package info through App's application context.
 */
package com.branetra.bigtree;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class UpdateManager {

    private boolean isLatestVersion = true;//是否已是最新版本

    private static UpdateManager updateManager;


    /**
     * 只创建一个实例
     *
     * @return UpdateManager
     */
    public static synchronized UpdateManager getInstance() {
        if (updateManager == null) {
            updateManager = new UpdateManager();
        }
        return updateManager;
    }

    public boolean isLatestVersion() {
        return this.isLatestVersion;
    }

    /**
     * 获取当前版本信息
     */
    public PackageInfo getPackageInfo() {
        Context context = App.getInstance().getApplicationContext();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // Flags 0 asks for basic info only. If the lookup fails, the exception is printed and
            // null is returned, so callers must handle null.
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

}
