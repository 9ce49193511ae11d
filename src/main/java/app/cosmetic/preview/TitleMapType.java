package app.cosmetic.preview;

import dev.evtavo.type_racer.fenvelin.models.Title;

import java.util.Map;

import reflection.TypeCapture;

/**
 * Keeps the Title map type available at runtime.
 */
public final class TitleMapType extends TypeCapture<Map<String, Title>> {
}
