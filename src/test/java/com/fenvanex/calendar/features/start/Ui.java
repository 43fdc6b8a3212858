package com.fenvanex.calendar.features.start;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fenvanex.calendar.R;
import com.fenvanex.calendar.database.Date;
import com.shawnlin.numberpicker.NumberPicker;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/** What a user does on the intro and the profile form: taps, the date picker, the cycle picker. */
final class Ui {

    private Ui() {
    }

    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Sets the DatePickerDialog the last tap opened to day/month/year and presses its OK. */
    static void pickDate(int day, int month, int year) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Drags the cycle dialog's wheel (it opens on 28) slowly enough not to fling, lets it settle, then
     * presses OK: the screens take the value only when the wheel comes to rest. For 28, only OK.
     */
    static void pickCycle(int days) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker wheel = dialog.findViewById(R.id.number_picker);
        if (days != 28) {
            drag(wheel, days);
        }
        click(dialog.findViewById(R.id.bt_ok_cycle_length));
    }

    private static void drag(NumberPicker wheel, int days) {
        int distance = (days - 28) * wheel.getHeight() / 3;
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        int steps = Math.abs(distance) / 6;
        for (int i = 1; i <= steps; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x,
                    y - Math.signum(distance) * i * 6, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + steps * 100 + 100, MotionEvent.ACTION_UP, x, y - distance, 0));
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            wheel.computeScroll();
        }
        assertEquals(days, wheel.getValue());
    }

    /** Waits for the prediction's background work to end and returns the screen it opened. */
    static Intent awaitStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no screen opened after the prediction");
    }

    static Set<String> dates(List<Date> rows) {
        Set<String> dates = new HashSet<>();
        for (Date row : rows) {
            dates.add(row.getDate());
        }
        return dates;
    }

    static Set<Integer> types(List<Date> rows) {
        Set<Integer> types = new HashSet<>();
        for (Date row : rows) {
            types.add(row.getDateType());
        }
        return types;
    }
}
