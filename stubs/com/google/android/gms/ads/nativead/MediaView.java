/*
 * Stand-in for Google Mobile Ads' MediaView (the ads SDK can't be had here): the frame a native
 * ad's main image or video is shown in. Layouts inflate it; nothing is ever played in it.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
