/*
 * Carries the generic type Map<String, Soundtrack> so Gson can deserialize into it.
 */
package app.cosmetic.preview;

import dev.evtavo.type_racer.fenvelin.models.Soundtrack;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class SoundtrackMapType extends TypeToken<Map<String, Soundtrack>> {
}
