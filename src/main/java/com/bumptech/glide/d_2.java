package com.bumptech.glide;

import android.view.View;

/** The view lookup the app's bindings use (ViewBindings.findChildViewById). */
public final class d_2 {
    private d_2() {
    }

    public static View i(View root, int id) {
        return root.findViewById(id);
    }
}
