// Stand-in for the guide view library (not served here): where the tooltip sits.
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum Gravity {
    /** Just below the target view. */
    auto
}
