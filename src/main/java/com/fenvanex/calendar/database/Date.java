package com.fenvanex.calendar.database;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * One predicted day: dateType 0 is ovulation, 1 period, 2 fertile window; date is "dd/MM/yyyy".
 */
@Entity
public class Date {
    @Id(autoincrement = true)
    private Long id;
    private String date;
    private int dateType;
    private String bleedingStatus;
    private String moothStatus;
    private String weatherStatus;
    private String note;
    private boolean noted;

    @Generated(hash = 1420307513)
    public Date(Long id, String date, int dateType, String bleedingStatus,
            String moothStatus, String weatherStatus, String note, boolean noted) {
        this.id = id;
        this.date = date;
        this.dateType = dateType;
        this.bleedingStatus = bleedingStatus;
        this.moothStatus = moothStatus;
        this.weatherStatus = weatherStatus;
        this.note = note;
        this.noted = noted;
    }

    @Generated(hash = 1625366154)
    public Date() {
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

    public int getDateType() {
        return this.dateType;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public String getBleedingStatus() {
        return this.bleedingStatus;
    }

    public void setBleedingStatus(String bleedingStatus) {
        this.bleedingStatus = bleedingStatus;
    }

    public String getMoothStatus() {
        return this.moothStatus;
    }

    public void setMoothStatus(String moothStatus) {
        this.moothStatus = moothStatus;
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

    public boolean getNoted() {
        return this.noted;
    }

    public void setNoted(boolean noted) {
        this.noted = noted;
    }
}
