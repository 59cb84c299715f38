/*
 * Banner view extending plain View, unlike the library's AdView, which is a ViewGroup.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import c.b.b.b.a.d_2;

/**
 * Stand-in for the ad service's banner view. No ad is ever served here: a(request) keeps the
 * request that the app loads, and the view stays empty.
 */
public class AdView extends View {
    public d_2 request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(d_2 request) {
        this.request = request;
    }
}
