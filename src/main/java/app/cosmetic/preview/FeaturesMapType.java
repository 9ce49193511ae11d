/*
 * Carries the generic type Map<String, Features> so Gson can deserialize into it.
 */
package app.cosmetic.preview;

import dev.evtavo.type_racer.fenvelin.models.Features;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class FeaturesMapType extends TypeToken<Map<String, Features>> {
}
