/*
 * Wraps one private SharedPreferences file named from the package name plus "_db" and writes every
 * value with apply, so saves return before reaching disk. Doubles are stored as long bits and
 * lists as Gson JSON strings. Getters fall back to 0, false or a given default.
 */
package dev.evtavo.type_racer;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The old app's key-value store. It uses the same preferences file as storage.Database, so the
 * new home screen can read what the old screens saved.
 */
public class Preferences {
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public Preferences(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName() + "_db", Context.MODE_PRIVATE);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        // A missing key reads as 0, so a stored 0 and an absent key look the same.
        return prefs.getInt(key, 0);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    // Doubles are kept as their raw long bits, so no precision is lost.
    public void putDouble(String key, double value) {
        prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public double getDouble(String key, double defaultValue) {
        // contains is checked first because the fallback long 0 would decode to 0.0 rather than
        // the caller's default; a key holding a non-long value makes getLong throw
        // ClassCastException.
        if (!prefs.contains(key)) return defaultValue;
        return Double.longBitsToDouble(prefs.getLong(key, 0));
    }

    public void putStringList(String key, ArrayList<String> list) {
        putString(key, gson.toJson(list));
    }

    public ArrayList<String> getStringList(String key) {
        // A missing key gives a null string, which Gson parses to null and which becomes an empty
        // list here; malformed JSON throws JsonSyntaxException.
        ArrayList<String> list = gson.fromJson(prefs.getString(key, null), new TypeToken<ArrayList<String>>() {}.getType());
        return list != null ? list : new ArrayList<>();
    }

    public void putIntegerList(String key, ArrayList<Integer> list) {
        putString(key, gson.toJson(list));
    }

    public ArrayList<Integer> getIntegerList(String key) {
        ArrayList<Integer> list = gson.fromJson(prefs.getString(key, null), new TypeToken<ArrayList<Integer>>() {}.getType());
        return list != null ? list : new ArrayList<>();
    }

    public ArrayList<Double> getDoubleList(String key) {
        ArrayList<Double> list = gson.fromJson(prefs.getString(key, null), new TypeToken<ArrayList<Double>>() {}.getType());
        return list != null ? list : new ArrayList<>();
    }

    /**
     * Removes every key in the file, not only the keys this class wrote.
     */
    public void clear() {
        prefs.edit().clear().apply();
    }
}
