// Stand-in for HMS Core's application hook: there is no HMS Core here.
package com.huawei.hms.api;

import android.app.Application;

public class HuaweiMobileServicesUtil {
    public static void setApplication(Application application) {
    }
}
