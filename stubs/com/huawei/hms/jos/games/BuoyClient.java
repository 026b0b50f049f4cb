// Stand-in for the HMS game float window: only remembers whether it is shown.
package com.huawei.hms.jos.games;

public class BuoyClient {
    public static boolean shown;

    public void showFloatWindow() {
        shown = true;
    }

    public void hideFloatWindow() {
        shown = false;
    }
}
