/*
 * Stores string, boolean and int values in one private SharedPreferences file named after the
 * package plus "_preferences", through a single lazily created instance. Each getter returns the
 * stored value or the caller's default, and each setter writes with apply.
 */
package com.fenvanex.calendar.util.rx.scheduler;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreference {

    public static AppPreference sInstance;
    public Context mContext;

    private SharedPreferences sharedPreferences;

    public static AppPreference getInstance(Context context) {
        if (sInstance == null) {
            // Keeps the application context, not the one passed in, so the static instance does
            // not hold on to an activity.
            sInstance = new AppPreference(context.getApplicationContext());
        }
        return sInstance;
    }

    private AppPreference(Context context) {
        this.mContext = context;
        this.sharedPreferences = this.mContext.getSharedPreferences(this.mContext.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public String getStringCustom(String prop, String value) {
        return sharedPreferences.getString(prop, value);
    }
    public void setStringCustom(String prop, String value) {
        // apply() returns before the disk write finishes, but a read right after already sees the
        // new value in memory.
        sharedPreferences.edit().putString(prop, value).apply();
    }

    public boolean getBooleanCustom(String prop, boolean value) {
        return sharedPreferences.getBoolean(prop, value);
    }
    public void setBooleanCustom(String prop, boolean value) {
        sharedPreferences.edit().putBoolean(prop, value).apply();
    }

    public int getIntCustom(String prop, int value) {
        return sharedPreferences.getInt(prop, value);
    }
    public void setIntCustom(String prop, int value) {
        sharedPreferences.edit().putInt(prop , value).apply();
    }

}
