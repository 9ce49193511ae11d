package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's key-value store: SharedPreferences holding plain values and JSON objects (the player
 * under "new_player", the settings under "new_setting").
 */
public final class Database {
    /** The app-wide database, set by HomePageActivity before anything reads it. */
    public static Database db;

    public final SharedPreferences primary;
    /**
     * Player goes through PlayerTypeAdapter. Every other type uses Gson's default field mapping.
     */
    private final Gson gson = new com.google.gson.GsonBuilder().registerTypeAdapter(dev.evtavo.type_racer.model.Player.class, new app.cosmetic.preview.PlayerTypeAdapter()).create();

    /** mask is the Kotlin default-argument mask of the original constructor: bit 1 keeps the default store name. */
    public Database(Context context, int mask) {
        // The store name is the package name plus "_db". MODE_PRIVATE keeps it readable only by
        // this app.
        primary = context.getSharedPreferences(context.getPackageName() + "_db", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // apply returns before the disk write. Reads in this process see the value at once, but a
        // process killed right after may lose it.
        primary.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        primary.edit().putBoolean(key, value).apply();
    }

    /** The object stored as JSON under key, or null when nothing is stored there. */
    public <T> T get(Class<T> type, String key) {
        return gson.fromJson(primary.getString(key, null), type);
    }
}
