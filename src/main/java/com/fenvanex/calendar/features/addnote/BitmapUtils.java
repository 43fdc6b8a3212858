package com.fenvanex.calendar.features.addnote;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class BitmapUtils {

    /**
     * Asset paths ("folder/name") of the stickers in an assets folder, sorted by file name so that
     * positions are stable (bleeding: 1_spotting, 2_light, 3_medium, 4_heavy). A missing folder
     * gives an empty list.
     */
    public static ArrayList<String> getListBleedingSticker(Context context, String folder) {
        ArrayList<String> listSticker = new ArrayList<>();
        try {
            String[] names = context.getAssets().list(folder);
            if (names != null) {
                Arrays.sort(names);
                for (String name : names) {
                    listSticker.add(folder + "/" + name);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return listSticker;
    }
}
