package app.cosmetic.preview;

import android.content.Context;

import dev.evtavo.type_racer.model.Match;

import dev.evtavo.type_racer.model.Phrase;

import runtime.Checks;

import store.AppSettings;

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
        Checks.checkParameter(context, "context");
        Checks.checkParameter(settings, "settings");
        Checks.checkParameter(phrase, "phrase");
        this.buffer = context;
        this.matchId = matchId;
        this.queue = engine;
        this.phraseLength = phrase.getText().length();
        this.match = new Match(matchId, 0.0, 0.0, 0, 0, 0, 0, 0, phrase);
        this.ticker = new CaptionTrack();
    }
}
