// Stand-in for the Unity player's activity: the game itself is not here, so its content is a
// plain dark game surface.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View surface = new View(this);
        surface.setBackgroundColor(0xFF263238);
        setContentView(surface);
    }
}
