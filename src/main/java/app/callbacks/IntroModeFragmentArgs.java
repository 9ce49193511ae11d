/*
 * Wraps one navigation argument, an int stored in a Bundle under the key "matchType", in a value
 * object whose equality, hash code and text form all depend only on that int.
 */
package app.callbacks;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class IntroModeFragmentArgs implements NavArgs {
    public final int matchType;

    public IntroModeFragmentArgs(int matchType) {
        this.matchType = matchType;
    }

    public static final IntroModeFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(IntroModeFragmentArgs.class.getClassLoader());
        // A bundle without a "matchType" entry falls back to 1, so an empty bundle still produces
        // a usable object.
        int matchType = bundle.containsKey("matchType") ? bundle.getInt("matchType") : 1;
        return new IntroModeFragmentArgs(matchType);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IntroModeFragmentArgs)) {
            return false;
        }
        return this.matchType == ((IntroModeFragmentArgs) other).matchType;
    }

    @Override
    public final int hashCode() {
        return this.matchType;
    }

    @Override
    public final String toString() {
        return new StringBuilder("IntroModeFragmentArgs(matchType=").append(this.matchType).append(')').toString();
    }
}
