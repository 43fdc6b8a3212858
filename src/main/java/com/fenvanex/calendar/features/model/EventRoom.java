/*
 * Room entity that holds one saved calendar event: its date string, style codes, status strings,
 * note and a note-edit flag. Room builds instances with the no-argument constructor and the
 * setters. The full constructor is marked @Ignore, so Room does not use it.
 */
package com.fenvanex.calendar.features.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class EventRoom {
    /**
     * The id is a boxed Long so a new event can carry null. With autoGenerate, Room treats a null
     * key as unset and assigns one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private String date;
    private int style;
    private String moothStatus;
    private String bleedingStatus;
    private String weatherStatus;
    private String note;
    private int dateStyle;
    /**
     * Stored as a column like the other fields. It is false on objects built with the no-argument
     * constructor until setCheckEditNote runs.
     */
    private boolean checkEditNote;

    public EventRoom() {
    }

    /**
     * Passing a null id lets Room generate one on insert. A non-null id is stored as given.
     */
    @Ignore
    public EventRoom(Long id, String date, int style, String moothStatus, String bleedingStatus, String weatherStatus, String note, int dateStyle, boolean checkEditNote) {
        this.id = id;
        this.date = date;
        this.style = style;
        this.moothStatus = moothStatus;
        this.bleedingStatus = bleedingStatus;
        this.weatherStatus = weatherStatus;
        this.note = note;
        this.dateStyle = dateStyle;
        this.checkEditNote = checkEditNote;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getMoothStatus() {
        return moothStatus;
    }

    public void setMoothStatus(String moothStatus) {
        this.moothStatus = moothStatus;
    }

    public String getBleedingStatus() {
        return bleedingStatus;
    }

    public void setBleedingStatus(String bleedingStatus) {
        this.bleedingStatus = bleedingStatus;
    }

    public String getWeatherStatus() {
        return weatherStatus;
    }

    public void setWeatherStatus(String weatherStatus) {
        this.weatherStatus = weatherStatus;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getDateStyle() {
        return dateStyle;
    }

    public void setDateStyle(int dateStyle) {
        this.dateStyle = dateStyle;
    }

    public boolean isCheckEditNote() {
        return checkEditNote;
    }

    public void setCheckEditNote(boolean checkEditNote) {
        this.checkEditNote = checkEditNote;
    }
}
