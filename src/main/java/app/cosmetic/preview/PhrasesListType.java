package app.cosmetic.preview;

import java.util.List;

import reflection.TypeCapture;

/**
 * Keeps the List of String type for phrases available at runtime.
 */
public final class PhrasesListType extends TypeCapture<List<String>> {
}
