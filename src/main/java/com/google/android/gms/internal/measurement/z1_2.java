package com.google.android.gms.internal.measurement;

import storage.Database;

/** Holder of the app-wide database, set by HomePageActivity before anything reads it. */
public final class z1_2 {
    public static Database b;

    private z1_2() {
    }
}
