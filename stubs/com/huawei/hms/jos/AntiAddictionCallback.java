// Stand-in for the HMS game service's anti-addiction callback: asked to leave the game.
package com.huawei.hms.jos;

public interface AntiAddictionCallback {
    void onExit();
}
