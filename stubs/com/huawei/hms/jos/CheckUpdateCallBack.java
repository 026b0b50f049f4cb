// Stand-in for the app update check's callback: the intent carries AppUpdateClient.NEW_VERSION
// when a newer version is offered.
package com.huawei.hms.jos;

import android.content.Intent;

public interface CheckUpdateCallBack {
    void onUpdateInfo(Intent intent);
}
