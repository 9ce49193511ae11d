package dev.evtavo.type_racer.fenvelin.models

/**
 * Common base of everything the player can unlock.
 */
abstract class UnlockableItem {
    /**
     * Every subclass must supply name, description and type; none has a default.
     */
    abstract val name: String
    abstract val description: String
    abstract val type: UnlockableType
}
