/*
 * Holds one bot racer: its cursor and trail views, a speed that starts at zero, a display name and
 * an avatar tag. Equality and the hash are value-based over all five fields.
 */
package app.cosmetic.preview;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.core.HashCodes;


public final class Bot {
    public final View cursor;
    public final View trail;
    /**
     * Speed is the only mutable field, and it takes part in equals and hashCode. Changing it on a
     * Bot already stored in a hashed collection changes that Bot's hash.
     */
    public double speed;
    public final String name;
    public final String avatarFullTag;

    public Bot(View cursor, View trail, String name, String avatarFullTag) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        Intrinsics.checkNotNullParameter(trail, "trail");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(avatarFullTag, "avatarFullTag");
        this.cursor = cursor;
        this.trail = trail;
        this.speed = 0.0;
        this.name = name;
        this.avatarFullTag = avatarFullTag;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Bot)) {
            return false;
        }
        Bot bot = (Bot) other;
        if (!Intrinsics.areEqual(this.cursor, bot.cursor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trail, bot.trail)) {
            return false;
        }
        // Double.compare treats NaN as equal to itself and tells 0.0 apart from -0.0, which
        // matches the doubleToLongBits hash below.
        if (Double.compare(this.speed, bot.speed) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, bot.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatarFullTag, bot.avatarFullTag)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = this.cursor.hashCode() * 31;
        int result2 = (this.trail.hashCode() + result) * 31;
        // Folds the 64-bit speed into an int by XORing its high and low halves, the same way
        // Double.hashCode does.
        long speedBits = Double.doubleToLongBits(this.speed);
        int result3 = HashCodes.mix((result2 + (int) (speedBits ^ speedBits >>> 32)) * 31, 31, this.name);
        return this.avatarFullTag.hashCode() + result3;
    }

    public String toString() {
        return "Bot(cursor=" + this.cursor + ", trail=" + this.trail + ", speed=" + this.speed + ", name=" + this.name + ", avatarFullTag=" + this.avatarFullTag + ')';
    }
}
