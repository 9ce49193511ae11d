package app.cosmetic.preview;

import dev.evtavo.type_racer.fenvelin.models.AppTheme;

import java.util.Map;

import reflection.TypeCapture;

/**
 * Keeps the AppTheme map type available at runtime.
 */
public final class AppThemeMapType extends TypeCapture<Map<String, AppTheme>> {
}
