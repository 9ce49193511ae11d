/*
 * Mutable data holder of nine numeric stats, all defaulting to zero; data-class equality compares
 * every field.
 */
package dev.evtavo.type_racer.model

data class PlayerQuickStats(
	var totalSpeed: Double = 0.0,
	var averageSpeed: Double = 0.0,
	var wpmRecord: Double = 0.0,
	var totalAccuracy: Double = 0.0,
	var numGames: Int = 0,
	var numWordsTyped: Int = 0,
	var currentMultiWinStreak: Int = 0,
	var recordMultiWinStreak: Int = 0,
	var bestAccuracyChallenge: Double = 0.0,
)
