/*
 * Holds the game's unlockable items in six public static maps, each keyed by a short string id,
 * covering soundtracks, avatars, features, titles, multiplayer trail colors and multiplayer
 * cursors. Every map is built once, when the class is initialized, by Kotlin's mapOf, which keeps
 * the pairs in the order written; if an id is repeated, the last pair for that id wins. Other code
 * reads entries by id. For example, UnlockableCatalog reads "ti15" from titles and "mtaqua" from
 * trailColors to build the text for its gifts. If an id it asks for is missing, that lookup gives
 * null, and the gift text begins with the word "null". Soundtracks, avatars, trail colors and
 * cursors are each built with a number and a Currency value, which differ by entry: the LoFi
 * soundtrack uses GEMS, while most others use GOLD.
 */
package app.fenvelin;

import dev.evtavo.type_racer.fenvelin.constants.Currency;
import dev.evtavo.type_racer.fenvelin.models.AppTheme;
import dev.evtavo.type_racer.fenvelin.models.Avatar;
import dev.evtavo.type_racer.fenvelin.models.Features;
import dev.evtavo.type_racer.fenvelin.models.MultiCursors;
import dev.evtavo.type_racer.fenvelin.models.MultiTrailColor;
import dev.evtavo.type_racer.fenvelin.models.Soundtrack;
import dev.evtavo.type_racer.fenvelin.models.Title;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * UnlockableRegistry
 * <p>
 * This class serves as a central repository for all fenvelin.
 * It contains maps, keyed by id, of soundtracks, avatars, features, titles,
 * trail colors and cursors.
 */
public abstract class UnlockableRegistry {
    // Soundtracks
    public static final Map<String, Soundtrack> soundtracks =
            MapsKt.mapOf(
                    new Pair<>("stlofi", new Soundtrack("LoFi", "App Soundtrack - LoFi", 100, Currency.GEMS, "music_lofi.aac")),
                    new Pair<>("stfuturistic", new Soundtrack("Futuristic", "App Soundtrack - Futuristic", 0, Currency.GOLD, "music_futuristic.aac")),
                    new Pair<>("stadventure", new Soundtrack("Adventure", "App Soundtrack - Adventure", 1500, Currency.GOLD, "music_adventure.aac")),
                    new Pair<>("stdramatic", new Soundtrack("Dramatic", "App Soundtrack - Dramatic", 1500, Currency.GOLD, "music_dramatic.mp3"))
            );

    // Avatars
    public static final Map<String, Avatar> avatars =
            MapsKt.mapOf(
                    new Pair<>("avmage", new Avatar("Mage Avatar", "Mage Avatar", 2000, Currency.GOLD, "avatar_mage")),
                    new Pair<>("avdruid", new Avatar("Druid Avatar", "Druid Avatar", 2000, Currency.GOLD, "avatar_druid")),
                    new Pair<>("avknowledgeable", new Avatar("Knowledgeable Avatar", "Knowledgeable Avatar", 1500, Currency.GOLD, "avatar_knowledgeable")),
                    new Pair<>("avpaladin", new Avatar("Paladin Avatar", "Paladin Avatar", 2500, Currency.GOLD, "avatar_paladin")),
                    new Pair<>("avqueen", new Avatar("Queen Avatar", "Queen Avatar", 1500, Currency.GOLD, "avatar_queen")),
                    new Pair<>("avangel", new Avatar("Angel Avatar", "Angel Avatar", 2200, Currency.GOLD, "avatar_angel")),
                    new Pair<>("avcat", new Avatar("Cat Avatar", "Cat Avatar", 1500, Currency.GOLD, "avatar_cat")),
                    new Pair<>("avwizard", new Avatar("Wizard Avatar", "Wizard Avatar", 2000, Currency.GOLD, "avatar_wizard")),
                    new Pair<>("avstarter", new Avatar("Starter Avatar", "Starter Avatar", 0, Currency.GOLD, "avatar_starter"))
            );


    // Features
    public static final Map<String, Features> features =
            MapsKt.mapOf(
                    new Pair<>("fe_multi", new Features("Multiplayer Mode", "A new Game mode, Multiplayer!", "ic_button_multi")),
                    new Pair<>("fe_tower", new Features("Tower Mode", "A new Game mode, Tower Mode!", "ic_button_multi"))
            );

    // Titles
    public static final Map<String, Title> titles =
            MapsKt.mapOf(
                    new Pair<>("ti1", new Title("Title1", "New Title - Beginner Typist", "Beginner Typist")),
                    new Pair<>("ti2", new Title("Title2", "New Title - Novice Typist", "Novice Typist")),
                    new Pair<>("ti15", new Title("Title15", "New Title - Runescribe Typist", "Runescribe")),
                    new Pair<>("ti3", new Title("Title3", "New Title - Assistant Typist", "Assistant Typist")),
                    new Pair<>("ti4", new Title("Title4", "New Title - Average Typist", "Average Typist")),
                    new Pair<>("ti5", new Title("Title5", "New Title - Challenger Typist", "Challenger Typist")),
                    new Pair<>("ti6", new Title("Title6", "New Title - Unstoppable Typist", "Unstoppable Typist")),
                    new Pair<>("ti16", new Title("Title16", "New Title - Adept Typist", "Adept Typist")),
                    new Pair<>("ti7", new Title("Title7", "New Title - Master Typist", "Master Typist")),
                    new Pair<>("ti8", new Title("Title8", "New Title - Captain Typist", "Captain Typist")),
                    new Pair<>("ti9", new Title("Title9", "New Title - Champion Typist", "Champion Typist")),
                    new Pair<>("ti10", new Title("Title10", "New Title - Gladiator Typist", "Gladiator Typist")),
                    new Pair<>("ti11", new Title("Title11", "New Title - Typing Lord", "Typing Lord")),
                    new Pair<>("ti12", new Title("Title12", "New Title - God Typist", "God Typist")),
                    new Pair<>("ti13", new Title("Title13", "New Title - Relentless Typist", "Relentless Typist")),
                    new Pair<>("ti14", new Title("Title14", "New Title - Flawless King", "Flawless King")),
                    new Pair<>("ti17", new Title("Title17", "New Title - Young Writer", "Young Writer")),
                    new Pair<>("ti18", new Title("Title18", "New Title - Storyteller", "Storyteller")),
                    new Pair<>("ti19", new Title("Title19", "New Title - Swift Typist", "Swift Typist")),
                    new Pair<>("ti20", new Title("Title20", "New Title - Speed Demon", "Speed Demon")),
                    new Pair<>("ti21", new Title("Title21", "New Title - Arcane Typist", "Arcane Typist"))
            );


    // Multiplayer Trail Colors
    public static final Map<String, MultiTrailColor> trailColors =
            MapsKt.mapOf(
                    new Pair<>("mtblue", new MultiTrailColor("Blue", "Multiplayer Trail - Blue", "trail_blue", 300, Currency.GOLD)),
                    new Pair<>("mtgold", new MultiTrailColor("Gold", "Multiplayer Trail - Gold", "trail_gold", 300, Currency.GOLD)),
                    new Pair<>("mtforest", new MultiTrailColor("Forest", "Multiplayer Trail - Forest", "trail_forest", 300, Currency.GOLD)),
                    new Pair<>("mtred", new MultiTrailColor("Fire", "Multiplayer Trail - Fire", "trail_fire", 300, Currency.GOLD)),
                    new Pair<>("mtviolet", new MultiTrailColor("Violet", "Multiplayer Trail - Violet", "trail_violet", 300, Currency.GOLD)),
                    new Pair<>("mtpink", new MultiTrailColor("Pink", "Multiplayer Trail - Pink", "trail_pink", 300, Currency.GOLD)),
                    new Pair<>("mtblack", new MultiTrailColor("Black", "Multiplayer Trail - Black", "trail_black", 300, Currency.GOLD)),
                    new Pair<>("mtaqua", new MultiTrailColor("Aqua", "Multiplayer Trail - Aqua", "trail_aqua", 300, Currency.GOLD)),
                    new Pair<>("mtorange", new MultiTrailColor("Orange", "Multiplayer Trail - Orange", "trail_orange", 300, Currency.GOLD))
            );


    // Multiplayer Custom Cursors
    public static final Map<String, MultiCursors> cursors =
            MapsKt.mapOf(
                    new Pair<>("mcrocket", new MultiCursors("Rocket", "Multiplayer Cursor - Rocket", "cursor_rocket", 500, Currency.GOLD)),
                    new Pair<>("mcalien", new MultiCursors("Alien", "Multiplayer Cursor - Alien", "cursor_alien", 500, Currency.GOLD)),
                    new Pair<>("mcspaceman", new MultiCursors("Spaceman", "Multiplayer Cursor - Spaceman", "cursor_spaceman", 500, Currency.GOLD)),
                    new Pair<>("mcbee", new MultiCursors("Bee", "Multiplayer Cursor - Bee", "cursor_bee", 500, Currency.GOLD)),
                    new Pair<>("mcdragon", new MultiCursors("Dragon", "Multiplayer Cursor - Dragon", "cursor_dragon", 100, Currency.GEMS)),
                    new Pair<>("mcmage", new MultiCursors("Mage", "Multiplayer Cursor - Mage", "cursor_mage", 1000, Currency.GOLD)),
                    new Pair<>("mcknight", new MultiCursors("Knight", "Multiplayer Cursor - Knight", "cursor_knight", 500, Currency.GOLD)),
                    new Pair<>("mcturtle", new MultiCursors("Turtle", "Multiplayer Cursor - Turtle", "cursor_turtle", 800, Currency.GOLD))
            );

    // App Themes (built but not kept)
    static {
        MapsKt.mapOf(
                new Pair<>("at1", new AppTheme("App Theme 1", "A cool avatar for your profile.", "path_to_avatar1.png")),
                new Pair<>("at2", new AppTheme("App Theme 2", "Express yourself with this avatar.", "path_to_avatar2.png"))
        );
    }
}
