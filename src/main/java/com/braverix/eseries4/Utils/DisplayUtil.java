package com.braverix.eseries4.Utils;

import android.content.Context;

/**
 * Returns the display width in pixels from the context's resources; under Robolectric's default
 * display this is 320.
 */
public class DisplayUtil {

    public static int getDisplayWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
