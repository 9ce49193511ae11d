/*
 * Carries a tower race's result to the result screen as a navigation action. It holds the same
 * twelve fields as the other result actions but writes matchType 2 into the arguments. Only text
 * is null-checked, while equals and hashCode call methods on every other string, so those must
 * also be non-null.
 */
package app.callbacks;

import android.os.Bundle;

import app.core.HashCodes;

import androidx.navigation.NavDirections;
import dev.evtavo.type_racer.R;

import kotlin.jvm.internal.Intrinsics;

public final class TowerToResultAction implements NavDirections {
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
    public final String wpm;
    public final int xpGained;

    public TowerToResultAction(String text, String ssn, String title, String author, String sourceType, String universeName, String wpm, float accuracy, int gold, int gems, int level, int xpGained) {
        // Only this parameter is rejected when null; the rest are stored without checks.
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
        // Built fresh on each call, so edits to the returned Bundle never reach this action.
        Bundle bundle = new Bundle();
        bundle.putString("text", this.text);
        bundle.putString("ssn", this.ssn);
        bundle.putString("title", this.title);
        bundle.putString("author", this.author);
        bundle.putString("sourceType", this.sourceType);
        bundle.putString("universeName", this.universeName);
        // The constant 2 is written for every instance and has no field behind it.
        bundle.putInt("matchType", 2);
        bundle.putString("wpm", this.wpm);
        bundle.putFloat("accuracy", this.accuracy);
        bundle.putInt("gold", this.gold);
        bundle.putInt("gems", this.gems);
        bundle.putInt("level", this.level);
        // The XP this race earned, which the result screen needs for its XP bar.
        bundle.putInt("xpGained", this.xpGained);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TowerToResultAction)) {
            return false;
        }
        TowerToResultAction towerToResultAction = (TowerToResultAction) obj;
        // The first differing field ends the check, in declaration order. Float.compare makes NaN
        // equal to NaN and keeps 0.0f apart from -0.0f.
        if (!Intrinsics.areEqual(this.text, towerToResultAction.text) || !this.ssn.equals(towerToResultAction.ssn) || !this.title.equals(towerToResultAction.title) || !this.author.equals(towerToResultAction.author) || !this.sourceType.equals(towerToResultAction.sourceType) || !this.universeName.equals(towerToResultAction.universeName) || !this.wpm.equals(towerToResultAction.wpm) || Float.compare(this.accuracy, towerToResultAction.accuracy) != 0 || this.gold != towerToResultAction.gold || this.gems != towerToResultAction.gems || this.level != towerToResultAction.level || this.xpGained != towerToResultAction.xpGained) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = HashCodes.mix(HashCodes.mix(HashCodes.mix(HashCodes.mix(this.text.hashCode() * 31, 31, this.ssn), 31, this.title), 31, this.author), 31, this.sourceType);
        // The constant 2 stands for the fixed matchType argument.
        int hashWithWpm = HashCodes.mix(((this.universeName.hashCode() + hash) * 31 + 2) * 31, 31, this.wpm);
        // Multiplies by 31 before adding each of gold, gems, level and xpGained, with int overflow
        // wrapping. Example: from a running total of 1, gold 0, gems 4, level 3 and xpGained 7
        // give (((1*31+0)*31+4)*31+3)*31+7 = 927473.
        return ((((Float.floatToIntBits(this.accuracy) + hashWithWpm) * 31 + this.gold) * 31 + this.gems) * 31 + this.level) * 31 + this.xpGained;
    }

    @Override
    public final String toString() {
        // The label printed here is not this class's name, so search logs for this label.
        StringBuilder sb = new StringBuilder("ActionGameTowerFragmentToResultFragment(text=");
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
        sb.append(", matchType=2, wpm=");
        sb.append(this.wpm);
        sb.append(", accuracy=");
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
        // NavController navigates by this id with the Bundle that getArguments returns.
        return R.id.action_gameTowerFragment_to_resultFragment;
    }
}
