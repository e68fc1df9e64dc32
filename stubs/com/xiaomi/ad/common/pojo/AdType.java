// Stand-in for the Xiaomi ad SDK: the ad types that the helpers ask for.
package com.xiaomi.ad.common.pojo;

public enum AdType {
    AD_BANNER, AD_INTERSTITIAL, AD_REWARDED_VIDEO
}
