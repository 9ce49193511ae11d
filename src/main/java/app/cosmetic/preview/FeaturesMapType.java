package app.cosmetic.preview;

import dev.evtavo.type_racer.fenvelin.models.Features;

import java.util.Map;

import reflection.TypeCapture;

/**
 * Keeps the Features map type available at runtime.
 */
public final class FeaturesMapType extends TypeCapture<Map<String, Features>> {
}
