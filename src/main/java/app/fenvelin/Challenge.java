package app.fenvelin;

import app.core.HashCodes;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a single, trackable challenge offered to the player.
 */
public final class Challenge {
    /** Unique identifier for the challenge. */
    public final String id;
    /** Display title of the challenge. */
    public final String title;
    /** A brief explanation of what the player needs to do. */
    public final String description;
    /** The category of the challenge (e.g., WPM_SINGLE_RACE) which determines how progress is checked. */
    public final ChallengeType type;
    /** The specific numeric value that must be reached to complete the challenge. */
    public final int targetValue;
    /** A flag indicating whether the challenge has been completed. */
    public boolean isCompleted;
    /** The kind of reward granted upon completion (e.g., GOLD, TITLE). */
    public final ItemTier rewardType;
    /** The amount of the reward, if applicable. */
    public final int rewardAmount;
    /** A function that grants the reward. */
    public final Function1 rewardAction;

    /**
     * All fields are fixed here except isCompleted, which always starts false and is the only
     * state the rest of the game can change.
     */
    public Challenge(String id, String title, String description, ChallengeType type, int targetValue,
            ItemTier rewardType, int rewardAmount, Function1 rewardAction) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.type = type;
        this.targetValue = targetValue;
        // A challenge is never created already completed. Completion has to be set on the shared
        // instance later.
        isCompleted = false;
        this.rewardType = rewardType;
        this.rewardAmount = rewardAmount;
        this.rewardAction = rewardAction;
    }

    @Override
    public final boolean equals(Object o) {
        // Identity short-circuits to true. Otherwise every field must match, including the mutable
        // isCompleted, so one challenge stops equalling its copy once either is completed.
        if (this != o) {
            if (o instanceof Challenge) {
                Challenge other = (Challenge) o;
                if (Intrinsics.areEqual(id, other.id) && Intrinsics.areEqual(title, other.title)
                        && Intrinsics.areEqual(description, other.description) && type == other.type
                        && targetValue == other.targetValue && isCompleted == other.isCompleted
                        && rewardType == other.rewardType && rewardAmount == other.rewardAmount
                        && Intrinsics.areEqual(rewardAction, other.rewardAction)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds id, title and description into the hash in field order. A null id throws here,
        // while a null rewardAction is tolerated below.
        int result = HashCodes.mix(HashCodes.mix(id.hashCode() * 31, 31, title), 31, description);
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Because
        // isCompleted is part of the hash, flipping it changes hashCode, so a challenge should not
        // be mutated while it sits in a hash-based set or map.
        result = (((type.hashCode() + result) * 31 + targetValue) * 31 + (isCompleted ? 1231 : 1237)) * 31;
        result = ((rewardType.hashCode() + result) * 31 + rewardAmount) * 31;
        // A null rewardAction contributes 0 rather than throwing, unlike the other object fields.
        return result + (rewardAction == null ? 0 : rewardAction.hashCode());
    }

    @Override
    public final String toString() {
        return "Challenge(id=" + id + ", title=" + title + ", description=" + description + ", type=" + type
                + ", targetValue=" + targetValue + ", isCompleted=" + isCompleted + ", rewardType=" + rewardType
                + ", rewardAmount=" + rewardAmount + ", rewardAction=" + rewardAction + ")";
    }
}
