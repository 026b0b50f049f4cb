// Stand-in for the HMS game service client: init succeeds unless StandIn.initError says the next
// one fails.
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.StandIn;

public class JosAppsClient {
    public Task<Void> init(AppParams params) {
        int code = StandIn.initError;
        StandIn.initError = 0;
        return StandIn.task(null, code);
    }
}
