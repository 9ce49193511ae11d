/*
 * Unlike the other bindings these fields are mutable and the class has no constructor, so each
 * field is null until code assigns it.
 */
package viewbinding;

import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the home container layout that HomePageFragmentContainer keeps.
 */
public final class HomeContainerBinding {
    public ImageButton backButton;
    public ConstraintLayout contentLayout;
    /**
     * previewSlots groups the tab indicator's four icons and four labels.
     */
    public TabIndicatorViews previewSlots;
    public ImageView rightArrow;
    public ImageView leftArrow;
    public MaterialTextView gemsText;
    public MaterialTextView goldText;
    public MaterialTextView levelText;
    public MaterialTextView percentText;
    public ViewPager2 pager;
}
