package dev.evtavo.type_racer.fenvelin.models

/**
 * Kind of an unlock or reward: the item kinds of the models, plus the currency rewards.
 */
enum class UnlockableType {
    /**
     * Add new constants at the end: inserting one shifts the ordinal of every later constant.
     */
    APP_THEME,
    AVATAR,
    FEATURE,
    MULTI_CURSOR,
    MULTI_TRAIL_COLOR,
    SOUNDTRACK,
    TITLE,
    GEMS,
    GOLDS,
    GEMS_PREVIOUS_APP
}
