/*
 * Holds the fixed set of challenges and decides which of them the current player's stats satisfy.
 * The static challenges list is built once, when the class is initialized, and titleValue resolves
 * the title-reward names while it is built. isChallengeMet compares one QuickStats figure per
 * ChallengeType with the challenge's targetValue. checkNewChallenges runs that test over the whole
 * list for the PlayerSingleton's player, records each newly met id, shows a banner through
 * HomePageActivity and then saves the player. The Challenge objects, including their mutable
 * isCompleted flag, are shared static instances, not per-player copies, so any change to them is
 * seen by every caller.
 */
package app.fenvelin;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import actions.RewardActionFactory;
import callbacks.CoinRewardAction;

import dev.evtavo.type_racer.HomePageActivity;
import dev.evtavo.type_racer.R;
import dev.evtavo.type_racer.model.Player;
import dev.evtavo.type_racer.model.PlayerSingleton;
import dev.evtavo.type_racer.fenvelin.models.Title;

import java.util.List;
import java.util.Map;

/**
 * Manages the set of available single-race and overall achievement challenges.
 * This object is responsible for defining the list of all challenges and providing
 * utility functions to check if a player has met the criteria for any of them.
 */
public abstract class ChallengeManager {
  /**
   * A list of all possible challenges in the game. Each challenge is defined with a title,
   * description, a target goal (e.g., achieve 50 WPM), and a reward to be granted upon completion.
   */
  public static final List<Challenge> challenges =
      CollectionsKt.listOf(
          new Challenge[] {
          new Challenge(
              "c1",
              "First Steps",
              "Complete 3 races",
              ChallengeType.RACES_COMPLETED,
              3,
              ItemTier.GOLD,
              30,
              new RewardActionFactory(4)),
          new Challenge(
              "c2",
              "Word Builder",
              "Type 1000 letters",
              ChallengeType.WORDS_TYPED_TOTAL,
              1000,
              ItemTier.GOLD,
              40,
              new RewardActionFactory(6)),
          new Challenge(
              "c3",
              titleValue("ti4"),
              "Reach 25 WPM in a race",
              ChallengeType.WPM_SINGLE_RACE,
              25,
              ItemTier.TITLE,
              0,
              new RewardActionFactory(18)),
          new Challenge(
              "c4",
              "Sharp & Speedy",
              "99%+ accuracy with 20+ WPM in a single race",
              ChallengeType.WPM_AND_ACCURACY,
              20,
              ItemTier.GEM,
              3,
              new ChallengeRewardAction(0)),
          new Challenge(
              "c5",
              titleValue("ti5"),
              "Win 2 multiplayer races in a row",
              ChallengeType.MULTIPLAYER_STREAK,
              2,
              ItemTier.TITLE,
              0,
              new ChallengeRewardAction(6)),
          new Challenge(
              "c6",
              "Warming Up",
              "Complete 10 races",
              ChallengeType.RACES_COMPLETED,
              10,
              ItemTier.GOLD,
              50,
              new ChallengeRewardAction(8)),
          new Challenge(
              "c7",
              titleValue("ti17"),
              "Type 3000 letters",
              ChallengeType.WORDS_TYPED_TOTAL,
              3000,
              ItemTier.TITLE,
              0,
              new ChallengeRewardAction(9)),
          new Challenge(
              "c8",
              "Quick Typer",
              "Reach 35 WPM",
              ChallengeType.WPM_SINGLE_RACE,
              35,
              ItemTier.GOLD,
              30,
              new ChallengeRewardAction(10)),
          new Challenge(
              "c9",
              "Precise Runner",
              "99%+ accuracy with 30+ WPM in a single race",
              ChallengeType.WPM_AND_ACCURACY,
              30,
              ItemTier.GOLD,
              40,
              new ChallengeRewardAction(11)),
          new Challenge(
              "c10",
              "Hot Streak",
              "Win 3 multiplayer races in a row",
              ChallengeType.MULTIPLAYER_STREAK,
              3,
              ItemTier.GOLD,
              50,
              new ChallengeRewardAction(12)),
          new Challenge(
              "c11",
              "Daily Racer",
              "Complete 25 races",
              ChallengeType.RACES_COMPLETED,
              25,
              ItemTier.GEM,
              10,
              new RewardActionFactory(15)),
          new Challenge(
              "c12",
              "Fingertip Fury",
              "Type 6000 letters",
              ChallengeType.WORDS_TYPED_TOTAL,
              6000,
              ItemTier.GOLD,
              100,
              new RewardActionFactory(26)),
          new Challenge(
              "c13",
              titleValue("ti19"),
              "Reach 40 WPM",
              ChallengeType.WPM_SINGLE_RACE,
              40,
              ItemTier.TITLE,
              0,
              new ChallengeRewardAction(7)),
          new Challenge(
              "c14",
              "Steady Fingers",
              "99%+ accuracy with 35+ WPM in a single race",
              ChallengeType.WPM_AND_ACCURACY,
              35,
              ItemTier.GOLD,
              50,
              new ChallengeRewardAction(13)),
          new Challenge(
              "c15",
              "Unstoppable",
              "Win 5 multiplayer races in a row",
              ChallengeType.MULTIPLAYER_STREAK,
              5,
              ItemTier.GOLD,
              50,
              new ChallengeRewardAction(14)),
          new Challenge(
              "c16",
              "Road Runner",
              "Complete 50 races",
              ChallengeType.RACES_COMPLETED,
              50,
              ItemTier.GOLD,
              100,
              new ChallengeRewardAction(15)),
          new Challenge(
              "c17",
              "Keyboard Crusher",
              "Type 13000 letters",
              ChallengeType.WORDS_TYPED_TOTAL,
              13000,
              ItemTier.GEM,
              15,
              new ChallengeRewardAction(16)),
          new Challenge(
              "c18",
              "Fast Hands",
              "Reach 45 WPM",
              ChallengeType.WPM_SINGLE_RACE,
              45,
              ItemTier.GOLD,
              60,
              new ChallengeRewardAction(17)),
          new Challenge(
              "c19",
              "Deadly Precision",
              "99%+ accuracy with 40+ WPM in a single race",
              ChallengeType.WPM_AND_ACCURACY,
              40,
              ItemTier.GOLD,
              50,
              new ChallengeRewardAction(18)),
          new Challenge(
              "c20",
              "Domination",
              "Win 6 multiplayer races in a row",
              ChallengeType.MULTIPLAYER_STREAK,
              6,
              ItemTier.GOLD,
              60,
              new RewardActionFactory(5)),
          new Challenge(
              "c21",
              "Mileage Maker",
              "Complete 100 races",
              ChallengeType.RACES_COMPLETED,
              100,
              ItemTier.GEM,
              20,
              new RewardActionFactory(7)),
          new Challenge(
              "c22",
              titleValue("ti18"),
              "Type 25000 letters",
              ChallengeType.WORDS_TYPED_TOTAL,
              25000,
              ItemTier.TITLE,
              0,
              new RewardActionFactory(8)),
          new Challenge(
              "c23",
              "Fast & Furious",
              "Reach 50 WPM",
              ChallengeType.WPM_SINGLE_RACE,
              50,
              ItemTier.GOLD,
              60,
              new RewardActionFactory(9)),
          new Challenge(
              "c24",
              "Laser Focused",
              "99%+ accuracy with 45+ WPM in a single race",
              ChallengeType.WPM_AND_ACCURACY,
              45,
              ItemTier.GOLD,
              50,
              new RewardActionFactory(10)),
          new Challenge(
              "c25",
              "Serial Winner",
              "Win 7 multiplayer races in a row",
              ChallengeType.MULTIPLAYER_STREAK,
              7,
              ItemTier.GOLD,
              65,
              new RewardActionFactory(11)),
          new Challenge(
              "c26",
              "Centurion",
              "Complete 175 races",
              ChallengeType.RACES_COMPLETED,
              175,
              ItemTier.GOLD,
              150,
              new RewardActionFactory(12)),
          new Challenge(
              "c27",
              "Word Monster",
              "Type 40000 letters",
              ChallengeType.WORDS_TYPED_TOTAL,
              40000,
              ItemTier.GOLD,
              200,
              new RewardActionFactory(13)),
          new Challenge(
              "c28",
              "Speed Typist",
              "Reach 55 WPM",
              ChallengeType.WPM_SINGLE_RACE,
              55,
              ItemTier.GOLD,
              65,
              new RewardActionFactory(14)),
          new Challenge(
              "c29",
              "Champion Typist",
              "99%+ accuracy with 50+ WPM in a single race",
              ChallengeType.WPM_AND_ACCURACY,
              50,
              ItemTier.GOLD,
              50,
              new RewardActionFactory(16)),
          new Challenge(
              "c30",
              "Typed to Win",
              "Win 8 multiplayer races in a row",
              ChallengeType.MULTIPLAYER_STREAK,
              8,
              ItemTier.GOLD,
              70,
              new RewardActionFactory(17)),
          new Challenge(
              "c31",
              "Typing Veteran",
              "Complete 300 races",
              ChallengeType.RACES_COMPLETED,
              300,
              ItemTier.GOLD,
              250,
              new RewardActionFactory(19)),
          new Challenge(
              "c32",
              "Manuscript Maker",
              "Type 60,000 letters",
              ChallengeType.WORDS_TYPED_TOTAL,
              60000,
              ItemTier.GEM,
              50,
              new RewardActionFactory(20)),
          new Challenge(
              "c33",
              "Blazing Fingers",
              "Reach 60 WPM",
              ChallengeType.WPM_SINGLE_RACE,
              60,
              ItemTier.GOLD,
              70,
              new RewardActionFactory(21)),
          new Challenge(
              "c34",
              "Elite Accuracy",
              "99%+ accuracy with 55+ WPM in a single race",
              ChallengeType.WPM_AND_ACCURACY,
              55,
              ItemTier.GOLD,
              50,
              new RewardActionFactory(22)),
          new Challenge(
              "c35",
              "Gladiator",
              "Win 9 multiplayer races in a row",
              ChallengeType.MULTIPLAYER_STREAK,
              9,
              ItemTier.GOLD,
              75,
              new RewardActionFactory(23)),
          new Challenge(
              "c36",
              "Iron Racer",
              "Complete 500 races",
              ChallengeType.RACES_COMPLETED,
              500,
              ItemTier.GOLD,
              350,
              new RewardActionFactory(24)),
          new Challenge(
              "c37",
              "Word Giant",
              "Type 90,000 letters",
              ChallengeType.WORDS_TYPED_TOTAL,
              90000,
              ItemTier.GOLD,
              400,
              new RewardActionFactory(25)),
          new Challenge(
              "c38",
              "Typing Machine",
              "Reach 70 WPM",
              ChallengeType.WPM_SINGLE_RACE,
              70,
              ItemTier.GEM,
              20,
              new RewardActionFactory(27)),
          new Challenge(
              "c39",
              "The Perfectionist",
              "99%+ accuracy with 65+ WPM in a single race",
              ChallengeType.WPM_AND_ACCURACY,
              65,
              ItemTier.GOLD,
              50,
              new RewardActionFactory(28)),
          new Challenge(
              "c40",
              "Typing God",
              "Win 10 multiplayer races in a row",
              ChallengeType.MULTIPLAYER_STREAK,
              10,
              ItemTier.GOLD,
              85,
              new CoinRewardAction(1)),
          new Challenge(
              "c41",
              "Marathoner",
              "Complete 750 races",
              ChallengeType.RACES_COMPLETED,
              750,
              ItemTier.GOLD,
              500,
              new ChallengeRewardAction(1)),
          new Challenge(
              "c42",
              "Typing Legend",
              "Type 135,000 letters",
              ChallengeType.WORDS_TYPED_TOTAL,
              135000,
              ItemTier.GOLD,
              500,
              new ChallengeRewardAction(2)),
          new Challenge(
              "c43",
              titleValue("ti20"),
              "Reach 80 WPM",
              ChallengeType.WPM_SINGLE_RACE,
              80,
              ItemTier.TITLE,
              90,
              new ChallengeRewardAction(3)),
          new Challenge(
              "c44",
              titleValue("ti14"),
              "99%+ accuracy with 75+ WPM in a single race",
              ChallengeType.WPM_AND_ACCURACY,
              75,
              ItemTier.TITLE,
              0,
              new ChallengeRewardAction(4)),
          new Challenge(
              "c45",
              "Warlord Typer",
              "Win 12 multiplayer races in a row",
              ChallengeType.MULTIPLAYER_STREAK,
              12,
              ItemTier.GOLD,
              100,
              new ChallengeRewardAction(5))});

  /**
   * Looks up the display value of a title by its key.
   * @return the title's value, or an empty string if the title or its value is missing.
   */
  private static String titleValue(String key) {
    // The registry map is read while the static challenges list is still being built, so a key
    // that is absent at that moment leaves that challenge with an empty title for good. The
    // resulting String is fixed into the Challenge, so later changes to the registry never reach
    // it. The raw Map lookup is cast straight to Title, so a value of any other type stored under
    // the key throws ClassCastException during class initialization.
    Title title = (Title) ((Map) UnlockableRegistry.titles).get(key);
    String value;
    // Assigning inside the condition calls getValue only when title is non-null; the short-circuit
    // || keeps a missing entry from being dereferenced.
    if (title == null || (value = title.getValue()) == null) {
      // Both the missing-key case and the null-value case land here, so a Challenge title built
      // through this method is never null. For example, a key the registry lacks yields an empty
      // title instead of failing the static initializer.
      value = "";
    }
    return value;
  }

  /**
   * Checks whether a specific challenge has been met based on the player's current stats.
   * @param challenge The {@link Challenge} to check.
   * @param player The {@link Player} whose stats are checked.
   * @return `true` if the player has met the challenge's goal, `false` otherwise.
   */
  public static boolean isChallengeMet(Challenge challenge, Player player) {
    // Every case applies the same inclusive >= test against targetValue, so reaching the target
    // exactly counts as met. Because Java dereferences the enum value to switch on it, a Challenge
    // whose type is null throws NullPointerException here before any case runs.
    switch (challenge.type) {
      case RACES_COMPLETED:
        // Example: with numGames at 10, c1 (target 3) and c6 (target 10) pass, while c11 (target
        // 25) fails until three-quarters more races are counted.
        return player.getQuickStats().getNumGames() >= challenge.targetValue;
      case WPM_SINGLE_RACE:
        // Tested against getWpmRecord. A value of 40 meets c3 (25), c8 (35) and c13 (40) all at
        // once, so one check pass can raise several banners together.
        return player.getQuickStats().getWpmRecord() >= challenge.targetValue;
      case WORDS_TYPED_TOTAL:
        // getNumWordsTyped is the count tested here. Targets for this type run from 1000 for c2 to
        // 135000 for c42, all well inside int range, so the comparison cannot overflow.
        return player.getQuickStats().getNumWordsTyped() >= challenge.targetValue;
      case MULTIPLAYER_STREAK:
        // Tested against getRecordMultiWinStreak. A value of 5 satisfies c5 (2), c10 (3) and c15
        // (5) but not c20, which needs 6.
        return player.getQuickStats().getRecordMultiWinStreak() >= challenge.targetValue;
      case WPM_AND_ACCURACY:
        // Only getBestAccuracyChallenge is compared. For this type targetValue holds the WPM
        // figure from the descriptions, from 20 for c4 up to 75 for c44, and this method checks no
        // separate accuracy threshold.
        return player.getQuickStats().getBestAccuracyChallenge() >= challenge.targetValue;
      default:
        // Reached only if ChallengeType has a constant that none of the cases above lists. Adding
        // a new type without a matching case makes every check on such a challenge throw
        // NoWhenBranchMatchedException, which checkNewChallenges does not catch, so one such entry
        // would stop the whole pass.
        throw new NoWhenBranchMatchedException();
    }
  }

  /**
   * Iterates through all defined challenges and checks if the current player has newly completed any of them.
   * Displays a message for each newly completed challenge, then saves the player.
   * @param homePageActivity The host {@link HomePageActivity}
   * which is required for showing feedback to the user.
   */
  public static void checkNewChallenges(final HomePageActivity homePageActivity) {
    // Walks the list in its declared order. When several challenges become met at once, their
    // banners are shown in that order, c1 before c6 and so on. An exception from isChallengeMet
    // ends the loop early, and the save below is then skipped.
    for (Challenge challenge : challenges) {
      // The singleton is looked up on each pass, and getPlayer() is called again in each test
      // below, so every step reads whatever player the singleton holds at that moment.
      PlayerSingleton playerSingleton = PlayerSingleton.INSTANCE;
      // The three tests short-circuit in order. A challenge already flagged isCompleted is skipped
      // without reading any stats, and the banner-set lookup runs only for challenges whose goal
      // is met. The contains test keeps a challenge from raising a banner again on every later
      // call once its id has been recorded.
      if (challenge.isCompleted ||
          !isChallengeMet(challenge, playerSingleton.getPlayer()) ||
          playerSingleton.getPlayer().getClaimedChallengesForBanner().contains(challenge.id)) continue;
      // The id is recorded before the message is shown, which marks this challenge as announced.
      // This method neither sets isCompleted nor runs rewardAction; it only records the id and
      // shows feedback.
      playerSingleton.getPlayer().getClaimedChallengesForBanner().add(challenge.id);
      // The text and drawable are the same for every challenge, and the challenge's own title is
      // not passed, so the player sees one identical banner for each challenge newly met in this
      // pass.
      HomePageActivity.showMessage(homePageActivity, "New Challenge unlocked!", R.drawable.challenge_new, null, 4);
    }
    // Called once after the loop whether or not any id was added, so a pass with nothing new still
    // saves. Keeping the call outside the loop avoids one save per banner when several challenges
    // are met together.
    PlayerSingleton.INSTANCE.savePlayer();
  }
}
