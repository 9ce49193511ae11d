/*
 * Carries the generic type List<String> so Gson can deserialize into it.
 */
package app.cosmetic.preview;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class BotNamesListType extends TypeToken<List<String>> {
}
