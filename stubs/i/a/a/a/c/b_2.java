// Stand-in for the unserved tooltip ("guide view") library: where the tooltip sits.
package i.a.a.a.c;

public enum b_2 {
    /** Below the target when there is room, else above it. */
    auto,
    center
}
