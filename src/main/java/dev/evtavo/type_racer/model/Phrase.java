/*
 * Holds one typing phrase and its source details: number, text, source type, title, author, ssn,
 * universe name, language code and an optional note. String fields start as empty strings, and
 * every setter rejects null, so they never become null through this class. `equals`, `hashCode`
 * and `toString` all use every field except note. Two phrases that differ only in note therefore
 * compare equal and hash alike.
 */
package dev.evtavo.type_racer.model;

import kotlin.jvm.internal.Intrinsics;

public final class Phrase {
    /**
     * Values for the language field; its initial value 1 is `LANGUAGE_ENGLISH`.
     */
    public static final int LANGUAGE_ENGLISH = 1;
    public static final int LANGUAGE_ITALIAN = 2;
    public static final int LANGUAGE_INDONESIAN = 3;

    /**
     * The companion object declares no members.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    /**
     * Number, universe name and language take part in `equals` and `hashCode` together with the
     * string fields.
     */
    private int number = 0;
    private String text = "";
    private String sourceType = "";
    private String title = "";
    private String author = "";
    private String ssn = "";
    private String universeName = "";
    private int language = 1;
    /** Note shown with some phrases (fifth column of the phrase data); not part of equality. */
    private String note = "";

    public final String getNote() {
        return this.note;
    }

    public final void setNote(String note) {
        Intrinsics.checkNotNullParameter(note, "<set-?>");
        this.note = note;
    }


    /**
     * The argument is not stored, so every field keeps its initializer; `new Phrase(5)` equals
     * `new Phrase(0)` until setters change something.
     */
    public Phrase(int i) {
    }

    public final String getAuthor() {
        return this.author;
    }

    public final String getSourceType() {
        return this.sourceType;
    }

    public final String getSsn() {
        return this.ssn;
    }

    public final String getText() {
        return this.text;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Phrase)) {
            return false;
        }
        Phrase phrase = (Phrase) obj;
        // `areEqual` compares by `equals` and tolerates null, and the field order matches the one
        // `hashCode` combines.
        return this.number == phrase.number && Intrinsics.areEqual(this.text, phrase.text) && Intrinsics.areEqual(this.sourceType, phrase.sourceType) && Intrinsics.areEqual(this.title, phrase.title) && Intrinsics.areEqual(this.author, phrase.author) && Intrinsics.areEqual(this.ssn, phrase.ssn) && Intrinsics.areEqual(this.universeName, phrase.universeName) && this.language == phrase.language;
    }

    public final String getUniverseName() {
        return this.universeName;
    }

    public final void setAuthor(String author) {
        // Throwing on null keeps the field non-null, so `hashCode` can call `hashCode()` on it
        // directly.
        Intrinsics.checkNotNullParameter(author, "<set-?>");
        this.author = author;
    }

    public final void setSourceType(String sourceType) {
        Intrinsics.checkNotNullParameter(sourceType, "<set-?>");
        this.sourceType = sourceType;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, wrapping on int overflow;
        // with all defaults every term is 0, giving 0 * 31 + language = 1.
        return (((((((this.number * 31 + this.text.hashCode()) * 31 + this.sourceType.hashCode()) * 31 + this.title.hashCode()) * 31 + this.author.hashCode()) * 31 + this.ssn.hashCode()) * 31 + this.universeName.hashCode()) * 31) + this.language;
    }

    public final void setSsn(String ssn) {
        Intrinsics.checkNotNullParameter(ssn, "<set-?>");
        this.ssn = ssn;
    }

    public final void setText(String text) {
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        this.text = text;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    @Override
    public final String toString() {
        // The note is left out here, as it is in `equals` and `hashCode`.
        return new StringBuilder("Phrase(number=").append(this.number).append(", text=").append(this.text)
                .append(", sourceType=").append(this.sourceType).append(", title=").append(this.title).append(", author=")
                .append(this.author).append(", ssn=").append(this.ssn).append(", universeName=").append(this.universeName)
                .append(", language=").append(this.language).append(')').toString();
    }
}
