/*
 * Carries the generic type Map<String, Title> so Gson can deserialize into it.
 */
package app.cosmetic.preview;

import dev.evtavo.type_racer.fenvelin.models.Title;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class TitleMapType extends TypeToken<Map<String, Title>> {
}
