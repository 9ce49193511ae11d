package store;

/**
 * The player's settings, stored as JSON under "new_setting". One field per switch of the settings
 * screen, in the order of the switch kinds of SettingsSwitchListener: 1 effectsEnabled, 0
 * musicEnabled, 2 hapticsEnabled, 3 showHints, 4 largeText.
 */
public final class AppSettings {
    /**
     * A field missing from the stored JSON keeps Java's default of false.
     */
    public boolean effectsEnabled;
    public boolean musicEnabled;
    public boolean hapticsEnabled;
    public boolean showHints;
    public boolean largeText;
}
