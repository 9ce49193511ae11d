package dev.evtavo.type_racer.utils;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Small helpers of the old screens: value hashing, emoji from code points and button effects. */
public final class AppUtils {
    private static MessageDigest digest;

    private AppUtils() {
    }

    /** Prepares the SHA-256 digest used by hash(). */
    public static void init() {
        // SHA-256 must be offered by every Java platform, so the exception path is not expected to
        // run.
        if (digest == null) {
            try {
                digest = MessageDigest.getInstance("SHA-256");
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** SHA-256 of the text as lowercase hex. */
    public static String hash(String text) {
        init();
        // digest() also resets the digest, so each call hashes only its own text.
        byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // %02x keeps leading zeros and prints negative bytes unsigned, so the result is always
            // 64 characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    public static String getEmoji(int codePoint) {
        // Character.toChars throws IllegalArgumentException for an invalid code point. Above
        // U+FFFF it returns a surrogate pair.
        return new String(Character.toChars(codePoint));
    }

    /** Makes the animator pulse the button (slightly larger and back, forever). */
    public static void setupButtonAnimation(ObjectAnimator animator, Button button) {
        animator.setTarget(button);
        // Scale 1.05 is 5% larger. REVERSE shrinks it back, so one pulse takes 1.6 s, 800 ms each
        // way.
        animator.setValues(PropertyValuesHolder.ofFloat("scaleX", 1f, 1.05f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 1.05f));
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
    }

    /** Runs the animation on the view, repeating forever. */
    public static void runAnimation(Animation animation, View view) {
        // This overrides any duration and repeat count already set on the animation.
        animation.setDuration(1500);
        animation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(animation);
    }
}
