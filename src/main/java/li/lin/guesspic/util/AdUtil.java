/*
 * Adds a banner ad view from the imported ad library to the given layout and starts loading an ad
 * into it.
 */
package li.lin.guesspic.util;

import android.app.Activity;
import android.widget.LinearLayout;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;

public class AdUtil {
    private static final String TAG =AdUtil.class.getSimpleName();

    public static void addBaiduAdView(LinearLayout adLayout, Activity context){
        BannerView bv = new BannerView(context, ADSize.BANNER,
                "YOUR_APP_ID",
                "YOUR_POS_ID");
        bv.setRefresh(100);
        // Both callbacks are empty, so a received ad and a failed load with its error code are
        // handled the same way: nothing happens.
        bv.setADListener(new AbstractBannerADListener() {

            @Override
            public void onADReceiv() {
            }
            @Override
            public void onNoAD(int errorCode) {
            }
        });
        adLayout.addView(bv);
        bv.loadAD();
    }


}
