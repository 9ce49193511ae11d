/*
 * Carries the generic type Map<String, MultiCursors> so Gson can deserialize into it.
 */
package app.cosmetic.preview;

import dev.evtavo.type_racer.fenvelin.models.MultiCursors;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class MultiCursorsMapType extends TypeToken<Map<String, MultiCursors>> {
}
