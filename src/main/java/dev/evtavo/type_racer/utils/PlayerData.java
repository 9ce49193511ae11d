/*
 * Maps each player setting and stat to a fixed key in a Preferences instance that it creates from
 * the context and keeps. Every getter reads the store fresh, and every setter writes through at
 * once with apply, so separate instances see each other's writes. List getters return newly parsed
 * lists, so a caller must pass a changed list back to its setter for the change to persist.
 */
package dev.evtavo.type_racer.utils;

import android.content.Context;

import dev.evtavo.type_racer.Preferences;

import java.util.ArrayList;

/**
 * The old app's player data and settings, kept in Preferences. The bundle flags "win"/"win2"
 * (false = bought) and the played-games count are the keys the new home screen reads on its first
 * start.
 */
public class PlayerData {
    private final Preferences prefs;

    public PlayerData(Context context) {
        prefs = new Preferences(context);
    }

    /**
     * Defaults to 0 when unset; ThemeUtils wraps any value into its colour table with floorMod.
     */
    public int getThemeId() { return prefs.getInt("theme_id"); }

    public boolean isTutorialShown() { return prefs.getBoolean("tutorial_shown", false); }
    public void setTutorialShown(boolean shown) { prefs.putBoolean("tutorial_shown", shown); }

    public int getCoins() { return prefs.getInt("coins"); }
    public void setCoins(int coins) { prefs.putInt("coins", coins); }
    // The Pro bundle gives unlimited coins.
    public boolean hasUnlimitedCoins() { return isProOwned(); }

    /**
     * Absent keys read as true, so a fresh install owns neither bundle; the setters only write
     * false, so nothing in this class takes ownership away.
     */
    public boolean isBaseOwned() { return !prefs.getBoolean("win", true); }
    public void setBaseOwned() { prefs.putBoolean("win", false); }
    public boolean isProOwned() { return !prefs.getBoolean("win2", true); }
    public void setProOwned() { prefs.putBoolean("win2", false); }

    /**
     * Sound and vibration default to on, and notifications and font default to off, when their
     * keys are absent.
     */
    public boolean isSoundOn() { return prefs.getBoolean("sound_on", true); }
    public void setSoundOn(boolean on) { prefs.putBoolean("sound_on", on); }
    public boolean isVibrateOn() { return prefs.getBoolean("vibrate_on", true); }
    public void setVibrateOn(boolean on) { prefs.putBoolean("vibrate_on", on); }
    public boolean isNotificationOn() { return prefs.getBoolean("notification_on", false); }
    public void setNotificationOn(boolean on) { prefs.putBoolean("notification_on", on); }
    // The font setting switches the race text to the large size.
    public boolean isFontOn() { return prefs.getBoolean("font_on", false); }
    public void setFontOn(boolean on) { prefs.putBoolean("font_on", on); }

    public int getPreservedValue() { return prefs.getInt("preserved_value"); }
    public void setPreservedValue(int value) { prefs.putInt("preserved_value", value); }
    public void setResetFlag(boolean reset) { prefs.putBoolean("reset_flag", reset); }

    // The best speed is "best_ris", which the reminder notification shows.
    public double getRecord() { return prefs.getDouble("best_ris", 0.0); }
    /**
     * Stored through putDouble as raw long bits; record_hash is a separate key that changes only
     * through setRecordHash.
     */
    public void setRecord(double record) { prefs.putDouble("best_ris", record); }
    public void setRecordHash(String hash) { prefs.putString("record_hash", hash); }

    public ArrayList<Double> getAccuracyHistory() { return prefs.getDoubleList("accuracy_history"); }
    /**
     * Writes JSON with a new Gson through putString, in the format that Preferences.getDoubleList
     * reads back.
     */
    public void setAccuracyHistory(ArrayList<Double> history) { prefs.putString("accuracy_history", new com.google.gson.Gson().toJson(history)); }
    /**
     * A null average unboxes into putDouble's double parameter and throws NullPointerException.
     */
    public void setAverageAccuracy(Double average) { prefs.putDouble("average_accuracy", average); }
    public double getAccuracyPercentage() { return prefs.getDouble("accuracy_percentage", 0.0); }
    public void setAccuracyPercentage(double percentage) { prefs.putDouble("accuracy_percentage", percentage); }

    public int getRating() { return prefs.getInt("rating"); }
    public void setRating(int rating) { prefs.putInt("rating", rating); }
    public boolean isRatingDisabled() { return prefs.getBoolean("rating_disabled", false); }
    public void setRatingHash(String hash) { prefs.putString("rating_hash", hash); }

    public int getLastPlayedDay() { return prefs.getInt("last_played_day"); }
    public void setLastPlayedDay(int day) { prefs.putInt("last_played_day", day); }
    public int getStreak() { return prefs.getInt("streak"); }
    public void setStreak(int streak) { prefs.putInt("streak", streak); }

    /**
     * Each get returns a freshly parsed list, empty when the key is absent; BundleUnlocker adds
     * new rewards to such a list and hands it to the matching setter to persist.
     */
    public ArrayList<String> getTitles() { return prefs.getStringList("titles"); }
    public void setTitles(ArrayList<String> titles) { prefs.putStringList("titles", titles); }
    public ArrayList<Integer> getAvatars() { return prefs.getIntegerList("avatars"); }
    public void setAvatars(ArrayList<Integer> avatars) { prefs.putIntegerList("avatars", avatars); }
    public ArrayList<Integer> getThemes() { return prefs.getIntegerList("themes"); }
    public void setThemes(ArrayList<Integer> themes) { prefs.putIntegerList("themes", themes); }
}
