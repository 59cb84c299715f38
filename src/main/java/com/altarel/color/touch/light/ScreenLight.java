package com.altarel.color.touch.light;

import android.os.Bundle;
import android.view.WindowManager.LayoutParams;

import b.b.a.m;

public class ScreenLight extends m {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 1024 is WindowManager FLAG_FULLSCREEN, which hides the status bar.
        getWindow().setFlags(1024, 1024);
        // The layout is a steady white screen.
        setContentView(R.layout.activity_screen_light);
        LayoutParams attributes = getWindow().getAttributes();
        // A brightness of 1.0 sets full brightness for this window only.
        attributes.screenBrightness = 1.0f;
        getWindow().setAttributes(attributes);
    }
}
