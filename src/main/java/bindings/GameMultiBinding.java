/*
 * Keeps final references to every view of the multiplayer race screen, passed in once through the
 * constructor. These are a nested header binding, nine image views, two animation views, five text
 * views and the input field. The class only groups the views; the race code decides what each one
 * shows.
 */
package bindings;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import layouts.LayoutButtonsBinding;

/**
 * Binding of the multiplayer race layout: the header, the player's and bots' cursors and trails,
 * the two result animations and the race texts.
 */
public final class GameMultiBinding {
    public final RelativeLayout root;
    public final LayoutButtonsBinding header;
    public final ImageView bot1;
    public final ImageView bot2Err;
    public final ImageView bot3;
    public final ImageView botError;
    public final ImageView next;
    public final ImageView bot2;
    public final ImageView bot3Err;
    public final ImageView bot1Err;
    public final ImageView play;
    /**
     * timerCpu and timer are two distinct text views, so a time shown in one is not mirrored in
     * the other.
     */
    public final MaterialTextView timerCpu;
    public final LottieAnimationView truck1;
    public final LottieAnimationView truck2;
    public final MaterialTextView timer;
    public final EditText input;
    public final MaterialTextView typedWord;
    public final MaterialTextView textCounter;
    public final MaterialTextView targetWord;

    /**
     * The nine image views arrive in a mixed order: bot1, bot2Err, bot3, botError, next, bot2,
     * bot3Err, bot1Err, play. All of them share one type, so a swapped argument compiles and binds
     * the wrong view.
     */
    public GameMultiBinding(RelativeLayout root, LayoutButtonsBinding header, ImageView bot1, ImageView bot2Err,
            ImageView bot3, ImageView botError, ImageView next, ImageView bot2, ImageView bot3Err, ImageView bot1Err,
            ImageView play, MaterialTextView timerCpu, LottieAnimationView truck1, LottieAnimationView truck2,
            MaterialTextView timer, EditText input, MaterialTextView typedWord, MaterialTextView textCounter,
            MaterialTextView targetWord) {
        this.root = root;
        this.header = header;
        this.bot1 = bot1;
        this.bot2Err = bot2Err;
        this.bot3 = bot3;
        this.botError = botError;
        this.next = next;
        this.bot2 = bot2;
        this.bot3Err = bot3Err;
        this.bot1Err = bot1Err;
        this.play = play;
        this.timerCpu = timerCpu;
        this.truck1 = truck1;
        this.truck2 = truck2;
        this.timer = timer;
        this.input = input;
        this.typedWord = typedWord;
        this.textCounter = textCounter;
        this.targetWord = targetWord;
    }
}
