package app.cosmetic.preview;

import android.content.Context;

import dev.evtavo.type_racer.model.Match;

import java.util.ArrayDeque;

import store.AppSettings;
import gamedata.Phrase;
import media.ByteSource;
import parsing.ByteParser;
import runtime.Checks;

/**
 * The fields are shared by two uses: a race over a phrase, and a byte reader.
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
        Checks.checkParameter(context, "context");
        Checks.checkParameter(settings, "settings");
        Checks.checkParameter(phrase, "phrase");
        // In this form buffer holds the context and queue holds the engine.
        this.buffer = context;
        this.matchId = matchId;
        this.queue = engine;
        this.phraseLength = phrase.text.length();
        this.match = new Match(matchId, 0.0, 0.0, 0, 0, 0, 0, 0, phrase, 254, null);
        this.ticker = new CaptionTrack();
    }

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
}
