package app.cosmetic.preview;

import dev.evtavo.type_racer.fenvelin.models.MultiTrailColor;

import java.util.Map;

import reflection.TypeCapture;

/**
 * Keeps the MultiTrailColor map type available at runtime.
 */
public final class MultiTrailColorMapType extends TypeCapture<Map<String, MultiTrailColor>> {
}
