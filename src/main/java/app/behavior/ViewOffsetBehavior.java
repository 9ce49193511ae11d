/*
 * Lays out a CoordinatorLayout child and keeps a ViewOffsetHelper for it, created on first use.
 * The child's laid-out top and left are recorded as the base from which offsets are measured.
 */
package app.behavior;

import coordinator.Behavior;
import viewcompat.ViewOffsetCompat;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior extends Behavior {
    public ViewOffsetHelper offsetHelper;

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        layoutChild(coordinatorLayout, view, i);
        // Created on the first layout pass and reused after that, so it stays bound to the first
        // view laid out.
        if (this.offsetHelper == null) {
            this.offsetHelper = new ViewOffsetHelper(view);
        }
        ViewOffsetHelper viewOffsetHelper = this.offsetHelper;
        View helperView = viewOffsetHelper.view;
        viewOffsetHelper.offsetTop = helperView.getTop();
        viewOffsetHelper.offsetLeft = helperView.getLeft();
        ViewOffsetHelper currentHelper = this.offsetHelper;
        View offsetView = currentHelper.view;
        // Each shift is the recorded base minus the current position; for example, base 40 against
        // top 40 gives a shift of 0.
        ViewOffsetCompat.offsetTopAndBottom(offsetView, 0 - (offsetView.getTop() - currentHelper.offsetTop));
        ViewOffsetCompat.offsetLeftAndRight(offsetView, 0 - (offsetView.getLeft() - currentHelper.offsetLeft));
        return true;
    }

    /**
     * Overridable hook; the default lets CoordinatorLayout place the child normally.
     */
    public void layoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        coordinatorLayout.onLayoutChild(view, i);
    }
}
