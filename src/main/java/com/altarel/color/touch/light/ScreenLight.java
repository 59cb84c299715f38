/*
 * Turns the screen into a lamp: onCreate sets the flag and layout, then changes the window's
 * attributes and hands them back through setAttributes, which is what applies the new brightness.
 */
package com.altarel.color.touch.light;

import android.os.Bundle;
import android.view.WindowManager.LayoutParams;

import b.b.a.m;

public class ScreenLight extends m {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FLAG_FULLSCREEN hides the status bar.
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        // The layout is a steady white screen.
        setContentView(R.layout.activity_screen_light);
        LayoutParams attributes = getWindow().getAttributes();
        // Full brightness for this window only.
        attributes.screenBrightness = LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        getWindow().setAttributes(attributes);
    }
}
