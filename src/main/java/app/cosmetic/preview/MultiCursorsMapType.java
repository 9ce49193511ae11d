package app.cosmetic.preview;

import dev.evtavo.type_racer.fenvelin.models.MultiCursors;

import java.util.Map;

import reflection.TypeCapture;

/**
 * Keeps the MultiCursors map type available at runtime.
 */
public final class MultiCursorsMapType extends TypeCapture<Map<String, MultiCursors>> {
}
