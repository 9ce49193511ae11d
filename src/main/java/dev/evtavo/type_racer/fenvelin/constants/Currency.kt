package dev.evtavo.type_racer.fenvelin.constants

/**
 * The currency an item is paid in; displayName is the word shown in shop messages.
 */
enum class Currency(val displayName: String) {
    /**
     * displayName is user-facing text. Renaming a constant does not change it, and the reverse
     * holds too.
     */
    GOLD("Gold"),
    GEMS("Gems")
}
