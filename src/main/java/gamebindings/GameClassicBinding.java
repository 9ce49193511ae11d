package gamebindings;

import android.widget.EditText;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import layouts.LayoutButtonsBinding;

/**
 * Views of the classic race screen (layout fragment_game_classic): the header controls, the phrase
 * (statusView), the countdown animation, the typed text (wordView), the input and the live WPM
 * (scoreView).
 */
public final class GameClassicBinding {
    public final RelativeLayout root;
    public final LayoutButtonsBinding controls;
    public final MaterialTextView statusView;
    public final LottieAnimationView animationView;
    public final MaterialTextView wordView;
    public final EditText inputField;
    public final MaterialTextView scoreView;

    /**
     * The views are kept as passed, with no lookup and no null check. A view missing from the
     * layout fails only when it is first used.
     */
    public GameClassicBinding(RelativeLayout root, LayoutButtonsBinding controls, MaterialTextView statusView, LottieAnimationView animationView, MaterialTextView wordView, EditText inputField, MaterialTextView scoreView) {
        this.root = root;
        this.controls = controls;
        this.statusView = statusView;
        this.animationView = animationView;
        this.wordView = wordView;
        this.inputField = inputField;
        this.scoreView = scoreView;
    }
}
