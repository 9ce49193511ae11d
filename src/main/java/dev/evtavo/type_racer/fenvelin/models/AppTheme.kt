/*
 * Models an unlockable app theme that holds a resource id and has no price.
 */
package dev.evtavo.type_racer.fenvelin.models

data class AppTheme(
    override val name: String,
    override val description: String,
    val resourceId: String
) : UnlockableItem() {
    override val type = UnlockableType.APP_THEME
}
