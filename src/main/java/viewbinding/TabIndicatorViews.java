/*
 * Holds four icon and label pairs; the constructor takes all four icons first and then all four
 * labels, in the same A to D order, so swapping arguments would pair an icon with the wrong label.
 */
package viewbinding;

import android.widget.ImageView;

import com.google.android.material.textview.MaterialTextView;

/**
 * Icons and labels of the home tab indicator, one pair per pager page.
 */
public final class TabIndicatorViews {
    public final ImageView iconA;
    public final ImageView iconB;
    public final ImageView iconC;
    public final ImageView iconD;
    public final MaterialTextView labelA;
    public final MaterialTextView labelB;
    public final MaterialTextView labelC;
    public final MaterialTextView labelD;

    public TabIndicatorViews(ImageView iconA, ImageView iconB, ImageView iconC, ImageView iconD, MaterialTextView labelA, MaterialTextView labelB, MaterialTextView labelC, MaterialTextView labelD) {
        this.iconA = iconA;
        this.iconB = iconB;
        this.iconC = iconC;
        this.iconD = iconD;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
    }
}
