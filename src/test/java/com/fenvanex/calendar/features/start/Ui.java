package com.fenvanex.calendar.features.start;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.fenvanex.calendar.R;
import com.fenvanex.calendar.database.Date;
import com.shawnlin.numberpicker.NumberPicker;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static com.fenvanex.calendar.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What a user does and sees on the intro and the profile form: the date picker, the cycle picker, the dialogs. */
public final class Ui {

    private Ui() {
    }

    /** Sets the DatePickerDialog the last tap opened to day/month/year and presses its OK. */
    public static void pickDate(int day, int month, int year) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Drags the cycle dialog's wheel (it opens on 28) slowly enough not to fling, lets it settle, then
     * presses OK: the screens take the value only when the wheel comes to rest. For 28, only OK.
     */
    public static void pickCycle(int days) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker wheel = dialog.findViewById(R.id.number_picker);
        if (days != 28) {
            drag(wheel, days);
        }
        tap(dialog.findViewById(R.id.bt_ok_cycle_length));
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

    /** Checks that the latest dialog is up and shows the given message. */
    static void assertShowing(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(R.id.txtInfo)).getText().toString());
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
