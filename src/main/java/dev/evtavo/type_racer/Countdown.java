package dev.evtavo.type_racer;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

/**
 * A start countdown shown in a TextView: from the start number down to 1, one number a second,
 * each played with the animation; then the view is hidden and the listener is told.
 */
public class Countdown {

    public interface CountdownListener {
        void onCountdownFinished(Countdown countdown);
    }

    private final TextView view;
    private final int startCount;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Animation animation;
    private CountdownListener listener;
    private int current;

    public Countdown(TextView view, int startCount) {
        this.view = view;
        this.startCount = startCount;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void setCountdownListener(CountdownListener listener) {
        this.listener = listener;
    }

    /**
     * A startCount of 0 or less shows no number: the first tick hides the view and calls the
     * listener at once.
     */
    public void start() {
        current = startCount;
        view.setVisibility(View.VISIBLE);
        // Posted rather than called directly, so the first tick runs on the main thread after
        // start returns.
        handler.post(this::tick);
    }

    private void tick() {
        // E.g. startCount 3 shows 3, 2, 1, and the view hides about three seconds after start.
        if (current > 0) {
            view.setText(String.valueOf(current));
            if (animation != null) {
                // This matches the 1000 ms delay below, so each number animates for exactly its
                // second.
                animation.setDuration(1000);
                view.startAnimation(animation);
            }
            current--;
            handler.postDelayed(this::tick, 1000);
        } else {
            view.clearAnimation();
            view.setVisibility(View.GONE);
            if (listener != null) listener.onCountdownFinished(this);
        }
    }
}
