// Stand-in for the Google Mobile Ads reward item (RewardItem). The callers only need to know that
// a reward was earned, not its type or amount, so it carries nothing. No network.
package unnamed;

public final class EarnedReward {

    EarnedReward() {
    }
}
