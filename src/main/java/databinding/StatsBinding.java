/*
 * Holds the stats page's root layout, its line chart and five text views as final fields. There is
 * no bind method, so whoever inflates the layout must find each view and pass them in constructor
 * order.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the stats page (layout fragment_stats) that StatsFragment keeps.
 */
public final class StatsBinding {
    public final ConstraintLayout root;
    public final LineChart chart;
    public final MaterialTextView accuracyView;
    public final MaterialTextView averageSpeedView;
    public final MaterialTextView gamesView;
    public final MaterialTextView placeholderView;
    public final MaterialTextView recordView;

    /**
     * Five parameters share the MaterialTextView type, so swapped arguments compile and bind the
     * wrong view.
     */
    public StatsBinding(ConstraintLayout root, LineChart chart, MaterialTextView accuracyView, MaterialTextView averageSpeedView, MaterialTextView gamesView, MaterialTextView placeholderView, MaterialTextView recordView) {
        this.root = root;
        this.chart = chart;
        this.accuracyView = accuracyView;
        this.averageSpeedView = averageSpeedView;
        this.gamesView = gamesView;
        this.placeholderView = placeholderView;
        this.recordView = recordView;
    }
}
