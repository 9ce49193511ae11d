// Stand-in for the unserved tooltip ("guide view") library: where the tooltip sits.
package i.a.a.a.c;

public enum b_2 {
    /** Just below the target view. */
    auto
}
