/*
 * Keeps final references to every view of the classic race result screen. All of them come in
 * through a single constructor, so a caller builds the binding once after inflating the layout.
 * The class neither reads nor changes any view; it only groups them for the screen's own code.
 */
package bindings;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the result screen (layout fragment_classic_result): the two button groups (menu; play again), the
 * phrase with its title and author, gold, level, XP bar, level-up animation, WPM and accuracy.
 */
public final class ClassicResultBinding {
    public final ConstraintLayout root;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    /**
     * goldGainView and goldText are two distinct text views, so a value written to one does not
     * appear in the other.
     */
    public final MaterialTextView goldGainView;
    public final LottieAnimationView levelUpView;
    public final ProgressBar xpProgressBar;
    public final MaterialTextView textView;
    public final MaterialTextView titleView;
    public final MaterialTextView authorView;
    public final MaterialTextView firstButtonPartner;
    public final MaterialTextView levelView;
    public final MaterialTextView xpView;
    public final MaterialTextView goldText;
    public final MaterialTextView wpmView;
    public final MaterialTextView accuracyView;
    public final MaterialTextView secondButtonPartner;

    /**
     * The sixteen arguments must come in exactly this order. Eleven of them are MaterialTextView,
     * so swapping two of those still compiles but quietly binds a text such as wpmView to the
     * wrong view.
     */
    public ClassicResultBinding(ConstraintLayout root, MaterialButton firstButton, MaterialButton secondButton, MaterialTextView goldGainView, LottieAnimationView levelUpView, ProgressBar xpProgressBar,
            MaterialTextView textView, MaterialTextView titleView, MaterialTextView authorView, MaterialTextView firstButtonPartner, MaterialTextView levelView, MaterialTextView xpView, MaterialTextView goldText, MaterialTextView wpmView, MaterialTextView accuracyView, MaterialTextView secondButtonPartner) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.goldGainView = goldGainView;
        this.levelUpView = levelUpView;
        this.xpProgressBar = xpProgressBar;
        this.textView = textView;
        this.titleView = titleView;
        this.authorView = authorView;
        this.firstButtonPartner = firstButtonPartner;
        this.levelView = levelView;
        this.xpView = xpView;
        this.goldText = goldText;
        this.wpmView = wpmView;
        this.accuracyView = accuracyView;
        this.secondButtonPartner = secondButtonPartner;
    }
}
