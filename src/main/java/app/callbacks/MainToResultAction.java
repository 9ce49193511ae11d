/*
 * Carries a finished race's result from the classic game screen to the result screen as a
 * navigation action. getArguments packs every field into a Bundle under fixed keys, adding
 * matchType 1. equals, hashCode and toString cover the same twelve fields in the same order, so
 * two actions with equal fields can stand in for each other.
 */
package app.callbacks;

import android.os.Bundle;

import app.core.HashCodes;

import androidx.navigation.NavDirections;
import dev.evtavo.type_racer.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation action to the result screen with matchType fixed at 1. Only text is null-checked, yet
 * equals and hashCode call methods on the other strings, so those strings must not be null either.
 * xpGained is the XP this race earned, which the result screen needs for its XP bar.
 */
public final class MainToResultAction implements NavDirections {
    public final float accuracy;
    public final String author;
    public final int gems;
    public final int gold;
    public final int level;
    public final String sourceType;
    public final String ssn;
    public final String text;
    public final String title;
    public final String universeName;
    /**
     * wpm is held as a String, so it is passed and compared as text and not as a number.
     */
    public final String wpm;
    public final int xpGained;

    public MainToResultAction(String text, String ssn, String title, String author, String sourceType, String universeName, String wpm, float accuracy, int gold, int gems, int level, int xpGained) {
        // Kotlin's parameter check throws at construction if text is null.
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.ssn = ssn;
        this.title = title;
        this.author = author;
        this.sourceType = sourceType;
        this.universeName = universeName;
        this.wpm = wpm;
        this.accuracy = accuracy;
        this.gold = gold;
        this.gems = gems;
        this.level = level;
        this.xpGained = xpGained;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on every call, so a caller that changes the returned Bundle does
        // not change this action.
        Bundle bundle = new Bundle();
        bundle.putString("text", this.text);
        bundle.putString("ssn", this.ssn);
        bundle.putString("title", this.title);
        bundle.putString("author", this.author);
        bundle.putString("sourceType", this.sourceType);
        bundle.putString("universeName", this.universeName);
        // matchType is not a field; every instance writes the constant 1 under this key.
        bundle.putInt("matchType", 1);
        bundle.putString("wpm", this.wpm);
        // Stored with putFloat, so the destination must read this key as a float.
        bundle.putFloat("accuracy", this.accuracy);
        bundle.putInt("gold", this.gold);
        bundle.putInt("gems", this.gems);
        bundle.putInt("level", this.level);
        bundle.putInt("xpGained", this.xpGained);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainToResultAction)) {
            return false;
        }
        MainToResultAction mainToResultAction = (MainToResultAction) obj;
        // Fields are compared in declaration order and the first mismatch ends the check. accuracy
        // uses Float.compare, so NaN matches NaN and 0.0f differs from -0.0f.
        if (!Intrinsics.areEqual(this.text, mainToResultAction.text) || !this.ssn.equals(mainToResultAction.ssn) || !this.title.equals(mainToResultAction.title) || !this.author.equals(mainToResultAction.author) || !this.sourceType.equals(mainToResultAction.sourceType) || !this.universeName.equals(mainToResultAction.universeName) || !this.wpm.equals(mainToResultAction.wpm) || Float.compare(this.accuracy, mainToResultAction.accuracy) != 0 || this.gold != mainToResultAction.gold || this.gems != mainToResultAction.gems || this.level != mainToResultAction.level || this.xpGained != mainToResultAction.xpGained) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each HashCodes.mix step folds in one more string, in field order, so the hash follows the same
        // field sequence as equals.
        int hash = HashCodes.mix(HashCodes.mix(HashCodes.mix(HashCodes.mix(this.text.hashCode() * 31, 31, this.ssn), 31, this.title), 31, this.author), 31, this.sourceType);
        // The constant 1 stands for the fixed matchType argument.
        int hashWithWpm = HashCodes.mix(((this.universeName.hashCode() + hash) * 31 + 1) * 31, 31, this.wpm);
        // Each remaining int is added after the running total is multiplied by 31, and overflow
        // wraps silently. Example: if the float bits plus hashWithWpm came to 0, then gold 3, gems
        // 1, level 2 and xpGained 10 would give ((3*31+1)*31+2)*31+10 = 90406.
        return ((((Float.floatToIntBits(this.accuracy) + hashWithWpm) * 31 + this.gold) * 31 + this.gems) * 31 + this.level) * 31 + this.xpGained;
    }

    @Override
    public final String toString() {
        // The label printed here differs from this class's name, so search logs for this label and
        // not for MainToResultAction.
        StringBuilder sb = new StringBuilder("ActionGameMainFragmentToResultFragment(text=");
        sb.append(this.text);
        sb.append(", ssn=");
        sb.append(this.ssn);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", author=");
        sb.append(this.author);
        sb.append(", sourceType=");
        sb.append(this.sourceType);
        sb.append(", universeName=");
        sb.append(this.universeName);
        sb.append(", matchType=1, wpm=");
        sb.append(this.wpm);
        sb.append(", accuracy=");
        // accuracy prints in Float.toString form, so 0.95f appears as 0.95.
        sb.append(this.accuracy);
        sb.append(", gold=");
        sb.append(this.gold);
        sb.append(", gems=");
        sb.append(this.gems);
        sb.append(", level=");
        sb.append(this.level);
        sb.append(", xpGained=");
        return sb.append(this.xpGained).append(')').toString();
    }

    @Override
    public final int getActionId() {
        // NavController navigates by this id and hands the Bundle from getArguments to the
        // destination.
        return R.id.action_gameClassicFragment_to_resultFragment;
    }
}
