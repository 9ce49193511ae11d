package app.cosmetic.preview;

import java.util.List;

import reflection.TypeCapture;

/**
 * Keeps the List of String type for words available at runtime.
 */
public final class WordsListType extends TypeCapture<List<String>> {
}
