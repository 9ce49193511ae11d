package app.cosmetic.preview;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * The multiplayer rating table: nine (wpm, rating) pairs, where the rating rises in steps of 500
 * from 1000 to 5000.
 */
public final class CaptionTrack {
    public final List formats;

    public CaptionTrack() {
        this.formats = CollectionsKt.listOf(new Pair[] { new Pair(Double.valueOf(15.0d), Double.valueOf(1000.0d)),
                new Pair(Double.valueOf(20.0d), Double.valueOf(1500.0d)),
                new Pair(Double.valueOf(27.0d), Double.valueOf(2000.0d)),
                new Pair(Double.valueOf(35.0d), Double.valueOf(2500.0d)),
                new Pair(Double.valueOf(42.0d), Double.valueOf(3000.0d)),
                new Pair(Double.valueOf(50.0d), Double.valueOf(3500.0d)),
                new Pair(Double.valueOf(57.0d), Double.valueOf(4000.0d)),
                new Pair(Double.valueOf(65.0d), Double.valueOf(4500.0d)),
                new Pair(Double.valueOf(80.0d), Double.valueOf(5000.0d)) });
    }
}
