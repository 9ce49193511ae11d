/*
 * Supplies a default trail or cursor resource from the host's context, chosen by kind. Kind 0
 * gives the trail head color and kind 1 the trail dot color, both as boxed ints. Kind 2 gives the
 * Android cursor drawable, and any other kind gives the AVD cursor drawable.
 */
package app.cosmetic.preview;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import dev.evtavo.type_racer.R;

import kotlin.jvm.functions.Function0;

public final class StyleResourceSupplier implements Function0<Object> {
    public final GameEngine host;
    public final int kind;

    public StyleResourceSupplier(GameEngine host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                return Integer.valueOf(ContextCompat.getColor(host.context, R.color.trail_head_default));
            }
            case 1: {
                return Integer.valueOf(ContextCompat.getColor(host.context, R.color.trail_dot_default));
            }
            case 2: {
                final Drawable drawable = host.context.getDrawable(R.drawable.cursor_android);
                // If getDrawable returns null, a transparent ColorDrawable of color 0 is returned
                // instead, so the drawable kinds never return null.
                return drawable != null ? drawable : new ColorDrawable(0);
            }
        }

        // Reached for every kind other than 0, 1 and 2, including negative values.
        final Drawable drawable = host.context.getDrawable(R.drawable.cursor_avd);
        return drawable != null ? drawable : new ColorDrawable(0);
    }
}
