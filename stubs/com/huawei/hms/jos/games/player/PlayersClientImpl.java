// Stand-in for the HMS players client: the current player is StandIn.player, unless
// StandIn.playerError says the next fetch fails.
package com.huawei.hms.jos.games.player;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.StandIn;

public class PlayersClientImpl implements PlayersClient {
    @Override
    public Task<Player> getCurrentPlayer() {
        int code = StandIn.playerError;
        StandIn.playerError = 0;
        return StandIn.task(StandIn.player, code);
    }
}
