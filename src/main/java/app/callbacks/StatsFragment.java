/*
 * Shows the player's typing statistics. onCreateView inflates the layout, checks that every
 * required view exists and keeps the needed ones in a binding. onViewCreated then reads the shared
 * player singleton to draw a line chart of words per minute per match and to fill text views for
 * record, average speed, game count and accuracy. The binding field joins these steps, so
 * onViewCreated has to run after onCreateView and before onDestroyView clears it. The chart points
 * are rebuilt in wpmEntries on every onViewCreated call.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;


import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.formatter.DefaultFillFormatter;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.textview.MaterialTextView;

import databinding.StatsBinding;
import dev.evtavo.type_racer.R;

import dev.evtavo.type_racer.model.Match;
import dev.evtavo.type_racer.model.PlayerSingleton;
import dev.evtavo.type_racer.fenvelin.models.Title;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public final class StatsFragment extends Fragment {
    /**
     * Holds the root and the views found in onCreateView. It is null before that call and again
     * after onDestroyView, so it may only be read in between; the code below dereferences it
     * without a null check.
     */
    public StatsBinding binding;
    /**
     * Chart points, one per match. The data set below receives this same list by reference, not a
     * copy, so clearing or refilling it also changes the series' entries.
     */
    public final ArrayList wpmEntries = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false for attachToRoot leaves adding the view to the container to the fragment
        // framework. The inflated root is what this method returns.
        View view = inflater.inflate(R.layout.fragment_stats, container, false);
        // i holds the id reported when a required view is missing
        int i = R.id.chartWpm;
        // Each nested check sets i to the next id before its lookup. The first lookup that returns
        // null ends the nesting with i naming exactly that view, and the message below reports it.
        LineChart chartWpm = view.findViewById(R.id.chartWpm);
        if (chartWpm != null) {
            i = R.id.cardChart;
            if (view.findViewById(R.id.cardChart) != null) {
                i = R.id.cardRecord;
                if (view.findViewById(R.id.cardRecord) != null) {
                    i = R.id.cardAverage;
                    if (view.findViewById(R.id.cardAverage) != null) {
                        i = R.id.cardGames;
                        if (view.findViewById(R.id.cardGames) != null) {
                            i = R.id.cardAccuracy;
                            if (view.findViewById(R.id.cardAccuracy) != null) {
                                i = R.id.guideStats1;
                                if (view.findViewById(R.id.guideStats1) != null) {
                                    // These three guides are not null-checked, unlike the lookups
                                    // around them, and are not passed to the binding.
                                    Guideline guideline = view.findViewById(R.id.guideStats2);
                                    Guideline guideline2 = view.findViewById(R.id.guideStats3);
                                    Guideline guideline3 = view.findViewById(R.id.guideStats4);
                                    i = R.id.guideStats5;
                                    if (view.findViewById(R.id.guideStats5) != null) {
                                        i = R.id.guideStats6;
                                        if (view.findViewById(R.id.guideStats6) != null) {
                                            i = R.id.guideStats7;
                                            if (view.findViewById(R.id.guideStats7) != null) {
                                                i = R.id.guideStats8;
                                                if (view.findViewById(R.id.guideStats8) != null) {
                                                    i = R.id.guideStats9;
                                                    if (view.findViewById(R.id.guideStats9) != null) {
                                                        i = R.id.guideStats10;
                                                        if (view.findViewById(R.id.guideStats10) != null) {
                                                            i = R.id.guideStats11;
                                                            if (view.findViewById(R.id.guideStats11) != null) {
                                                                i = R.id.statsChartContainer;
                                                                if (view.findViewById(R.id.statsChartContainer) != null) {
                                                                    // The inflated root itself is cast to
                                                                    // ConstraintLayout, so the layout's top element must
                                                                    // be of that type or this cast throws
                                                                    // ClassCastException.
                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                                    i = R.id.rowRecord;
                                                                    if (view.findViewById(R.id.rowRecord) != null) {
                                                                        i = R.id.rowAverage;
                                                                        if (view.findViewById(R.id.rowAverage) != null) {
                                                                            i = R.id.rowGames;
                                                                            if (view.findViewById(R.id.rowGames) != null) {
                                                                                i = R.id.rowAccuracy;
                                                                                if (view.findViewById(R.id.rowAccuracy) != null) {
                                                                                    i = R.id.textAccuracy;
                                                                                    MaterialTextView textAccuracy = view.findViewById(R.id.textAccuracy);
                                                                                    if (textAccuracy != null) {
                                                                                        i = R.id.textAverage;
                                                                                        MaterialTextView textAverage = view.findViewById(R.id.textAverage);
                                                                                        if (textAverage != null) {
                                                                                            i = R.id.textStatsTitle;
                                                                                            if (view.findViewById(R.id.textStatsTitle) != null) {
                                                                                                i = R.id.textGames;
                                                                                                MaterialTextView textGames = view.findViewById(R.id.textGames);
                                                                                                if (textGames != null) {
                                                                                                    i = R.id.textNoGames;
                                                                                                    MaterialTextView textNoGames = view.findViewById(R.id.textNoGames);
                                                                                                    if (textNoGames != null) {
                                                                                                        i = R.id.textRecord;
                                                                                                        MaterialTextView textRecord = view.findViewById(R.id.textRecord);
                                                                                                        if (textRecord != null) {
                                                                                                            i = R.id.labelRecord;
                                                                                                            if (view.findViewById(R.id.labelRecord) != null) {
                                                                                                                i = R.id.labelAverage;
                                                                                                                if (view.findViewById(R.id.labelAverage) != null) {
                                                                                                                    i = R.id.labelGames;
                                                                                                                    if (view.findViewById(R.id.labelGames) != null) {
                                                                                                                        i = R.id.labelAccuracy;
                                                                                                                        if (view.findViewById(R.id.labelAccuracy) != null) {
                                                                                                                            i = R.id.labelChart;
                                                                                                                            if (view.findViewById(R.id.labelChart) != null) {
                                                                                                                                // Only the root, the chart and five text views go
                                                                                                                                // into the binding. The other looked-up views are
                                                                                                                                // only checked for presence.
                                                                                                                                this.binding = new StatsBinding(constraintLayout, chartWpm, textAccuracy, textAverage, textGames, textNoGames, textRecord);
                                                                                                                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                                                                                                                // Reached only when every required lookup above
                                                                                                                                // succeeded.
                                                                                                                                return constraintLayout;
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/entry" name, so the message identifies
        // the missing view by its id name rather than by its raw number.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference keeps the fragment from holding the destroyed view tree until the
        // next onCreateView assigns a new binding.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The root is excluded from its parent's saved-state dispatch, so restored view state does
        // not overwrite the texts and visibility set below.
        Intrinsics.checkNotNullParameter(view, "view");
        ((ConstraintLayout) binding.root).setSaveFromParentEnabled(false);
        // With more than one game the placeholder is removed and the chart stays visible. With 0
        // or 1 games the chart becomes INVISIBLE, which keeps its layout space, and the
        // placeholder stays shown. A player with exactly one match therefore sees the placeholder
        // rather than a one-point chart.
        if (PlayerSingleton.INSTANCE.getPlayer().getQuickStats().getNumGames() > 1) {
            ((MaterialTextView) binding.placeholderView).setVisibility(View.GONE);
        } else {
            ((LineChart) binding.chart).setVisibility(View.INVISIBLE);
        }
        // X positions count from 1, one per match. Three matches at 40, 55 and 50 wpm become the
        // points (1,40), (2,55) and (3,50).
        int i = 1;
        this.wpmEntries.clear();
        // The iteration order of the player's match list sets each match's x position, so the
        // chart follows that list's order.
        Iterator<Match> it = PlayerSingleton.INSTANCE.getPlayer().getMatches().iterator();
        while (it.hasNext()) {
            // Chart entries hold float coordinates, so the speed is narrowed to float and very
            // precise values can lose low digits.
            float wpm = (float) ((Match) it.next()).getWpm();
            Entry point = new Entry();
            // No extra data object is attached to a point. Only x and y are used.
            point.data = null;
            point.y = wpm;
            point.x = i;
            // The field is cleared above, so a second onViewCreated on the same fragment does not
            // add every match again.
            this.wpmEntries.add(point);
            i++;
        }
        // The data set is built by writing its fields one at a time. Several fields are assigned
        // more than once, and the last assignment is the one in effect: drawValues ends false,
        // drawCircles ends false, drawFilled ends true, and both highlight flags end false.
        LineDataSet series = new LineDataSet();
        series.colors = null;
        series.valueTextColors = null;
        series.label = "DataSet";
        series.axisSide = 1;
        series.highlightEnabled = true;
        series.formShape = 3;
        series.formSize = Float.NaN;
        series.formLineWidth = Float.NaN;
        series.drawValues = true;
        series.drawIcons = true;
        series.iconsOffset = new MPPointF(0);
        series.valueTextSize = 17.0f;
        series.visible = true;
        series.colors = new ArrayList();
        series.valueTextColors = new ArrayList();
        series.colors.add(Integer.valueOf(Color.rgb(140, 234, 255)));
        series.valueTextColors.add(Color.BLACK);
        series.label = "";
        // Each min starts at Float.MAX_VALUE and each max at its negative, so the first real point
        // replaces both. With no matches these extremes stay in place.
        series.maxY = -3.4028235E38f;
        series.minY = Float.MAX_VALUE;
        series.maxX = -3.4028235E38f;
        series.minX = Float.MAX_VALUE;
        series.entries = this.wpmEntries;
        if (this.wpmEntries == null) {
            series.entries = new ArrayList();
        }
        ArrayList arrayList = series.entries;
        // Scans all entries for the x and y range and skips null entries. For (1,40), (2,55) and
        // (3,50) it ends with minX 1, maxX 3, minY 40 and maxY 55. An empty list skips the scan.
        if (arrayList != null && !arrayList.isEmpty()) {
            series.maxY = -3.4028235E38f;
            series.minY = Float.MAX_VALUE;
            series.maxX = -3.4028235E38f;
            series.minX = Float.MAX_VALUE;
            int size = arrayList.size();
            for (int i2 = 0; i2 < size; i2++) {
                Object obj = arrayList.get(i2);
                Entry current = (Entry) obj;
                if (current != null) {
                    float xValue = current.x;
                    if (xValue < series.minX) {
                        series.minX = xValue;
                    }
                    if (xValue > series.maxX) {
                        series.maxX = xValue;
                    }
                    float yValue = current.y;
                    if (yValue < series.minY) {
                        series.minY = yValue;
                    }
                    if (yValue > series.maxY) {
                        series.maxY = yValue;
                    }
                }
            }
        }
        series.highlightColor = Color.rgb(255, 187, 115);
        series.verticalHighlight = true;
        series.horizontalHighlight = true;
        series.highlightLineWidth = 0.5f;
        // Converts 0.5 dp to pixels for the display density, replacing the raw 0.5 assigned just
        // above.
        series.highlightLineWidth = Utils.convertDpToPixel(0.5f);
        series.fillColor = Color.rgb(140, 234, 255);
        series.fillAlpha = 85;
        series.lineWidth = 2.5f;
        series.drawFilled = false;
        series.mode = 1;
        series.circleColors = null;
        series.circleHoleColor = -1;
        series.circleRadius = 8.0f;
        series.circleHoleRadius = 4.0f;
        series.cubicIntensity = 0.2f;
        series.fillFormatter = new DefaultFillFormatter(20);
        series.drawCircles = true;
        series.drawCircleHole = true;
        series.circleColors = new ArrayList();
        series.circleColors.clear();
        series.circleColors.add(Integer.valueOf(Color.rgb(140, 234, 255)));
        // Circles and value labels are turned off after being configured, so the points are drawn
        // without markers or numbers.
        series.drawCircles = false;
        series.drawValues = false;
        // The final line width is 2.5 dp converted to pixels, replacing the raw 2.5 assigned
        // earlier.
        series.lineWidth = Utils.convertDpToPixel(2.5f);
        series.drawFilled = true;
        // requireContext throws IllegalStateException when the fragment has no context, so this
        // setup must run while attached, as it does during onViewCreated.
        series.fillDrawable = requireContext().getDrawable(R.drawable.stats_chart_fill);
        // Clearing colors first means the themed line color becomes the only entry, replacing the
        // light blue added earlier.
        int lineColor = ContextCompat.getColor(requireContext(), R.color.stats_chart_line);
        if (series.colors == null) {
            series.colors = new ArrayList();
        }
        series.colors.clear();
        series.colors.add(Integer.valueOf(lineColor));
        series.mode = 1;
        series.verticalHighlight = false;
        series.horizontalHighlight = false;
        // The chart data starts with the same extreme sentinels as the data set, both for the
        // overall range and for the left and right axis ranges.
        ChartData lineData = new LineData();
        lineData.maxY = -3.4028235E38f;
        lineData.minY = Float.MAX_VALUE;
        lineData.maxX = -3.4028235E38f;
        lineData.minX = Float.MAX_VALUE;
        lineData.leftMaxY = -3.4028235E38f;
        lineData.leftMinY = Float.MAX_VALUE;
        lineData.rightMaxY = -3.4028235E38f;
        lineData.rightMinY = Float.MAX_VALUE;
        ArrayList arrayList2 = new ArrayList();
        lineData.series = arrayList2;
        arrayList2.add(series);
        // Called only after the single data set is in the series list, so the computed bounds can
        // reflect the match points.
        lineData.computeBounds();
        ((LineChart) binding.chart).getAxisLeft().drawGridLines = true;
        ((LineChart) binding.chart).getAxisLeft().drawLabels = true;
        ((LineChart) binding.chart).getAxisLeft().drawAxisLine = false;
        AxisBase axisLeft = ((LineChart) binding.chart).getAxisLeft();
        // Granularity 1 sets the smallest step between left-axis values to one wpm.
        axisLeft.granularity = 1.0f;
        axisLeft.granularityEnabled = true;
        ((LineChart) binding.chart).getAxisLeft().textColor = ContextCompat.getColor(requireContext(), R.color.stats_axis_text);
        ((LineChart) binding.chart).getXAxis().position = 2;
        ((LineChart) binding.chart).getXAxis().textColor = ContextCompat.getColor(requireContext(), R.color.stats_axis_text);
        ((LineChart) binding.chart).getXAxis().drawGridLines = false;
        ((LineChart) binding.chart).getXAxis().drawLabels = true;
        ((LineChart) binding.chart).getXAxis().drawAxisLine = false;
        AxisBase xAxis = ((LineChart) binding.chart).getXAxis();
        // The same step of 1 on the x axis suits the whole-number match positions 1, 2, 3 and so
        // on.
        xAxis.granularity = 1.0f;
        xAxis.granularityEnabled = true;
        ((LineChart) binding.chart).getAxisRight().drawGridLines = false;
        ((LineChart) binding.chart).getAxisRight().drawLabels = false;
        ((LineChart) binding.chart).getAxisRight().drawAxisLine = false;
        ((LineChart) binding.chart).getDescription().enabled = false;
        ((LineChart) binding.chart).getLegend().enabled = false;
        ((LineChart) binding.chart).setScaleEnabled(false);
        ((LineChart) binding.chart).setData(lineData);
        ChartAnimator animator = ((LineChart) binding.chart).getAnimator();
        // Calling getClass throws NullPointerException if the chart returned no animator, before
        // the animation is built.
        animator.getClass();
        // ObjectAnimator writes the phaseX property through the animator's setter on each frame,
        // moving it from 0 to 1 linearly over 300 ms. The animator's update listener is called
        // after each change.
        ObjectAnimator phaseAnimation = ObjectAnimator.ofFloat(animator, "phaseX", 0.0f, 1.0f);
        phaseAnimation.setInterpolator(Easing.Linear);
        phaseAnimation.setDuration(300);
        phaseAnimation.addUpdateListener(animator.updateListener);
        phaseAnimation.start();
        // Appends each unlocked title's value followed by a newline, so two titles A and B give
        // "A\nB\n". No titles leave the string empty.
        String string = "";
        for (Map.Entry entry : PlayerSingleton.INSTANCE.getPlayer().getUnlockedTitles().entrySet()) {
            StringBuilder builder = new StringBuilder(string);
            builder.append(((Title) entry.getValue()).getValue());
            builder.append('\n');
            string = builder.toString();
        }
        ((MaterialTextView) binding.recordView).setText(String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(PlayerSingleton.INSTANCE.getPlayer().getQuickStats().getWpmRecord())}, 1)));
        ((MaterialTextView) binding.averageSpeedView).setText(String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(PlayerSingleton.INSTANCE.getPlayer().getQuickStats().getAverageSpeed())}, 1)));
        ((MaterialTextView) binding.gamesView).setText(String.valueOf(PlayerSingleton.INSTANCE.getPlayer().getQuickStats().getNumGames()));
        // Accuracy is the total accuracy divided by the game count, shown to two decimals with a
        // percent sign, so 285 over 3 games gives "95.00%". With zero games the division is
        // skipped and "0.00%" is shown. String.format without a locale uses the default one, so
        // the record, average and accuracy texts may show a decimal comma in some locales.
        String accuracyText = PlayerSingleton.INSTANCE.getPlayer().getQuickStats().getNumGames() > 0 ? String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(PlayerSingleton.INSTANCE.getPlayer().getQuickStats().getTotalAccuracy() / PlayerSingleton.INSTANCE.getPlayer().getQuickStats().getNumGames())}, 1)).concat("%") : "0.00%";
        ((MaterialTextView) binding.accuracyView).setText(accuracyText);
    }
}
