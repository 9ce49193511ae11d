package dev.evtavo.type_racer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.Button;

/** Colours of the old app's themes; the theme id is an index into them. */
public final class ThemeUtils {
    private static final int[] ACCENTS = {
            0xFF3F51B5, 0xFFE91E63, 0xFF009688, 0xFFFF9800, 0xFF9C27B0, 0xFF4CAF50};

    private ThemeUtils() {
    }

    public static int getAccentColor(int themeId, Context context) {
        // floorMod keeps any id, even a negative one, inside the six accents: id 7 uses ACCENTS[1]
        // and id -1 uses ACCENTS[5].
        return ACCENTS[Math.floorMod(themeId, ACCENTS.length)];
    }

    /** A light shade of the accent, for selected cards. */
    public static int getThemeColor(int themeId, Context context) {
        int accent = getAccentColor(themeId, context);
        // Alpha 0x40 is 64 of 255, about 25% opacity over the accent's own RGB.
        return Color.argb(0x40, Color.red(accent), Color.green(accent), Color.blue(accent));
    }

    /** Colours the activity's status bar with the theme accent. */
    public static void applyTheme(int themeId, Activity activity) {
        activity.getWindow().setStatusBarColor(getAccentColor(themeId, activity));
    }

    public static void styleButtons(int themeId, Button[] buttons) {
        for (Button button : buttons) {
            button.setBackgroundTintList(ColorStateList.valueOf(getAccentColor(themeId, button.getContext())));
        }
    }
}
