// Stand-in for the ad SDK's interstitial ad: PlayActivity only declares a field of this type.
package com.baidu.mobads;

public class InterstitialAd {
}
