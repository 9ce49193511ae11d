// Stand-in for the guide view library (not served here): how the tooltip is dismissed.
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum DismissType {
    /** A tap anywhere on the screen dismisses the tooltip. */
    anywhere
}
