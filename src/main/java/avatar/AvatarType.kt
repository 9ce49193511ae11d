package avatar

import dev.evtavo.type_racer.R

/**
 * The avatars by their unlock tag: the picture shown for each, as a drawable and as a URI that an
 * image loader can fetch.
 */
enum class AvatarType(@JvmField val tag: String, @JvmField val drawableRes: Int, drawableName: String) {
    /**
     * Tags must be unique, since fromTag returns the first entry whose tag matches.
     */
    STARTER("avstarter", R.drawable.avatar_starter, "avatar_starter"),
    MAGE("avmage", R.drawable.avatar_mage, "avatar_mage"),
    DRUID("avdruid", R.drawable.avatar_druid, "avatar_druid"),
    KNOWLEDGEABLE("avknowledgeable", R.drawable.avatar_knowledgeable, "avatar_knowledgeable"),
    PALADIN("avpaladin", R.drawable.avatar_paladin, "avatar_paladin"),
    QUEEN("avqueen", R.drawable.avatar_queen, "avatar_queen"),
    ANGEL("avangel", R.drawable.avatar_angel, "avatar_angel"),
    CAT("avcat", R.drawable.avatar_cat, "avatar_cat"),
    WIZARD("avwizard", R.drawable.avatar_wizard, "avatar_wizard");

    /**
     * drawableName must equal the drawable's resource file name, or this URI points at nothing.
     */
    @JvmField
    val url: String = "android.resource://dev.evtavo.type_racer/drawable/$drawableName"

    companion object {
        /** An unknown tag gets the starter avatar. */
        @JvmStatic
        fun fromTag(tag: String?): AvatarType = entries.firstOrNull { it.tag == tag } ?: STARTER
    }
}
