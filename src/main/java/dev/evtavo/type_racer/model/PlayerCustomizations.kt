/*
 * Mutable data holder of five string tags, each falling back to a fixed default when omitted.
 */
package dev.evtavo.type_racer.model

data class PlayerCustomizations(
	var titleTag: String = "ti1",
	var soundtrackTag: String = "stfuturistic",
	var avatarTag: String = "avstarter",
	var trailColorTag: String = "mtblue",
	var cursorTag: String = "mcrocket",
)
