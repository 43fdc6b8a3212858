/*
 * Drives the other-apps screen end to end under Robolectric. Each test stores a cycle profile,
 * starts Main, taps the Settings row that opens CrossActivity, and reads the rows its RecyclerView
 * has laid out. The package map links each displayed app name to the package id that the store
 * intent must carry. The second test registers one of those packages with the shadow package
 * manager before the screen opens, so the button text of each row can be checked against it.
 */
package com.fenvanex.calendar.features.cross;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvanex.calendar.AppTestSupport;
import com.fenvanex.calendar.R;
import com.fenvanex.calendar.features.mainn.MainActivity;
import com.fenvanex.calendar.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Other apps: Settings opens CrossActivity, which lists the three apps with an Install button that
 * opens each one's store page, and reads "Installed" for an app the device has.
 */
@RunWith(RobolectricTestRunner.class)
public class CrossActivityTest {

    /**
     * Keyed by the exact name shown in a row. The key set must equal the set of names read off the
     * list, so adding or renaming an app on the screen means changing this map as well.
     */
    private static final Map<String, String> PACKAGES = new HashMap<>();

    static {
        PACKAGES.put("Internet Speed test - Speed Test Wifi", "com.vtool.speedtest.speedcheck.internet");
        PACKAGES.put("Hair Clipper Prank", "com.vtool.hairclippersimulated");
        PACKAGES.put("QR Code Reader & Barcode Scanner", "com.vtool.qrcodereader.barcodescanner");
    }

    @Before
    public void setUp() {
        // Seeds a profile whose start is three days before the fixed test day, with a 28-day
        // cycle, before Main is started.
        AppTestSupport.storeProfile(Utils.addDate(AppTestSupport.TODAY, -3), 28);
    }

    @Test
    public void settingsOpensTheThreeAppsAndInstallOpensTheStorePage() {
        CrossActivity cross = openFromSettings();
        RecyclerView list = cross.findViewById(R.id.recycler_cross);

        Set<String> names = new HashSet<>();
        // Only rows the RecyclerView has attached as children are read, so the set comparison
        // below fails if any of the three rows is not laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String name = ((TextView) row.findViewById(R.id.txt_name_app)).getText().toString();
            String description = ((TextView) row.findViewById(R.id.txt_description)).getText().toString();
            names.add(name);
            assertTrue(description.length() > 0);
            // Each app is described as itself: the speed test's text is about speed.
            assertEquals(name, name.startsWith("Internet Speed test"), description.contains("speed"));
            assertNotNull(((ImageView) row.findViewById(R.id.img_icon_app)).getDrawable());
        }
        assertEquals(PACKAGES.keySet(), names);

        // Row 1 is used whatever app it holds. Its name is read back from the same row, so the
        // expected package id follows the adapter's order.
        View row = list.getChildAt(1);
        row.findViewById(R.id.btn_install).performClick();
        Intent store = shadowOf(cross).getNextStartedActivity();
        String name = ((TextView) row.findViewById(R.id.txt_name_app)).getText().toString();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGES.get(name),
                store.getData().toString());
    }

    @Test
    public void anAppTheDeviceHasReadsInstalled() {
        PackageInfo hairClipper = new PackageInfo();
        hairClipper.packageName = "com.vtool.hairclippersimulated";
        // Registered before openFromSettings, so the package is already present when the list is
        // created.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(hairClipper);

        RecyclerView list = openFromSettings().findViewById(R.id.recycler_cross);

        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String name = ((TextView) row.findViewById(R.id.txt_name_app)).getText().toString();
            String button = ((Button) row.findViewById(R.id.btn_install)).getText().toString();
            assertEquals(name, name.equals("Hair Clipper Prank") ? "Installed" : "Install", button);
        }
    }

    /**
     * Reaches CrossActivity the way a user does, through the Settings row in Main, so the intent
     * that row starts is exercised too.
     */
    private static CrossActivity openFromSettings() {
        MainActivity main = AppTestSupport.startMain();
        AppTestSupport.tap(main.findViewById(R.id.ll_our_app));
        return AppTestSupport.open(main, CrossActivity.class);
    }
}
