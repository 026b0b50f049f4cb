// Stand-in for the HMS resource loader: there are no HMS resources here.
package com.huawei.hms.utils;

import android.content.Context;

public class ResourceLoaderUtil {
    public static void setmContext(Context context) {
    }
}
