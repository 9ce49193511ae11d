/*
 * Carries the generic type Map<String, MultiTrailColor> so Gson can deserialize into it.
 */
package app.cosmetic.preview;

import dev.evtavo.type_racer.fenvelin.models.MultiTrailColor;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class MultiTrailColorMapType extends TypeToken<Map<String, MultiTrailColor>> {
}
