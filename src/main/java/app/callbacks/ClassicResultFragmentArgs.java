/*
 * Carries the thirteen values the classic result screen is opened with, and rebuilds them from a
 * navigation Bundle. fromBundle is the only place that validates anything. It reads each key in a
 * fixed order and throws IllegalArgumentException at the first one that is missing, or that is
 * null for a String. The constructor stores whatever it is given. equals, hashCode and toString
 * cover every field, so two instances built from bundles holding the same values compare equal and
 * print alike.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.core.HashCodes;



/**
 * Typed navigation arguments for the classic result screen. All twelve are required and the
 * strings must not be null; wpm is kept as a String, not a number. xpGained (the race's XP) is
 * optional and defaults to 0.
 */
public final class ClassicResultFragmentArgs implements NavArgs {
    public final float accuracy;
    public final String author;
    public final int gems;
    public final int gold;
    public final int level;
    public final int matchType;
    public final String sourceType;
    public final String ssn;
    public final String text;
    public final String title;
    public final String universeName;
    public final String wpm;
    public final int xpGained;

    /**
     * Parameters come in a different order from the field declarations, with text first and
     * xpGained last, so positional callers must follow this list. No value is checked here: a null
     * String is stored as is, and hashCode later needs text to be non-null.
     */
    public ClassicResultFragmentArgs(String text, String ssn, String title, String author, String sourceType, String universeName, int matchType, String wpm, float accuracy, int gold, int gems, int level, int xpGained) {
        this.text = text;
        this.ssn = ssn;
        this.title = title;
        this.author = author;
        this.sourceType = sourceType;
        this.universeName = universeName;
        this.matchType = matchType;
        this.wpm = wpm;
        this.accuracy = accuracy;
        this.gold = gold;
        this.gems = gems;
        this.level = level;
        this.xpGained = xpGained;
    }

    /**
     * Keys are checked in this order: text, ssn, title, author, sourceType, universeName,
     * matchType, wpm, accuracy, gold, gems, level. Only the first problem is reported, so a bundle
     * lacking both ssn and level fails with the message about ssn.
     */
    public static final ClassicResultFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read so that parcelled values in the bundle are
        // unmarshalled with the loader that knows this app's classes.
        bundle.setClassLoader(ClassicResultFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("text")) {
            String string = bundle.getString("text");
            // Each String key gets two checks with different messages. A missing key means the
            // argument was never passed, while a present key holding null reports a null passed
            // for a non-null argument.
            if (string != null) {
                if (bundle.containsKey("ssn")) {
                    String string2 = bundle.getString("ssn");
                    if (string2 != null) {
                        if (bundle.containsKey("title")) {
                            String string3 = bundle.getString("title");
                            if (string3 != null) {
                                if (bundle.containsKey("author")) {
                                    String string4 = bundle.getString("author");
                                    if (string4 != null) {
                                        if (bundle.containsKey("sourceType")) {
                                            String string5 = bundle.getString("sourceType");
                                            if (string5 != null) {
                                                if (bundle.containsKey("universeName")) {
                                                    String string6 = bundle.getString("universeName");
                                                    if (string6 != null) {
                                                        if (bundle.containsKey("matchType")) {
                                                            // containsKey has to come first for the numeric
                                                            // keys, because Bundle.getInt returns 0 for an
                                                            // absent key. Without it, a missing matchType would
                                                            // silently become 0 instead of throwing.
                                                            int i = bundle.getInt("matchType");
                                                            if (bundle.containsKey("wpm")) {
                                                                String string7 = bundle.getString("wpm");
                                                                if (string7 != null) {
                                                                    if (bundle.containsKey("accuracy")) {
                                                                        // The same rule applies to the float: getFloat
                                                                        // yields 0.0f for a missing key, so the presence
                                                                        // test is what makes accuracy required.
                                                                        float f = bundle.getFloat("accuracy");
                                                                        if (bundle.containsKey("gold")) {
                                                                            int i2 = bundle.getInt("gold");
                                                                            if (bundle.containsKey("gems")) {
                                                                                int i3 = bundle.getInt("gems");
                                                                                if (bundle.containsKey("level")) {
                                                                                    // level is read straight into the constructor call
                                                                                    // after its key check. Example: a bundle holding
                                                                                    // every required key but no xpGained yields xpGained
                                                                                    // 0, while one holding xpGained 40 passes 40
                                                                                    // through.
                                                                                    return new ClassicResultFragmentArgs(string, string2, string3, string4, string5, string6, i, string7, f, i2, i3, bundle.getInt("level"), bundle.containsKey("xpGained") ? bundle.getInt("xpGained") : 0);
                                                                                }
                                                                                throw new IllegalArgumentException("Required argument \"level\" is missing and does not have an android:defaultValue");
                                                                            }
                                                                            throw new IllegalArgumentException("Required argument \"gems\" is missing and does not have an android:defaultValue");
                                                                        }
                                                                        throw new IllegalArgumentException("Required argument \"gold\" is missing and does not have an android:defaultValue");
                                                                    }
                                                                    throw new IllegalArgumentException("Required argument \"accuracy\" is missing and does not have an android:defaultValue");
                                                                }
                                                                throw new IllegalArgumentException("Argument \"wpm\" is marked as non-null but was passed a null value.");
                                                            }
                                                            throw new IllegalArgumentException("Required argument \"wpm\" is missing and does not have an android:defaultValue");
                                                        }
                                                        throw new IllegalArgumentException("Required argument \"matchType\" is missing and does not have an android:defaultValue");
                                                    }
                                                    throw new IllegalArgumentException("Argument \"universeName\" is marked as non-null but was passed a null value.");
                                                }
                                                throw new IllegalArgumentException("Required argument \"universeName\" is missing and does not have an android:defaultValue");
                                            }
                                            throw new IllegalArgumentException("Argument \"sourceType\" is marked as non-null but was passed a null value.");
                                        }
                                        throw new IllegalArgumentException("Required argument \"sourceType\" is missing and does not have an android:defaultValue");
                                    }
                                    throw new IllegalArgumentException("Argument \"author\" is marked as non-null but was passed a null value.");
                                }
                                throw new IllegalArgumentException("Required argument \"author\" is missing and does not have an android:defaultValue");
                            }
                            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
                        }
                        throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Argument \"ssn\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"ssn\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue");
    }

    /**
     * Compares the Strings with Intrinsics.areEqual, which also treats two nulls as equal, and the
     * ints with ==. It returns false at the first field that differs.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassicResultFragmentArgs)) {
            return false;
        }
        ClassicResultFragmentArgs classicResultFragmentArgs = (ClassicResultFragmentArgs) obj;
        if (!Intrinsics.areEqual(this.text, classicResultFragmentArgs.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ssn, classicResultFragmentArgs.ssn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, classicResultFragmentArgs.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.author, classicResultFragmentArgs.author)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceType, classicResultFragmentArgs.sourceType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.universeName, classicResultFragmentArgs.universeName)) {
            return false;
        }
        if (this.matchType != classicResultFragmentArgs.matchType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wpm, classicResultFragmentArgs.wpm)) {
            return false;
        }
        // Float.compare, not ==, decides accuracy. Two NaN values count as equal and 0.0f differs
        // from -0.0f, which keeps equals consistent with the raw bits hashCode uses.
        if (Float.compare(this.accuracy, classicResultFragmentArgs.accuracy) != 0) {
            return false;
        }
        if (this.gold != classicResultFragmentArgs.gold) {
            return false;
        }
        if (this.gems != classicResultFragmentArgs.gems) {
            return false;
        }
        if (this.level != classicResultFragmentArgs.level) {
            return false;
        }
        if (this.xpGained != classicResultFragmentArgs.xpGained) {
            return false;
        }
        return true;
    }

    /**
     * Folds all thirteen fields into one int with a multiply-by-31 chain, handing the String steps
     * to HashCodes.mix; int overflow simply wraps around.
     */
    @Override
    public int hashCode() {
        // text.hashCode() is called directly, so a null text (possible only through the
        // constructor) makes this throw NullPointerException. matchType is added to the mixed
        // result before it is multiplied by 31 and wpm is mixed in.
        int h = HashCodes.mix((HashCodes.mix(HashCodes.mix(HashCodes.mix(HashCodes.mix(HashCodes.mix(this.text.hashCode() * 31, 31, this.ssn), 31, this.title), 31, this.author), 31, this.sourceType), 31, this.universeName) + this.matchType) * 31, 31, this.wpm);
        // accuracy enters as its raw float bits added to h, and each int field then follows with a
        // multiply by 31. Example: with h = 0, accuracy 0.0f (bits 0), gold 1, and gems, level and
        // xpGained all 0, the result is ((1*31+0)*31+0)*31+0 = 29791.
        return ((((Float.floatToIntBits(this.accuracy) + h) * 31 + this.gold) * 31 + this.gems) * 31 + this.level) * 31 + this.xpGained;
    }

    /**
     * Prints every field in constructor order as name=value pairs, e.g.
     * ClassicResultFragmentArgs(text=..., ssn=..., ..., xpGained=0). Strings appear unquoted and a
     * null prints as null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ClassicResultFragmentArgs(text=");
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
        sb.append(", matchType=");
        sb.append(this.matchType);
        sb.append(", wpm=");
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
}
