// Stand-in for an HUAWEI Ads request: the stand-ins need no targeting.
package com.huawei.hms.ads;

public class AdParam {
    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
