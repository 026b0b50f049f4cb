// Stand-in for the HMS game service clients: the current player is StandIn.player, unless
// StandIn.playerError says the next fetch fails.
package com.huawei.hms.jos.games;

import android.app.Activity;

import com.huawei.hms.StandIn;
import com.huawei.hms.jos.games.player.PlayersClient;

public class Games {
    public static BuoyClient getBuoyClient(Activity activity) {
        return new BuoyClient();
    }

    public static PlayersClient getPlayersClient(Activity activity) {
        return () -> {
            int code = StandIn.playerError;
            StandIn.playerError = 0;
            return StandIn.task(StandIn.player, code);
        };
    }
}
