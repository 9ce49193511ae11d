package app.analytics;

/** Shop purchase events; name() is the logged event name. */
public enum UnlockCategory {
    /**
     * Renaming a constant changes the logged event name.
     */
    AVATARS,
    CURSORS,
    TRAILS,
    SOUNDTRACKS,
    GEMS
}
