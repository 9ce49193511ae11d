/*
 * Models an unlockable feature that has a drawable name but no price.
 */
package dev.evtavo.type_racer.fenvelin.models

data class Features(
    override val name: String,
    override val description: String,
    val drawableName: String
) : UnlockableItem() {
    override val type = UnlockableType.FEATURE
}
