// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
// the easing curve of chart animations (Easing.Linear).
package chartanim;

import android.animation.TimeInterpolator;

public final class Easings {
    public static final TimeInterpolator defaultCurve = input -> input;

    private Easings() {
    }
}
