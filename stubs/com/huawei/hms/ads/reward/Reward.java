// Stand-in for an HUAWEI Ads reward item.
package com.huawei.hms.ads.reward;

public class Reward {
}
