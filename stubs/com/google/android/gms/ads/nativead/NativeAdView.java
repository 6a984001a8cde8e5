/*
 * Stand-in for Google Mobile Ads' NativeAdView: the layout a native ad is shown in, which keeps
 * the views registered for each asset and the ad shown in them.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    private MediaView mediaView;
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private View advertiserView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MediaView getMediaView() { return mediaView; }

    public void setMediaView(MediaView view) { this.mediaView = view; }

    public View getHeadlineView() { return headlineView; }

    public void setHeadlineView(View view) { this.headlineView = view; }

    public View getBodyView() { return bodyView; }

    public void setBodyView(View view) { this.bodyView = view; }

    public View getCallToActionView() { return callToActionView; }

    public void setCallToActionView(View view) { this.callToActionView = view; }

    public View getIconView() { return iconView; }

    public void setIconView(View view) { this.iconView = view; }

    public View getAdvertiserView() { return advertiserView; }

    public void setAdvertiserView(View view) { this.advertiserView = view; }

    /** Registers the ad shown in this view; its asset views must be set before. */
    public void setNativeAd(NativeAd ad) { this.nativeAd = ad; }

    public void destroy() {
        nativeAd = null;
    }
}
