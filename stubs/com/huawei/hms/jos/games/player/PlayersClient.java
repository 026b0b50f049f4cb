// Stand-in for the HMS players client.
package com.huawei.hms.jos.games.player;

import com.huawei.hmf.tasks.Task;

public interface PlayersClient {
    Task<Player> getCurrentPlayer();
}
