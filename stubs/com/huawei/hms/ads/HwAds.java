// Stand-in for the HUAWEI Ads SDK entry point: there is no ad network here.
package com.huawei.hms.ads;

import android.content.Context;

public class HwAds {
    public static void init(Context context) {
    }
}
