package home;

/**
 * How long a banner message stays on screen before it slides away.
 */
public enum MessagePriority {
    /**
     * Values are milliseconds: SHORT is 2 s, MEDIUM 3.5 s, SUPER_LONG 6 s.
     */
    SHORT(2000L),
    MEDIUM(3500L),
    SUPER_LONG(6000L);

    public final long delayMillis;

    MessagePriority(long delayMillis) {
        this.delayMillis = delayMillis;
    }
}
