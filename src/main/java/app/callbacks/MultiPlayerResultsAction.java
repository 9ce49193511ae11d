/*
 * Carries a multiplayer match's results and rewards to the match results screen as a navigation
 * action. getArguments puts the MultiPlayerResult array into the Bundle as a parcelable array,
 * next to four int reward values. equals, hashCode and toString cover all five fields.
 */
package app.callbacks;

import android.os.Bundle;

import dev.evtavo.type_racer.model.MultiPlayerResult;

import java.util.Arrays;

import androidx.navigation.NavDirections;
import dev.evtavo.type_racer.R;

import kotlin.jvm.internal.Intrinsics;

public final class MultiPlayerResultsAction implements NavDirections {
    public final int earnedGems;
    public final int earnedGold;
    /**
     * Can be null: hashCode treats null as 0, Arrays.toString prints "null", and the Bundle simply
     * holds null.
     */
    public final MultiPlayerResult[] multiplayerResults;
    public final int ratingChange;
    public final int xpEarned;

    public MultiPlayerResultsAction(MultiPlayerResult[] multiplayerResults, int earnedGold, int earnedGems, int ratingChange, int xpEarned) {
        // The array is stored by reference, so later changes to its contents show up in
        // getArguments, hashCode and toString.
        this.multiplayerResults = multiplayerResults;
        this.earnedGold = earnedGold;
        this.earnedGems = earnedGems;
        this.ratingChange = ratingChange;
        this.xpEarned = xpEarned;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The destination must read this key as a parcelable array of the same element type.
        bundle.putParcelableArray("multiplayerResults", this.multiplayerResults);
        bundle.putInt("earnedGold", this.earnedGold);
        bundle.putInt("earnedGems", this.earnedGems);
        bundle.putInt("ratingChange", this.ratingChange);
        bundle.putInt("xpEarned", this.xpEarned);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultiPlayerResultsAction)) {
            return false;
        }
        MultiPlayerResultsAction multiPlayerResultsAction = (MultiPlayerResultsAction) obj;
        // Intrinsics.areEqual compares the array references through equals, so two different arrays
        // with the same contents are not equal here, even though hashCode hashes by content.
        if (!Intrinsics.areEqual(this.multiplayerResults, multiPlayerResultsAction.multiplayerResults)) {
            return false;
        }
        if (this.earnedGold != multiPlayerResultsAction.earnedGold) {
            return false;
        }
        if (this.earnedGems != multiPlayerResultsAction.earnedGems) {
            return false;
        }
        if (this.ratingChange != multiPlayerResultsAction.ratingChange) {
            return false;
        }
        if (this.xpEarned != multiPlayerResultsAction.xpEarned) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        MultiPlayerResult[] results = this.multiplayerResults;
        // Example with a null array, gold 5, gems 2, ratingChange -3 and xpEarned 40:
        // ((0*31+5)*31+2) = 157, then 157*31-3 = 4864, then 4864*31+40 = 150824.
        return ((((((((results == null ? 0 : Arrays.hashCode(results)) * 31) + this.earnedGold) * 31) + this.earnedGems) * 31) + this.ratingChange) * 31) + this.xpEarned;
    }

    @Override
    public final String toString() {
        // Arrays.toString prints each result through its own toString, so the text grows with the
        // size of the array.
        return new StringBuilder("ActionGameMultiFragmentToMatchResultsFragment(multiplayerResults=")
                .append(Arrays.toString(this.multiplayerResults)).append(", earnedGold=").append(this.earnedGold)
                .append(", earnedGems=").append(this.earnedGems).append(", ratingChange=").append(this.ratingChange)
                .append(", xpEarned=").append(this.xpEarned).append(')').toString();
    }

    @Override
    public final int getActionId() {
        // NavController navigates by this id and hands the Bundle from getArguments to the
        // destination.
        return R.id.action_game_to_multiResult;
    }
}
