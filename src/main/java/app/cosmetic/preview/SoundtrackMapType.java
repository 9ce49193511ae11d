package app.cosmetic.preview;

import dev.evtavo.type_racer.fenvelin.models.Soundtrack;

import java.util.Map;

import reflection.TypeCapture;

/**
 * Keeps the Soundtrack map type available at runtime.
 */
public final class SoundtrackMapType extends TypeCapture<Map<String, Soundtrack>> {
}
