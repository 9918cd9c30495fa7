// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, loads always succeed.
// The banner is drawn as one dark grey box, as tall as the space its layout gives it.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wants zero height, unlike the SDK banner, which sizes itself.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    /**
     * Reports onAdLoaded at once, where the SDK loads over the network.
     */
    public void loadAd(AdRequest request) {
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
