/*
 * Models an unlockable title that holds a string value and has no price.
 */
package dev.evtavo.type_racer.fenvelin.models

data class Title(
    override val name: String,
    override val description: String,
    val value: String
) : UnlockableItem() {
    override val type = UnlockableType.TITLE
}
