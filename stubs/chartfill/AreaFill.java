// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
// the fill formatter of a line data set (DefaultFillFormatter).
package chartfill;

public final class AreaFill {
    public final int kind;

    public AreaFill(int kind) {
        this.kind = kind;
    }
}
