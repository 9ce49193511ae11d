package rewards;

/**
 * Where a reward action sends what it grants: gold, gems or an unlockable item by id.
 */
public interface RewardGranter {
    void addGold(int amount);

    void addGems(int amount);

    /**
     * RewardCallback passes id on to UnlockRegistry.
     */
    void unlockItem(String id);
}
