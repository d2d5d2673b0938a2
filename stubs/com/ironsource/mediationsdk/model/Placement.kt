// Part of the ironSource stand-in (see IronSource.kt): a rewarded-video placement and its reward.
package com.ironsource.mediationsdk.model

/**
 * Only the reward amount, where the real placement also carries its names.
 */
class Placement(val rewardAmount: Int)
