package databinding;

/**
 * Binding of the rewards page: first is the root ConstraintLayout, second the RecyclerView list,
 * third the TabLayout.
 */
public final class RewardsBinding {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    /**
     * All three views and kind are plain Objects, so callers must cast each one before use.
     */
    public RewardsBinding(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}
