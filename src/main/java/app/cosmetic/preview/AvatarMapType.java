package app.cosmetic.preview;

import dev.evtavo.type_racer.fenvelin.models.Avatar;

import java.util.Map;

import reflection.TypeCapture;

/**
 * Keeps the Avatar map type available at runtime.
 */
public final class AvatarMapType extends TypeCapture<Map<String, Avatar>> {
}
