/*
 * Static factory that returns a new IoMainScheduler, typed per call.
 */
package com.fenvanex.calendar.util.rx.scheduler;

public class SchedulerUtils {

    public static <T> IoMainScheduler<T> ioToMain() {
        return new IoMainScheduler<>();
    }
}
