package com.fenvanex.calendar.features.model.dbroom;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.fenvanex.calendar.features.model.EventRoom;

/**
 * Room copy of the day notes. Callers use it on the main thread, so main-thread queries are
 * allowed.
 */
@Database(entities = EventRoom.class, version = 1, exportSchema = false)
public abstract class DatabaseRoom extends RoomDatabase {
    private static final String DB_NAME = "event-room-db";

    private static DatabaseRoom instance;

    public static synchronized DatabaseRoom getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseRoom.class, DB_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract EventRoomDao getDao();
}
