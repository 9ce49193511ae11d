// Stand-in for the unserved tooltip ("guide view") library: how the tooltip is dismissed.
package i.a.a.a.c;

public enum a_2 {
    /** A tap anywhere on the screen dismisses the tooltip. */
    anywhere
}
