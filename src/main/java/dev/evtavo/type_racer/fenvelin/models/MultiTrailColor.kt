/*
 * Models a priced unlockable multi trail color. Its fields match MultiCursors, and only the fixed
 * type tag tells them apart.
 */
package dev.evtavo.type_racer.fenvelin.models

import dev.evtavo.type_racer.fenvelin.constants.Currency

data class MultiTrailColor(
    override val name: String,
    override val description: String,
    val drawableName: String,
    val price: Int,
    val currency: Currency
) : UnlockableItem() {
    override val type = UnlockableType.MULTI_TRAIL_COLOR
}
