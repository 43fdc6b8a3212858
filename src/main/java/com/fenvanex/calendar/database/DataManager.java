package com.fenvanex.calendar.database;

import android.content.Context;

import org.greenrobot.greendao.database.Database;

/**
 * Holds the app's one greenDAO session. init runs once from the Application; query returns the
 * session (null before init).
 */
public class DataManager {
    private static final String DB_NAME = "calendar-db";

    private static DaoSession daoSession;

    public static void init(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    public static DaoSession query() {
        return daoSession;
    }
}
