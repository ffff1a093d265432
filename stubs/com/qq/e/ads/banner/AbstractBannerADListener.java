// Stand-in for the ad SDK's banner listener: the two callbacks util.AdUtil overrides.
package com.qq.e.ads.banner;

public abstract class AbstractBannerADListener {
    public abstract void onADReceiv();

    public abstract void onNoAD(int errorCode);
}
