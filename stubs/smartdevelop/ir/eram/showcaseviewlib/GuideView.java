// Stand-in for the guide view library (com.github.mreram:showcaseview, served only by JitPack,
// not here): the tooltip its builder makes. show() puts it over the activity (a dimmed layer with
// a bubble holding title and text below the target); the dismiss tap removes it and calls the
// listener.
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

public class GuideView {
    private final Builder spec;
    private FrameLayout overlay;

    GuideView(Builder spec) {
        this.spec = spec;
    }

    public boolean isShowing() {
        return overlay != null && overlay.getParent() != null;
    }

    public void show() {
        ViewGroup content = spec.activity.findViewById(android.R.id.content);
        overlay = new FrameLayout(spec.activity);
        // The dimmed layer covers all the content with no cut-out, unlike the library, which
        // leaves the target view showing through a highlighted hole.
        overlay.setBackgroundColor(0x99000000);
        overlay.setClickable(true);

        LinearLayout bubble = new LinearLayout(spec.activity);
        bubble.setOrientation(LinearLayout.VERTICAL);
        bubble.setBackgroundColor(Color.WHITE);
        int pad = (int) (16 * spec.activity.getResources().getDisplayMetrics().density);
        bubble.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(spec.activity);
        titleView.setText(spec.title);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, spec.titleSize);
        TextView textView = new TextView(spec.activity);
        textView.setText(spec.content);
        textView.setTextColor(Color.DKGRAY);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, spec.contentSize);
        bubble.addView(titleView);
        bubble.addView(textView);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.TOP);
        // The bubble always goes just below the target and the stored gravity is never read; the
        // library's auto gravity puts the message above or below by where the target sits on
        // screen.
        if (spec.target != null) {
            int[] location = new int[2];
            spec.target.getLocationInWindow(location);
            params.topMargin = location[1] + spec.target.getHeight();
        }
        overlay.addView(bubble, params);

        overlay.setOnClickListener(v -> dismiss());
        content.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (!isShowing()) return;
        ((ViewGroup) overlay.getParent()).removeView(overlay);
        if (spec.listener != null) spec.listener.onDismiss(spec.target);
    }

    public static class Builder {
        final Activity activity;
        String title;
        String content;
        DismissType dismissType = DismissType.anywhere;
        View target;
        Gravity gravity = Gravity.auto;
        int titleSize = 16;
        int contentSize = 14;
        GuideListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) { this.title = title; return this; }
        public Builder setContentText(String content) { this.content = content; return this; }
        public Builder setDismissType(DismissType dismissType) { this.dismissType = dismissType; return this; }
        public Builder setTargetView(View target) { this.target = target; return this; }
        public Builder setGravity(Gravity gravity) { this.gravity = gravity; return this; }
        public Builder setTitleTextSize(int titleSizeSp) { this.titleSize = titleSizeSp; return this; }
        public Builder setContentTextSize(int contentSizeSp) { this.contentSize = contentSizeSp; return this; }
        public Builder setGuideListener(GuideListener listener) { this.listener = listener; return this; }

        public GuideView build() {
            return new GuideView(this);
        }
    }
}
