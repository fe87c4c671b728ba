/*
 * Stand-in for the ad service's banner view (com.google.android.gms.ads.AdView), which no
 * registry here serves. It takes the place of the banner in the layouts and shows no ad, so,
 * as a view group with no children, it takes no room.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The ad service is not part of this build, so no ad is requested. */
    public void loadAd(AdRequest adRequest) {
    }
}
