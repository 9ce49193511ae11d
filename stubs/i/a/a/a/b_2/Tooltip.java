// Stand-in for the unserved tooltip ("guide view") library: the tooltip the builder makes. D()
// shows it over the activity (a dimmed layer with a bubble holding title and text next to the
// target); the dismiss tap removes it and calls the listener.
package i.a.a.a.b_2;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Tooltip {
    private final f_2 spec;
    private FrameLayout overlay;

    Tooltip(f_2 spec) {
        this.spec = spec;
    }

    public boolean isShowing() {
        return overlay != null && overlay.getParent() != null;
    }

    public void D() {
        ViewGroup content = spec.activity.findViewById(android.R.id.content);
        overlay = new FrameLayout(spec.activity);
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
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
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
        if (spec.listener != null) spec.listener.a(spec.target);
    }
}
