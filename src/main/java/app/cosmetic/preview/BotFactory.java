/*
 * Builds up to three bot racers for the host GameEngine from the bot_names.txt asset and the
 * avatar registry. invoke reads every line of the asset into a list and shuffles it, then shuffles
 * the registry's avatar entries and makes three draws from them through
 * GameEngine.Companion.pickRandomItem, passing the same index holder each time. A slot gets a Bot
 * only when its draw returned a pair and both its cursor and trail views are non-null. Names are
 * taken in shuffled order, and the name index advances only when a bot is made. Checked exceptions
 * from opening or reading the asset are rethrown unchecked.
 */
package app.cosmetic.preview;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;


import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.fenvelin.UnlockableRegistry;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;

public final class BotFactory implements Function0<Object> {
    /**
     * Supplies the context whose assets hold the names file.
     */
    public final GameEngine host;

    /**
     * Each slot has a cursor and trail pair. If either view is null, that slot gets no bot.
     */
    public final View firstCursor;
    public final View firstTrail;

    public final View secondCursor;
    public final View secondTrail;

    public final View thirdCursor;
    public final View thirdTrail;

    public BotFactory(GameEngine host, View firstCursor, View firstTrail, View secondCursor, View secondTrail, View thirdCursor, View thirdTrail) {
        this.host = host;
        this.firstCursor = firstCursor;
        this.firstTrail = firstTrail;
        this.secondCursor = secondCursor;
        this.secondTrail = secondTrail;
        this.thirdCursor = thirdCursor;
        this.thirdTrail = thirdTrail;
    }

    @Override
    public Object invoke() {
        try {
            // Throws if the asset cannot be opened, and the outer catch rethrows that exception.
            final InputStream inputStream = host.context.getAssets().open("bot_names.txt");
            Intrinsics.checkNotNullExpressionValue(inputStream, "open(...)");
            final InputStreamReader reader = new InputStreamReader(inputStream, Charsets.UTF_8);
            final BufferedReader bufferedReader = new BufferedReader(reader, 8192);
            final ArrayList names = new ArrayList();
            try {
                Sequence namesSequence = TextStreamsKt.lineSequence(bufferedReader);

                // constrainOnce makes the line sequence single-use, and the loop walks it only
                // once.
                Iterator it = SequencesKt.constrainOnce(namesSequence).iterator();
                while (it.hasNext()) {
                    String name = (String) it.next();
                    Intrinsics.checkNotNullParameter(name, "it");
                    names.add(name);
                }
            } catch (final Throwable throwable) {
                // Closes the reader and attaches any failure from closing as suppressed to the
                // original throwable, then lets the original propagate.
                try {
                    throw throwable;
                } finally {
                    CloseableKt.closeFinally(bufferedReader, throwable);
                }
            }

            // Reached only on the success path, because the failure path has already closed the
            // reader in the finally above.
            bufferedReader.close();

            // Copied into a new list before shuffling, so each invoke gets its own random name
            // order.
            final List botNames = CollectionsKt.toMutableList((java.util.Collection) names);
            Collections.shuffle(botNames);

            Set avatars = ((Map) UnlockableRegistry.avatars).entrySet();
            Intrinsics.checkNotNullParameter(avatars, "<this>");
            List mutableList = CollectionsKt.toMutableList((java.util.Collection) avatars);
            Collections.shuffle(mutableList);
            final ArrayList botAvatarsFullTag = new ArrayList(mutableList);

            // The same holder is passed to all three draws below.
            final Ref.IntRef sliceIdx = new Ref.IntRef();

            // Counts the bots made so far. With the modulo, a file shorter than three lines wraps
            // around: with two names, the third bot reuses the first shuffled name. An empty file
            // makes size zero, so the modulo throws ArithmeticException.
            int nameIdx = 0;

            final Bot firstBot;
            Pair botAvatar = GameEngine.Companion.pickRandomItem(botAvatarsFullTag, sliceIdx);
            if (botAvatar != null) {
                // Only the pair's first element is used, cast to String as the avatar tag.
                final String avatarFullTag = (String) botAvatar.getFirst();

                // The draw above happens even when this slot's views are missing, so a skipped
                // slot still uses up a draw.
                if (firstCursor != null && firstTrail != null) {
                    firstBot = new Bot(
                            firstCursor,
                            firstTrail,
                            (String) botNames.get(nameIdx % botNames.size()),
                            avatarFullTag
                    );
                    nameIdx += 1;
                } else {
                    firstBot = null;
                }
            } else {
                firstBot = null;
            }

            final Bot secondBot;
            botAvatar = GameEngine.Companion.pickRandomItem(botAvatarsFullTag, sliceIdx);
            if (botAvatar != null) {
                final String avatarFullTag = (String) botAvatar.getFirst();

                if (secondCursor != null && secondTrail != null) {
                    secondBot = new Bot(
                            secondCursor,
                            secondTrail,
                            (String) botNames.get(nameIdx % botNames.size()),
                            avatarFullTag
                    );
                    nameIdx += 1;
                } else {
                    secondBot = null;
                }
            } else {
                secondBot = null;
            }

            final Bot thirdBot;
            botAvatar = GameEngine.Companion.pickRandomItem(botAvatarsFullTag, sliceIdx);
            if (botAvatar != null) {
                final String avatarFullTag = (String) botAvatar.getFirst();


                // Unlike the first two slots, this one does not advance nameIdx, because no slot
                // follows it.
                if (thirdCursor != null && thirdTrail != null) {
                    thirdBot = new Bot(
                            thirdCursor,
                            thirdTrail,
                            (String) botNames.get(nameIdx % botNames.size()),
                            avatarFullTag
                    );
                } else {
                    thirdBot = null;
                }
            } else {
                thirdBot = null;
            }

            // Up to three bots, in slot order; skipped slots are left out, so every bot read later
            // (speed, lanes) is a real one.
            return CollectionsKt.listOfNotNull(new Bot[]{
                    firstBot,
                    secondBot,
                    thirdBot
            });
        } catch (Throwable thrown) {
            // Rethrows every failure, including checked IOException, as the same object without
            // wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to a type variable is unchecked, so the original throwable propagates
        // unchanged. The RuntimeException return type only lets callers write throw before the
        // call.
        throw (T) thrown;
    }
}
