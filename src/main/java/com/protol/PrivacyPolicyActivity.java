/*
 * Builds its screen in code: a padded TextView inside a ScrollView, with the title and text taken
 * from the resource ids in titleRes and textRes.
 */
package com.protol;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.braverex.jieya.R;

/**
 * The privacy policy: its title and scrolling text. Back returns to the game.
 */
public class PrivacyPolicyActivity extends Activity {
    /**
     * Subclasses replace these two ids in their constructor, before onCreate reads them.
     */
    protected int titleRes = R.string.privacy_title;
    protected int textRes = R.string.privacy_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(titleRes);
        TextView text = new TextView(this);
        // 16 dp converted to pixels; at density 3.0 this gives 48 px.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText(textRes);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
