/*
 * Takes the finished race from the race engine as a Kotlin two-argument function and moves the
 * owning game fragment to its result screen. The navigation action is built from the Match's
 * phrase and scores and from the player's current level. kind decides both how fragment is cast
 * and which action is used, so the two must be given together; the second argument is never read.
 */
package actions;

import androidx.navigation.fragment.NavHostFragment;

import app.callbacks.MainToResultAction;
import app.callbacks.StoryToResultAction;
import app.callbacks.TowerToResultAction;

import dev.evtavo.type_racer.GameClassicFragment;
import dev.evtavo.type_racer.GameMultiFragment;
import dev.evtavo.type_racer.GameStoryFragment;
import dev.evtavo.type_racer.GameTowerFragment;
import dev.evtavo.type_racer.model.Match;
import dev.evtavo.type_racer.model.Phrase;
import dev.evtavo.type_racer.model.PlayerSingleton;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The race engine's end-of-race callback, invoked with the finished Match and the bots: kind 2
 * opens the classic result (with the race's XP), kind 3
 * opens the multiplayer result, kind 4 the story result and kind 5 the tower result.
 */
public final class FragmentFunction implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction; any kind other than 2, 3 and 4 takes the tower branch.
     */
    public final int kind;
    /**
     * Must be the fragment class that kind expects, or the cast in invoke throws
     * ClassCastException.
     */
    public final Object fragment;

    public FragmentFunction(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object match, Object bots) {
        // Every branch returns Unit.INSTANCE, which is what a Kotlin caller expects from a
        // function with no result.
        switch (this.kind) {
            case 2: {
                GameClassicFragment classic = (GameClassicFragment) this.fragment;
                Match m = (Match) match;
                Phrase p = m.getPhrase();
                if (classic.isAdded()) {
                    // WPM is formatted to one decimal, so 72.46 becomes "72.5", and accuracy is
                    // narrowed to float for the action's argument.
                    NavHostFragment.findNavController(classic).navigate(new MainToResultAction(p.getText(), p.getSsn(),
                            p.getTitle(), p.getAuthor(), p.getSourceType(), p.getUniverseName(),
                            String.format("%.1f", m.getWpm()), (float) m.getAccuracy(), m.getGoldEarned(),
                            m.getGemsEarned(), PlayerSingleton.player.getLevel(), m.getXpEarned()));
                }
                return Unit.INSTANCE;
            }
            // The multiplayer fragment navigates on its own and reads nothing from the Match here.
            case 3:
                ((GameMultiFragment) this.fragment).navigateFromGame();
                return Unit.INSTANCE;
            case 4: {
                GameStoryFragment story = (GameStoryFragment) this.fragment;
                Match m = (Match) match;
                Phrase p = m.getPhrase();
                // Only while the race is the current screen, so a late call after leaving does nothing.
                if (story.isAdded()) {
                    NavHostFragment.findNavController(story).navigate(new StoryToResultAction(p.getText(), p.getSsn(),
                            p.getTitle(), p.getAuthor(), p.getSourceType(), p.getUniverseName(),
                            String.format("%.1f", m.getWpm()), (float) m.getAccuracy(), m.getGoldEarned(),
                            m.getGemsEarned(), PlayerSingleton.player.getLevel(), m.getXpEarned()));
                }
                return Unit.INSTANCE;
            }
            // Every remaining kind, 5 included, is treated as the tower race, with the same
            // arguments as the classic and story actions.
            default: {
                GameTowerFragment tower = (GameTowerFragment) this.fragment;
                Match m = (Match) match;
                Phrase p = m.getPhrase();
                if (tower.isAdded()) {
                    NavHostFragment.findNavController(tower).navigate(new TowerToResultAction(p.getText(), p.getSsn(),
                            p.getTitle(), p.getAuthor(), p.getSourceType(), p.getUniverseName(),
                            String.format("%.1f", m.getWpm()), (float) m.getAccuracy(), m.getGoldEarned(),
                            m.getGemsEarned(), PlayerSingleton.player.getLevel(), m.getXpEarned()));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
