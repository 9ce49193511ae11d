package dev.evtavo.type_racer.utils;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.cosmetic.preview.ViewActionRunnable;

import kotlin.jvm.functions.Function0;

/**
 * The app's view helpers, used by every screen: inset padding for the root, a press-scale click
 * helper for groups of views, and the level-up pop.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Pads the screen root by the system bars, so content stays clear of them edge to edge. */
    public static void padForSystemBars(View root) {
        // The padding is read once, before the listener is set. Each insets pass then adds the
        // bars to the layout's own padding, not to padding that an earlier pass already grew.
        final int left = root.getPaddingLeft();
        final int top = root.getPaddingTop();
        final int right = root.getPaddingRight();
        final int bottom = root.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(left + bars.left, top + bars.top, right + bars.right, bottom + bars.bottom);
            // The insets are passed on unconsumed, so child views still receive them.
            return insets;
        });
        // This makes the listener run at least once, even if insets were dispatched before it was
        // set.
        ViewCompat.requestApplyInsets(root);
    }

    /**
     * Every view of the group shrinks to scale while pressed, springs back when released, and runs
     * action on click. disableAfterClick stops a second tap from running the action twice.
     */
    public static void setPressClick(View[] views, boolean disableAfterClick, float scale, Function0 action) {
        for (View view : views) {
            view.setOnTouchListener((v, event) -> {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // The shrink takes 100 ms.
                        v.animate().scaleX(scale).scaleY(scale).setDuration(100L).start();
                        break;
                    case MotionEvent.ACTION_UP:
                    // CANCEL is handled along with UP, so a press taken over by a parent or
                    // dragged away still gets its release step.
                    case MotionEvent.ACTION_CANCEL:
                        v.post(new ViewActionRunnable(v, 1));
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own handling still
                // runs and the click listener still fires.
                return false;
            });
            view.setOnClickListener(v -> {
                if (disableAfterClick) {
                    // Every view of the group is disabled, not only the tapped one, so a sibling
                    // tap cannot run the action again. Nothing here enables them again.
                    for (View other : views) {
                        other.setEnabled(false);
                    }
                }
                action.invoke();
            });
        }
    }

    /** setPressClick with its defaults (no disabling, scale 0.95); mask tells which arguments were left out. */
    public static void setPressClick(View[] views, Function0 action, int mask) {
        setPressClick(views, false, 0.95f, action);
    }

    /** Claim pulse: the view grows to 1.1 and back, over and over, until the returned set is cancelled. */
    public static android.animation.AnimatorSet startClaimPulse(View view) {
        android.animation.ObjectAnimator x = android.animation.ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, 1.1f);
        android.animation.ObjectAnimator y = android.animation.ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, 1.1f);
        // Repetition is set on each animator because AnimatorSet has no repeat of its own. With
        // REVERSE and INFINITE the set never ends by itself.
        for (android.animation.ObjectAnimator a : new android.animation.ObjectAnimator[]{x, y}) {
            a.setRepeatCount(android.animation.ValueAnimator.INFINITE);
            a.setRepeatMode(android.animation.ValueAnimator.REVERSE);
        }
        android.animation.AnimatorSet set = new android.animation.AnimatorSet();
        set.playTogether(x, y);
        // The set passes this duration to each child. One grow or one shrink lasts 600 ms, so a
        // full pulse lasts 1.2 s.
        set.setDuration(600L);
        set.start();
        return set;
    }

    /** Level-up pop: the view grows to 1.3 and settles back. */
    public static void popLevelUp(View view) {
        // The grow lasts 300 ms, and the end action runs only after it completes.
        view.animate().scaleX(1.3f).scaleY(1.3f).setDuration(300L)
                .withEndAction(new ViewActionRunnable(view, 1)).start();
    }
}
