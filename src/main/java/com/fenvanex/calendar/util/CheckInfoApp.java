/*
 * Reports whether the named package is installed: a successful package-manager lookup returns
 * true, and NameNotFoundException returns false.
 */
package com.fenvanex.calendar.util;

import android.app.Activity;
import android.content.pm.PackageManager;

public class CheckInfoApp {
    public static boolean appInstalledOrNot(Activity activity, String packageName) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
