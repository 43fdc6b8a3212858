package com.fenvanex.calendar.database;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A day's note: the three sticker asset paths and the text. style and dateStyle use the same
 * numbers as Date.dateType (0 ovulation, 1 period, 2 fertile, 3 normal day).
 */
@Entity
public class Event {
    @Id(autoincrement = true)
    private Long id;
    private String date;
    private int style;
    private int dateStyle;
    private String moothStatus;
    private String bleedingStatus;
    private String weatherStatus;
    private String note;

    @Generated(hash = 1988430337)
    public Event(Long id, String date, int style, int dateStyle, String moothStatus,
            String bleedingStatus, String weatherStatus, String note) {
        this.id = id;
        this.date = date;
        this.style = style;
        this.dateStyle = dateStyle;
        this.moothStatus = moothStatus;
        this.bleedingStatus = bleedingStatus;
        this.weatherStatus = weatherStatus;
        this.note = note;
    }

    @Generated(hash = 344677835)
    public Event() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getStyle() {
        return this.style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getDateStyle() {
        return this.dateStyle;
    }

    public void setDateStyle(int dateStyle) {
        this.dateStyle = dateStyle;
    }

    public String getMoothStatus() {
        return this.moothStatus;
    }

    public void setMoothStatus(String moothStatus) {
        this.moothStatus = moothStatus;
    }

    public String getBleedingStatus() {
        return this.bleedingStatus;
    }

    public void setBleedingStatus(String bleedingStatus) {
        this.bleedingStatus = bleedingStatus;
    }

    public String getWeatherStatus() {
        return this.weatherStatus;
    }

    public void setWeatherStatus(String weatherStatus) {
        this.weatherStatus = weatherStatus;
    }

    public String getNote() {
        return this.note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
