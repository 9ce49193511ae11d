/*
 * Models a priced unlockable multi-cursor item with a drawable name, a price and its Currency.
 */
package dev.evtavo.type_racer.fenvelin.models

import dev.evtavo.type_racer.fenvelin.constants.Currency

data class MultiCursors(
    override val name: String,
    override val description: String,
    val drawableName: String,
    val price: Int,
    val currency: Currency
) : UnlockableItem() {
    /**
     * Declared in the class body, so type is left out of this data class's equals, hashCode and
     * toString.
     */
    override val type = UnlockableType.MULTI_CURSOR
}
