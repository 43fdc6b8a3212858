package com.fenvanex.calendar.features.model.dbroom;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.fenvanex.calendar.features.model.EventRoom;

import java.util.List;

@Dao
public interface EventRoomDao {
    /** The first note stored for date ("dd/MM/yyyy"), or null. */
    @Query("SELECT * FROM EventRoom WHERE date = :date LIMIT 1")
    EventRoom getEventRoomByDate(String date);

    @Query("SELECT * FROM EventRoom")
    List<EventRoom> getAllEventRoom();

    /** A note whose id is already stored replaces that row. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertEvent(EventRoom eventRoom);

    @Query("DELETE FROM EventRoom WHERE date = :date")
    void deleteEventByDate(String date);
}
