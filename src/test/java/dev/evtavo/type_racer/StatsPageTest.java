/*
 * Checks the stats page, pager page 3, against stored match data. One test seeds three matches and
 * the quick stats into the singleton player, saves it, destroys that activity and opens a new one,
 * so the page is built only after the data is stored. It then checks the formatted records and one
 * chart point per match. The other test opens the page for a new player and checks the empty
 * state.
 */
package dev.evtavo.type_racer;

import static dev.evtavo.type_racer.TestScreens.*;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.callbacks.StatsFragment;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.charts.LineChart;
import dev.evtavo.type_racer.model.Match;
import dev.evtavo.type_racer.model.Phrase;
import dev.evtavo.type_racer.model.Player;
import dev.evtavo.type_racer.model.PlayerQuickStats;
import dev.evtavo.type_racer.model.PlayerSingleton;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The home pager's stats page (page 3): the records and the WPM chart of the saved matches. */
@RunWith(RobolectricTestRunner.class)
public class StatsPageTest {

    /**
     * Moves the pager to page 3 without animation and finds its fragment by ViewPager2's "f" plus
     * item id tag once idle has attached it.
     */
    private static View openStats(HomePageActivity activity) {
        ((ViewPager2) activity.findViewById(R.id.pager)).setCurrentItem(3, false);
        idle();
        return ((StatsFragment) activity.getSupportFragmentManager().findFragmentByTag("f3")).requireView();
    }

    @Test
    public void savedMatchesShowRecordsAndOneChartPointEach() {
        ActivityController<HomePageActivity> first = Robolectric.buildActivity(HomePageActivity.class).setup();
        idle();
        Player player = PlayerSingleton.INSTANCE.getPlayer();
        // Each speed becomes one Match with accuracy 90.0 and the same phrase, added in play
        // order, which is the order the chart must keep.
        for (double wpm : new double[] {40.0, 61.25, 55.5}) {
            player.getMatches().add(new Match(1, wpm, 90.0, 0, 0, 0, 0, 0, new Phrase(1)));
        }
        PlayerQuickStats stats = player.getQuickStats();
        stats.setNumGames(3);
        stats.setWpmRecord(61.25);
        // The stored average is the plain mean of the three speeds: (40 + 61.25 + 55.5) / 3 =
        // 156.75 / 3 = 52.25.
        stats.setAverageSpeed(52.25);
        // totalAccuracy is a sum over games: 255.0 over 3 games shows as 85.00%, the text expected
        // below.
        stats.setTotalAccuracy(255.0);
        PlayerSingleton.INSTANCE.savePlayer();
        // Shuts down the first activity so the page under test comes from a new activity created
        // after the save.
        first.pause().stop().destroy();

        View page = openStats(Robolectric.buildActivity(HomePageActivity.class).setup().get());
        assertEquals(String.format("%.2f", 61.25), text(page, R.id.textRecord));
        assertEquals(String.format("%.2f", 52.25), text(page, R.id.textAverage));
        assertEquals("3", text(page, R.id.textGames));
        assertEquals(String.format("%.2f", 85.0) + "%", text(page, R.id.textAccuracy));
        assertEquals(View.GONE, page.findViewById(R.id.textNoGames).getVisibility());
        LineChart chart = page.findViewById(R.id.chartWpm);
        assertEquals(View.VISIBLE, chart.getVisibility());
        // The first series of the chart data holds the points: x is the match number counted from
        // 1 and y its WPM, compared with zero tolerance.
        List<?> points = ((LineDataSet) chart.getData().series.get(0)).entries;
        float[][] expected = {{1f, 40f}, {2f, 61.25f}, {3f, 55.5f}};
        assertEquals(expected.length, points.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], ((Entry) points.get(i)).x, 0f);
            assertEquals(expected[i][1], ((Entry) points.get(i)).y, 0f);
        }
    }

    @Test
    public void newPlayerWithoutMatchesSeesTheEmptyState() {
        View page = openStats(Robolectric.buildActivity(HomePageActivity.class).setup().get());
        assertEquals(View.VISIBLE, page.findViewById(R.id.textNoGames).getVisibility());
        // With no matches the chart is INVISIBLE rather than GONE, and with zero games the
        // accuracy text reads "0.00%".
        assertEquals(View.INVISIBLE, page.findViewById(R.id.chartWpm).getVisibility());
        assertEquals("0", text(page, R.id.textGames));
        assertEquals("0.00%", text(page, R.id.textAccuracy));
    }
}
