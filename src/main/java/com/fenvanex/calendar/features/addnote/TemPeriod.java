package com.fenvanex.calendar.features.addnote;

/**
 * checkAddNote is set when a note was saved from a screen opened from the calendar. It is static,
 * so one value is shared by the whole process.
 */
public class TemPeriod {
    public static boolean checkAddNote;
}
