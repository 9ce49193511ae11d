/*
 * Holds the result of one race: speed, accuracy, rewards, multiplayer rank and rating change, and
 * the phrase typed.
 */
package dev.evtavo.type_racer.model

data class Match(
    var type: Int = TYPE_MATCH_MAIN,
    var wpm: Double = 0.0,
    var accuracy: Double = 0.0,
    var multiRatingChange: Int = 0,
    var goldEarned: Int = 0,
    var gemsEarned: Int = 0,
    var xpEarned: Int = 0,
    var multiPosition: Int = 0,
    var phrase: Phrase,
) {
    /**
     * These are the codes used in type, and a new Match defaults to the main type.
     */
    companion object {
        const val TYPE_MATCH_MAIN: Int = 1
        const val TYPE_MATCH_TOWER: Int = 2
        const val TYPE_MATCH_MULTI: Int = 3
        const val TYPE_MATCH_STORIES: Int = 4
    }
}
