/*
 * Carries the generic type List<String> so Gson can deserialize word lists into it.
 */
package app.cosmetic.preview;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class WordsListType extends TypeToken<List<String>> {
}
