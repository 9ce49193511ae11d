/*
 * Models a priced unlockable avatar that pairs its price with a Currency and names its drawable.
 */
package dev.evtavo.type_racer.fenvelin.models

import dev.evtavo.type_racer.fenvelin.constants.Currency

data class Avatar(
    override val name: String,
    override val description: String,
    val price: Int,
    val currency: Currency,
    val drawableName: String
) : UnlockableItem() {
    override val type = UnlockableType.AVATAR
}
