/*
 * Carries the generic type List<Match> so Gson can deserialize into it.
 */
package app.cosmetic.preview;

import dev.evtavo.type_racer.model.Match;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class MatchListType extends TypeToken<List<Match>> {
}
