/*
 * Holds one Event in a public static field that any caller can read or replace.
 */
package com.fenvanex.calendar.features.calendar;

import com.fenvanex.calendar.database.Event;

public class Temp {
    public static Event event;
}
