/*
 * Holds the views of one challenge row in untyped public fields that stay null until assigned
 * after construction. It also holds a kind number that is fixed when the binding is created.
 */
package app.databinding;

/** Binding of one challenge row (layout item_challenge); StatsAdapter fills the fields. */
public final class ChallengeItemBinding {
    public Object root;
    public Object claimCard;
    public Object rewardCard;
    public Object rewardImage;
    public Object currencyIcon;
    public Object challengeIcon;
    public Object progressBar;
    public Object rewardAmountText;
    public Object descriptionText;
    public Object progressText;
    public Object subtitleText;
    public Object nameText;
    /**
     * Set once by the constructor, while every other field can be reassigned at any time.
     */
    public final int kind;

    public ChallengeItemBinding(int kind) {
        this.kind = kind;
    }
}
