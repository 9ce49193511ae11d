// Stand-in for Play Games Services v2 (cannot be had here): the SDK set-up call of the start activity.
package com.google.android.gms.games;

import android.content.Context;

public final class PlayGamesSdk {
    private static boolean initialized;

    private PlayGamesSdk() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }
}
