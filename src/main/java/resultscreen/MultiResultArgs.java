/*
 * Rebuilds the result screen's arguments from a Bundle: fromBundle copies the parcelable array
 * into a list and reads the four int values into the final fields.
 */
package resultscreen;

import android.os.Bundle;
import android.os.Parcelable;

import dev.evtavo.type_racer.model.MultiPlayerResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Arguments of the multiplayer result screen, read from the bundle MultiPlayerResultsAction
 * writes. startXp holds the XP the race earned.
 */
public final class MultiResultArgs {
    public final List<MultiPlayerResult> results;
    public final int goldReward;
    public final int gemReward;
    public final int ratingChange;
    public final int startXp;

    public MultiResultArgs(List<MultiPlayerResult> results, int goldReward, int gemReward, int ratingChange, int startXp) {
        this.results = results;
        this.goldReward = goldReward;
        this.gemReward = gemReward;
        this.ratingChange = ratingChange;
        this.startXp = startXp;
    }

    public static MultiResultArgs fromBundle(Bundle bundle) {
        // The class loader must be set before reading the array, so the bundle can unparcel
        // MultiPlayerResult items.
        bundle.setClassLoader(MultiResultArgs.class.getClassLoader());
        List<MultiPlayerResult> results = new ArrayList<>();
        Parcelable[] array = bundle.getParcelableArray("multiplayerResults");
        // A missing array gives an empty list, never null.
        if (array != null) {
            for (Parcelable item : array) {
                results.add((MultiPlayerResult) item);
            }
        }
        // A missing int key reads as 0, so a bundle without rewards shows zero gold, gems, rating
        // and XP.
        return new MultiResultArgs(results, bundle.getInt("earnedGold"), bundle.getInt("earnedGems"),
                bundle.getInt("ratingChange"), bundle.getInt("xpEarned"));
    }
}
