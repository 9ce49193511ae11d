package app.cosmetic.preview;

import java.util.List;

import reflection.TypeCapture;

/**
 * Keeps the List of String type for bot names available at runtime.
 */
public final class BotNamesListType extends TypeCapture<List<String>> {
}
