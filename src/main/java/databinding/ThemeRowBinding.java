package databinding;

/** Binding of the theme card: first the preview image, then the red, forest and gold swatches. */
public final class ThemeRowBinding {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    /**
     * All four views are plain Objects, so a wrong order shows up only as a failed cast.
     */
    public ThemeRowBinding(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }
}
