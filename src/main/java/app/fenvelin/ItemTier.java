package app.fenvelin;

/** The kind of reward a challenge grants. */
public enum ItemTier {
    /**
     * Entry order fixes the ordinals; append new kinds at the end to keep existing ones stable.
     */
    GOLD,
    GEM,
    TITLE
}
