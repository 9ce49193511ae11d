/*
 * Carries the generic type Map<String, Avatar> so Gson can deserialize into it.
 */
package app.cosmetic.preview;

import dev.evtavo.type_racer.fenvelin.models.Avatar;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class AvatarMapType extends TypeToken<Map<String, Avatar>> {
}
