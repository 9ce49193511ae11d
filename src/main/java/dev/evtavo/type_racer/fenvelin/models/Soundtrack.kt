/*
 * Models a priced unlockable soundtrack that is found through a file path string rather than a
 * drawable.
 */
package dev.evtavo.type_racer.fenvelin.models

import dev.evtavo.type_racer.fenvelin.constants.Currency

data class Soundtrack(
    override val name: String,
    override val description: String,
    val price: Int,
    val currency: Currency,
    val filePath: String
) : UnlockableItem() {
    override val type = UnlockableType.SOUNDTRACK
}
