package dev.evtavo.type_racer.utils;

import java.util.ArrayList;

/**
 * Rewards of the old app: the bought bundles, and the titles, avatars and themes a race can
 * unlock. Each get*Rewards call returns only what is newly unlocked and records it as owned.
 */
public final class BundleUnlocker {
    private static final String[] TITLES = {"Typist", "Fast Fingers", "Speed Demon", "Legend"};
    /**
     * Parallel to TITLES: entry i is the best speed needed for TITLES[i], so both arrays must keep
     * the same length.
     */
    private static final double[] TITLE_RECORDS = {30, 50, 70, 90};
    /**
     * Avatar id i + 1 needs rating AVATAR_RATINGS[i]. Reordering either array would change what an
     * owned id means.
     */
    private static final int[] AVATAR_RATINGS = {100, 250, 500, 1000};
    private static final int[] THEME_STREAKS = {3, 7, 14, 30};

    private BundleUnlocker() {
    }

    public static void unlockBase(PlayerData data) {
        data.setBaseOwned();
    }

    public static void unlockPro(PlayerData data) {
        data.setProOwned();
    }

    /** Titles for the best speed reached, plus "Perfectionist" for a race with no mistakes. */
    public static ArrayList<String> getTitleRewards(PlayerData data, double perc) {
        ArrayList<String> owned = data.getTitles();
        ArrayList<String> rewards = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            // Each title is checked on its own; e.g. a record of 55 grants Typist and Fast Fingers
            // if not yet owned.
            if (data.getRecord() >= TITLE_RECORDS[i] && !owned.contains(TITLES[i])) rewards.add(TITLES[i]);
        }
        if (perc >= 100.0 && !owned.contains("Perfectionist")) rewards.add("Perfectionist");
        // Saving the merged list is what stops a second call from granting the same titles again.
        owned.addAll(rewards);
        data.setTitles(owned);
        return rewards;
    }

    /** Avatar numbers (1-based) for the rating reached. */
    public static ArrayList<Integer> getAvatarRewards(PlayerData data) {
        return unlockByLevel(data.getAvatars(), AVATAR_RATINGS, data.getRating(), data, true);
    }

    /** Theme ids (1-based) for the daily streak reached. */
    public static ArrayList<Integer> getThemeRewards(PlayerData data) {
        return unlockByLevel(data.getThemes(), THEME_STREAKS, data.getStreak(), data, false);
    }

    private static ArrayList<Integer> unlockByLevel(ArrayList<Integer> owned, int[] levels, int value, PlayerData data, boolean avatars) {
        ArrayList<Integer> rewards = new ArrayList<>();
        for (int i = 0; i < levels.length; i++) {
            // E.g. a rating of 300 with nothing owned grants ids 1 and 2.
            if (value >= levels[i] && !owned.contains(i + 1)) rewards.add(i + 1);
        }
        owned.addAll(rewards);
        if (avatars) data.setAvatars(owned); else data.setThemes(owned);
        return rewards;
    }
}
