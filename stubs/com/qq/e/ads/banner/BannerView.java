// Stand-in for the ad SDK's banner view (ad services are not rebuilt here): an empty View that
// never serves an ad.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.view.View;

public class BannerView extends View {
    private AbstractBannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
    }

    public void setRefresh(int seconds) {
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    /** No ad is served: the listener hears onNoAD. */
    public void loadAD() {
        listener.onNoAD(0);
    }
}
