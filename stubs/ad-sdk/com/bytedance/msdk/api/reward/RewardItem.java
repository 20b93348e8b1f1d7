// Stand-in for the ad mediation SDK's RewardItem (the SDK is not served; see README).
package com.bytedance.msdk.api.reward;

public class RewardItem {
}
