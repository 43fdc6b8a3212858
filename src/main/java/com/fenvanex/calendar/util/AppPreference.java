/*
 * Keeps app settings in one SharedPreferences file named after the package plus "_preferences",
 * opened once by a lazily created singleton. Each getter takes its default from the caller, and
 * each setter writes through apply.
 */
package com.fenvanex.calendar.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreference {

    private SharedPreferences sharedPreferences;
    public Context mContext;
    public static AppPreference sInstance;

    public static AppPreference getInstance(Context context) {
        if (sInstance == null) {
            // The application context is kept so the singleton does not hold an activity. Contexts
            // passed on later calls are ignored.
            sInstance = new AppPreference(context.getApplicationContext());
        }
        return sInstance;
    }

    private AppPreference(Context context) {
        this.mContext = context;
        this.sharedPreferences = this.mContext.getSharedPreferences(this.mContext.getPackageName() + "_preferences", Context.MODE_MULTI_PROCESS);
    }

    public int getKeyShowRate(String key, int defaultValue) {
        return this.sharedPreferences.getInt(key, defaultValue);
    }

    public void setKeyShowRate(String key, int value) {
        // apply updates the in-memory value at once and writes to disk in the background, so a get
        // that follows sees the new value.
        this.sharedPreferences.edit().putInt(key, value).apply();
    }

    /**
     * Reads the same boolean store as getBooleanCustom, so both methods see one value per key.
     */
    public boolean getKeyRate(String key, boolean defaultValue) {
        return this.sharedPreferences.getBoolean(key, defaultValue);
    }

    public void setKeyRate(String key, boolean value) {
        this.sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public String getStringCustom(String key, String defaultValue) {
        return this.sharedPreferences.getString(key, defaultValue);
    }

    public void setStringCustom(String key, String value) {
        this.sharedPreferences.edit().putString(key, value).apply();
    }

    public boolean getBooleanCustom(String key, boolean defaultValue) {
        return this.sharedPreferences.getBoolean(key, defaultValue);
    }

    public void setBooleanCustom(String key, boolean value) {
        this.sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public int getIntCustom(String key, int defaultValue) {
        return this.sharedPreferences.getInt(key, defaultValue);
    }

    public void setIntCustom(String key, int value) {
        this.sharedPreferences.edit().putInt(key, value).apply();
    }
}
