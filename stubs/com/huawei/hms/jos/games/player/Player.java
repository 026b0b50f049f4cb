// Stand-in for an HMS game player: one id stands for the open, union and player ids, unsigned.
package com.huawei.hms.jos.games.player;

public class Player {
    private final String playerId;
    private final String displayName;

    public Player(String playerId, String displayName) {
        this.playerId = playerId;
        this.displayName = displayName;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getOpenId() {
        return playerId;
    }

    public String getUnionId() {
        return playerId;
    }

    public String getOpenIdSign() {
        return "";
    }

    public String getSignTs() {
        return "";
    }
}
