// Stand-in for the ad SDK's banner sizes: only the one util.AdUtil asks for.
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
