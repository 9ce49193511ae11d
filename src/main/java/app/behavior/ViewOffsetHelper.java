/*
 * Holds a view and two base values, and adds the top inset to both on each window-insets pass:
 * offsetTop becomes the view's height and offsetLeft its top padding.
 */
package app.behavior;

import viewcompat.InsetsListener;
import viewcompat.WindowInsetsData;

import android.view.View;

public final class ViewOffsetHelper implements InsetsListener {
    public int offsetLeft;
    public int offsetTop;
    public final View view;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    @Override
    public final WindowInsetsData onApplyWindowInsets(View target, WindowInsetsData insets) {
        int insetTop = insets.impl.getInsets(519).top;
        int baseTop = this.offsetTop;
        View ownView = this.view;
        // A negative offsetTop leaves the height alone; for example, offsetTop 56 with a 24 px
        // inset gives height 80.
        if (baseTop >= 0) {
            ownView.getLayoutParams().height = this.offsetTop + insetTop;
            ownView.setLayoutParams(ownView.getLayoutParams());
        }
        ownView.setPadding(ownView.getPaddingLeft(), this.offsetLeft + insetTop, ownView.getPaddingRight(), ownView.getPaddingBottom());
        return insets;
    }

    /**
     * The one-argument constructor leaves both bases at 0, so the height is then set to the inset
     * alone.
     */
    public ViewOffsetHelper(View view, int offsetTop, int offsetLeft) {
        this.offsetTop = offsetTop;
        this.view = view;
        this.offsetLeft = offsetLeft;
    }
}
