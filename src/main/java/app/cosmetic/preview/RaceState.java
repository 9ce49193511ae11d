package app.cosmetic.preview;

import android.content.Context;

import dev.evtavo.type_racer.model.Match;

import dev.evtavo.type_racer.model.Phrase;

import kotlin.jvm.internal.Intrinsics;

import store.AppSettings;
/* Out of the build: imports of the library code kept in comments below.
import java.util.ArrayDeque;
import media.ByteSource;
import parsing.ByteParser;
*/

/**
 * The state of one race over a phrase: context (buffer), engine (queue), match, rating table
 * (ticker), start time, game type (matchId) and phrase length.
 */
public final class RaceState {
    public final Object buffer;
    public Object ticker;
    public final Object queue;
    public long elapsedMillis;
    public int matchId;
    public final Object match;
    public int phraseLength;

    public RaceState(Context context, AppSettings settings, Phrase phrase, int matchId, GameEngine engine) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(phrase, "phrase");
        // In this form buffer holds the context and queue holds the engine.
        this.buffer = context;
        this.matchId = matchId;
        this.queue = engine;
        this.phraseLength = phrase.getText().length();
        this.match = new Match(matchId, 0.0, 0.0, 0, 0, 0, 0, 0, phrase);
        this.ticker = new CaptionTrack();
    }

    /* Out of the build: the byte-reader form, library code that nothing in this app constructs; its types are not in this project.
    // Reads count bytes and combines them big-endian into a long.
    public long readLong(ByteSource source, int count) {
        // Only valid on an instance from the no-argument constructor, where buffer is an
        // eight-byte array.
        byte[] bytes = (byte[]) this.buffer;
        source.readFully(bytes, 0, count);
        long value = 0;
        for (int index = 0; index < count; index++) {
            value = (value << 8) | (bytes[index] & 255);
        }
        return value;
    }

    public RaceState() {

        this.buffer = new byte[8];
        this.queue = new ArrayDeque();
        this.match = new ByteParser();
    }
    */
}
