/*
 * Keeps one application-wide instance that stores a ReferrerData record as JSON in the app's
 * private preferences file and reads it back. saveObject serialises with a Gson that skips final,
 * transient and static fields, so the key constants are never written. getReferrerDataPush parses
 * with a plain Gson.
 */
package com.fenvanex.calendar.features.installreferrer;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

public class InstallReferrerHelper {

    public static InstallReferrerHelper sInstance;

    public Gson gson;
    public String KEY_REFERRER_DATA = "KEY_REFERRER_DATA";
    private static final String FIRST_LAUNCH = "FIRST_LAUNCH";
    private static Context context;
    private static SharedPreferences sharedPreferences;

    /**
     * The first caller's context fixes the shared preferences file. Later calls reuse it whatever
     * context they pass. The application context is stored rather than the caller's.
     */
    public static InstallReferrerHelper getInstance(Context c) {
        if (sInstance == null) {
            sInstance = new InstallReferrerHelper(c.getApplicationContext());
        }
        return sInstance;
    }

    private InstallReferrerHelper(Context mContext) {
        context = mContext;
        gson = new GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                .serializeNulls().create();
        sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }


    public static void setString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        // An absent key gives an empty string, which Gson parses to null. getReferrerDataPush
        // therefore returns null before the first save.
        return sharedPreferences.getString(key, "");
    }

    public void saveObject(Object data, String key) {
        String json = gson != null ? gson.toJson(data) : "";
        setString(key, json);
    }

    public void saveReferrerData(ReferrerData data) {
        saveObject(data, KEY_REFERRER_DATA);
    }

    public ReferrerData getReferrerDataPush() {
        Gson gson = new Gson();
        Type type = new TypeToken<ReferrerData>() {
        }.getType();
        return gson.fromJson(getString(KEY_REFERRER_DATA), type);
    }

}
