/*
 * Converts a Player to and from JSON for Gson. Writing hands the player to a separate plain Gson
 * instance, which builds a JSON tree and streams it out. Reading walks the object one field name
 * at a time. It starts from a default Player, sets scalar fields through setters and replaces the
 * contents of each list or map with the parsed value. Null, unknown or failing fields are logged
 * to Crashlytics and skipped, so one bad field does not abort the whole player.
 */
package app.cosmetic.preview;

import dev.evtavo.type_racer.model.Match;
import dev.evtavo.type_racer.model.Player;
import dev.evtavo.type_racer.model.PlayerCustomizations;
import dev.evtavo.type_racer.model.PlayerQuickStats;
import dev.evtavo.type_racer.fenvelin.models.AppTheme;
import dev.evtavo.type_racer.fenvelin.models.Avatar;
import dev.evtavo.type_racer.fenvelin.models.Features;
import dev.evtavo.type_racer.fenvelin.models.MultiCursors;
import dev.evtavo.type_racer.fenvelin.models.MultiTrailColor;
import dev.evtavo.type_racer.fenvelin.models.Soundtrack;
import dev.evtavo.type_racer.fenvelin.models.Title;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapter is raw, so write receives Object and casts it, and read returns Object; both paths
 * handle Player only.
 */
public final class PlayerTypeAdapter extends TypeAdapter {
    /**
     * A plain Gson with nothing registered on it, including this adapter. It builds the tree on
     * write and parses nested lists, maps and objects on read.
     */
    public final Gson gson = new Gson();

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // A non-null value that is not a Player makes this cast throw ClassCastException.
        Player player = (Player) value;
        // A null player is written as the JSON null literal, but read turns that literal into a
        // new default Player, so null does not survive a round trip.
        if (player == null) {
            out.nullValue();
            return;
        }

        // Serialize into a JSON tree first, then write the single resulting element.
        /* Out of the build: the library's own code for this step, which the toJsonTree call below leaves to the real library; its types are not in this project.
        U5.o_2 treeWriter = new U5.o_2();
        this.gson.j(player, Player.class, treeWriter);
        ArrayList stack = treeWriter.E;
        */
        // After the tree writer finishes, its open-container stack must be empty. Anything left
        // over means the element was never closed, so writing it would produce partial JSON.
        /* Out of the build: the library's own code for this step, which the call below leaves to the real library; its types are not in this project.
        if (!stack.isEmpty()) {
            throw new IllegalStateException("Expected one JSON element but was " + stack);
        }
        */
        JsonElement tree = this.gson.toJsonTree(player, Player.class);
        // The finished tree is streamed into the caller's writer as one element.
        this.gson.toJson(tree, out);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // Token code 9 is a JSON null.
        if (reader.peek() == JsonToken.NULL) {
            // The null token must be consumed here, or the reader would still stand on it for the
            // caller.
            reader.nextNull();
            FirebaseCrashlytics.getInstance()
                    .log("PlayerTypeAdapter: Encountered null for entire Player object in JSON. Returning new Player().");
            // Both return paths of read give a non-null Player, even when the whole JSON value is
            // null.
            return new Player(); // Return a default non-null Player
        }

        // If the value is not an object, for example an array, this throws out of read, because it
        // sits outside the per-field try.
        reader.beginObject();
        final Player player = new Player(); // Start with a default Player object (which has initialized lists/maps)

        // hasNext turns false at the closing brace, which ends the field loop.
        while (reader.hasNext()) {
            final String name = reader.nextName();

            // If a field's value is itself null in the JSON, skip it.
            // The Player object's field will retain its default (usually empty/0.0)
            // initialization.
            if (reader.peek() == JsonToken.NULL) {
                // The null must be consumed before continue, because the next nextName call would
                // fail while a value token is still pending.
                reader.nextNull();
                FirebaseCrashlytics.getInstance()
                        .log("PlayerTypeAdapter: Field '" + name + "' was null in JSON. Skipping.");
                continue;
            }

            // The try covers one field at a time. A failure in one field keeps the fields set
            // before it, and reading goes on with the fields after it.
            try {
                // Switching on String.hashCode picks a candidate case, and the equals check inside
                // it guards against another name with the same hash. A mismatch breaks out to the
                // unknown-field path. A null name maps to -1, which no case uses, so it is handled
                // as unknown too.
                switch (name == null ? -1 : name.hashCode()) {
                    case 1645358251:
                        if (name.equals("claimedChallenges")) {
                            // getType returns a generic Type, which tells Gson the list's element
                            // type; a raw List class could not carry it.
                            final var type = new PhrasesListType().getType();
                            // Clearing first makes the JSON value replace the defaults instead of
                            // adding to them. If the key appears twice, with [a] and then [b],
                            // only b remains. If parsing throws after the clear, the list stays
                            // empty.
                            player.getClaimedChallenges().clear();
                            final List<String> newList = (List<String>) this.gson.fromJson(reader, type);
                            // A null result falls back to an empty list, so addAll is never given
                            // null.
                            player.getClaimedChallenges().addAll(newList != null ? newList : new ArrayList<>());
                            continue;
                        }
                        break;
                    case 951550186:
                        if (name.equals("claimedChallengesForBanner")) {
                            final var type = new BotNamesListType().getType();
                            player.getClaimedChallengesForBanner().clear();
                            final List<String> newList = (List<String>) this.gson.fromJson(reader, type);
                            player.getClaimedChallengesForBanner().addAll(newList != null ? newList : new ArrayList<>());
                            continue;
                        }
                        break;
                    case -1047193428:
                        if (name.equals("claimedRatingRewards")) {
                            final var type = new WordsListType().getType();
                            player.getClaimedRatingRewards().clear();
                            final List<String> newList = (List<String>) this.gson.fromJson(reader, type);
                            player.getClaimedRatingRewards().addAll(newList != null ? newList : new ArrayList<>());
                            continue;
                        }
                        break;
                    case 3169028:
                        if (name.equals("gems")) {
                            // nextInt throws for values that are not whole ints, such as 3.5 or
                            // "abc". The catch below then records it and tries to skip the value,
                            // so gems keeps its earlier value.
                            player.setGems(reader.nextInt());
                            continue;
                        }
                        break;
                    case 3178592:
                        if (name.equals("gold")) {
                            player.setGold(reader.nextInt());
                            continue;
                        }
                        break;
                    case 1637263315:
                        if (name.equals("customization")) {
                            PlayerCustomizations value = (PlayerCustomizations) this.gson.fromJson(reader,
                                    TypeToken.get(PlayerCustomizations.class));
                            player.setCustomization(
                                    value != null ? value : new PlayerCustomizations());
                            continue;
                        }
                        break;
                    case -606543808:
                        if (name.equals("unlockedFeatures")) {
                            final var type = new FeaturesMapType().getType();
                            // As with the lists, the default map is emptied and then refilled, so
                            // the JSON entries replace the defaults. A parse failure after the
                            // clear leaves the map empty.
                            player.getUnlockedFeatures().clear();
                            final Map<String, Features> newMap = (Map<String, Features>) this.gson.fromJson(reader, type);
                            // A null result falls back to an empty LinkedHashMap, so putAll is
                            // never given null.
                            player.getUnlockedFeatures().putAll(newMap != null ? newMap : new LinkedHashMap<>());
                            continue;
                        }
                        break;
                    case -1670014092:
                        if (name.equals("unlockedSoundtracks")) {
                            final var type = new SoundtrackMapType().getType();
                            player.getUnlockedSoundtracks().clear();
                            final Map<String, Soundtrack> newMap = (Map<String, Soundtrack>) this.gson.fromJson(reader, type);
                            player.getUnlockedSoundtracks().putAll(newMap != null ? newMap : new LinkedHashMap<>());
                            continue;
                        }
                        break;
                    case 299875047:
                        if (name.equals("unlockedMultiCursors")) {
                            final var type = new MultiCursorsMapType().getType();
                            player.getUnlockedMultiCursors().clear();
                            final Map<String, MultiCursors> newMap = (Map<String, MultiCursors>) this.gson.fromJson(reader, type);
                            player.getUnlockedMultiCursors().putAll(newMap != null ? newMap : new LinkedHashMap<>());
                            continue;
                        }
                        break;
                    case -2076553952:
                        if (name.equals("unlockedMultiTrailColors")) {
                            final var type = new MultiTrailColorMapType().getType();
                            player.getUnlockedMultiTrailColors().clear();
                            final Map<String, MultiTrailColor> newMap = (Map<String, MultiTrailColor>) this.gson.fromJson(reader, type);
                            player.getUnlockedMultiTrailColors().putAll(newMap != null ? newMap : new LinkedHashMap<>());
                            continue;
                        }
                        break;
                    case 314528168:
                        if (name.equals("unlockedAppThemes")) {
                            final var type = new AppThemeMapType().getType();
                            player.getUnlockedAppThemes().clear();
                            final Map<String, AppTheme> newMap = (Map<String, AppTheme>) this.gson.fromJson(reader, type);
                            player.getUnlockedAppThemes().putAll(newMap != null ? newMap : new LinkedHashMap<>());
                            continue;
                        }
                        break;
                    case 324559319:
                        if (name.equals("unlockedAvatars")) {
                            final var type = new AvatarMapType().getType();
                            player.getUnlockedAvatars().clear();
                            final Map<String, Avatar> newMap = (Map<String, Avatar>) this.gson.fromJson(reader, type);
                            player.getUnlockedAvatars().putAll(newMap != null ? newMap : new LinkedHashMap<>());
                            continue;
                        }
                        break;
                    case 820070878:
                        if (name.equals("unlockedTitles")) {
                            final var type = new TitleMapType().getType();
                            player.getUnlockedTitles().clear();
                            final Map<String, Title> newMap = (Map<String, Title>) this.gson.fromJson(reader, type);
                            player.getUnlockedTitles().putAll(newMap != null ? newMap : new LinkedHashMap<>());
                            continue;
                        }
                        break;
                    case 102865796:
                        if (name.equals("level")) {
                            player.setLevel(reader.nextInt());
                            continue;
                        }
                        break;
                    case -265713450:
                        if (name.equals("username")) {
                            player.setUsername(reader.nextString());
                            continue;
                        }
                        break;
                    case -938102371:
                        if (name.equals("rating")) {
                            player.setRating(reader.nextInt());
                            continue;
                        }
                        break;
                    case 3832:
                        if (name.equals("xp")) {
                            player.setXp(reader.nextInt());
                            continue;
                        }
                        break;
                    case 840862003:
                        if (name.equals("matches")) {
                            final var type = new MatchListType().getType();
                            player.getMatches().clear();
                            // Each Match is parsed by the plain Gson instance, using the element
                            // type from the token.
                            final List<Match> newList = (List<Match>) this.gson.fromJson(reader, type);
                            player.getMatches().addAll(newList != null ? newList : new ArrayList<>());
                            continue;
                        }
                        break;
                    case 1668569778:
                        if (name.equals("quickStats")) {
                            PlayerQuickStats value = (PlayerQuickStats) this.gson.fromJson(reader,
                                    TypeToken.get(PlayerQuickStats.class));
                            // As with customization, a null result becomes a fresh
                            // PlayerQuickStats.
                            player.setQuickStats(
                                    value != null ? value
                                            : new PlayerQuickStats());
                            continue;
                        }
                        break;
                    default:
                        break;
                }
                // This is reached when no case matched, or when a hash matched but the name
                // differed.
                FirebaseCrashlytics.getInstance()
                        .log("PlayerTypeAdapter: Unknown field '" + name + "' in Player JSON. Skipping.");
                // skipValue consumes the whole value, including any nested objects or arrays, so
                // the next nextName call lines up with the following field.
                reader.skipValue();
            } catch (Exception e) {
                // The original exception is wrapped as the cause and recorded as non-fatal, and
                // reading continues with the next field.
                FirebaseCrashlytics.getInstance()
                        .recordException(new RuntimeException("PlayerTypeAdapter: Error reading field '" + name
                                + "'. Value will be default. Msg: " + e.getMessage(), e));
                // If an error occurs reading a specific field, try to skip its value to avoid
                // stream corruption, unless the reader already stands at the end of an
                // object (token code 4) or an array (token code 2).
                try {
                    if (reader.peek() != JsonToken.END_OBJECT && reader.peek() != JsonToken.END_ARRAY) {
                        reader.skipValue();
                    }
                } catch (Exception skipException) {
                    // A failed skip is recorded but not rethrown, so control goes back to the
                    // loop's next hasNext call.
                    FirebaseCrashlytics.getInstance()
                            .recordException(new RuntimeException(
                                    "PlayerTypeAdapter: Failed to skip value for problematic field '" + name + "'.",
                                    skipException));
                }
            }
        }
        // endObject needs the closing brace as the next token, which is why it runs only after
        // hasNext has returned false.
        reader.endObject();
        return player;
    }
}
