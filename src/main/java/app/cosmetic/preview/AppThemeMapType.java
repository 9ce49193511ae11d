/*
 * Carries the full generic type Map<String, AppTheme> so Gson can deserialize into it.
 */
package app.cosmetic.preview;

import dev.evtavo.type_racer.fenvelin.models.AppTheme;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class AppThemeMapType extends TypeToken<Map<String, AppTheme>> {
}
