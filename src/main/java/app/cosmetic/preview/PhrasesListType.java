/*
 * Carries the generic type List<String> so Gson can deserialize string lists into it.
 */
package app.cosmetic.preview;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class PhrasesListType extends TypeToken<List<String>> {
}
