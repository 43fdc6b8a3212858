/*
 * Serializable holder for one calendar day or period entry. It carries a date string, an integer
 * type, a user name, start and end dates, a day length, and per-day status and note strings. Every
 * instance field except type is a String, and nothing is validated or parsed, so callers own the
 * formats. toString prints every field.
 */
package com.fenvanex.calendar.features.model;

import java.io.Serializable;

public class DateModel implements Serializable {
    /**
     * Filter names kept as plain string values; nothing in this class reads them.
     */
    public static final String FILTER_RED = "red";
    public static final String FILTER_GRAY = "gray";
    public static final String FILTER_BLUE = "blue";
    private String userName;
    private String dateStart;
    private String dateEnd;
    private String dayLength;
    private String moothStatus;
    private String bleedingStatus;
    private String weatherStatus;
    private String note;
    private String date;
    /**
     * Integer category set by the two-argument constructor or by setType. It defaults to 0 with
     * the no-argument constructor.
     */
    private int type;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Sets only date and type. Every other field stays null until its setter runs.
     */
    public DateModel(String date, int type) {
        this.date = date;
        this.type = type;
    }


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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

    public String getDayLength() {
        return dayLength;
    }

    public void setDayLength(String dayLength) {
        this.dayLength = dayLength;
    }


    /**
     * Leaves every string field null and type at 0.
     */
    public DateModel() {
    }

    public String getDateStart() {
        return dateStart;
    }

    public void setDateStart(String dateStart) {
        this.dateStart = dateStart;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    @Override
    public String toString() {
        // Null fields print as the text null inside quotes. type is quoted too even though it is
        // an int, so a value of 3 prints as type='3'.
        return "DateModel{" +
                "userName='" + userName + '\'' +
                ", dateStart='" + dateStart + '\'' +
                ", dateEnd='" + dateEnd + '\'' +
                ", dayLength='" + dayLength + '\'' +
                ", moothStatus='" + moothStatus + '\'' +
                ", bleedingStatus='" + bleedingStatus + '\'' +
                ", weatherStatus='" + weatherStatus + '\'' +
                ", note='" + note + '\'' +
                ", date='" + date + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    public String getType(String type) {
        return type;
    }
}
