/* Stand-in for the reward that a MiMo reward video grants (see mimonew.MiMoNewSdk). */
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
