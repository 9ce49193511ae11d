package app.fenvelin;

/** What a challenge measures; StatsAdapter maps the ordinals in this order. */
public enum ChallengeType {
    /**
     * Reordering or inserting entries shifts the ordinals StatsAdapter reads; append new types at
     * the end.
     */
    RACES_COMPLETED,
    WORDS_TYPED_TOTAL,
    WPM_SINGLE_RACE,
    WPM_AND_ACCURACY,
    MULTIPLAYER_STREAK
}
