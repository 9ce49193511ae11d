/*
 * Holds final references to the onboarding screen's views: the pager, three dot images, and the
 * continue button together with a separate text view beside it.
 */
package bindings;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/** Views of the onboarding screen (layout fragment_onboard). */
public final class FragmentOnboardBinding {
    public final ConstraintLayout root;
    public final MaterialButton continueButton;
    public final ImageView dot1;
    public final ImageView dot2;
    public final ImageView dot3;
    public final MaterialTextView tvContinueButton;
    public final ViewPager2 viewPager;

    /**
     * Arguments follow the field order. The three dots share one type, so swapping two of them
     * compiles but binds the wrong dot.
     */
    public FragmentOnboardBinding(ConstraintLayout root, MaterialButton continueButton, ImageView dot1, ImageView dot2,
                                  ImageView dot3, MaterialTextView tvContinueButton, ViewPager2 viewPager) {
        this.root = root;
        this.continueButton = continueButton;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.tvContinueButton = tvContinueButton;
        this.viewPager = viewPager;
    }
}
