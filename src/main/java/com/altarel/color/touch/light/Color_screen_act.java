package com.altarel.color.touch.light;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager.LayoutParams;
import android.widget.RelativeLayout;

import b.b.a.m;

public class Color_screen_act extends m {
    public int color;
    public float[] hsv;
    public RelativeLayout mainLayout;
    public ValueAnimator animator;

    class HueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public HueUpdateListener() {
        }

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            // The fraction from 0 to 1 maps to a hue from 0 to 360, so halfway through the hue is
            // 180.
            Color_screen_act.this.hsv[0] = 360.0f * valueAnimator.getAnimatedFraction();
            Color_screen_act.this.color = Color.HSVToColor(Color_screen_act.this.hsv);
            Color_screen_act.this.mainLayout.setBackgroundColor(Color_screen_act.this.color);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FLAG_FULLSCREEN hides the status bar.
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_color_screen_act);
        this.mainLayout = findViewById(R.id.main_layout);
        LayoutParams attributes = getWindow().getAttributes();
        // Full brightness for this window only.
        attributes.screenBrightness = LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        getWindow().setAttributes(attributes);
        // Sweep the hue around the full circle every five seconds at full saturation and value.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(5000);
        // hsv must exist before start, because the update listener writes hsv[0] from the first
        // frame.
        this.hsv = new float[3];
        this.hsv[1] = 1.0f;
        this.hsv[2] = 1.0f;
        animator.addUpdateListener(new HueUpdateListener());
        // The sweep repeats until onDestroy cancels it.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        this.animator = animator;
    }

    @Override
    public void onDestroy() {
        // A running animator keeps its listener, and with it this activity and its layout.
        this.animator.cancel();
        super.onDestroy();
    }
}
