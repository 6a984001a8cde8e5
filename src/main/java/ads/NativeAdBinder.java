/*
 * Helpers for native ads and runtime permissions. populateNativeAd fills an inflated NativeAdView
 * from a loaded NativeAd: it finds child views by id, registers them as asset views, writes the
 * ad's headline, body, call to action, icon and advertiser, and toggles each view's visibility. It
 * calls setNativeAd last. checkPermissions lets the caller fill a ListenerHolder, then starts a
 * Permissions check whose results PermissionCallback forwards to those listeners.
 */
package ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nabinbhandari.android.permissions.Permissions;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import timber.log.Timber;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class NativeAdBinder {

    // Lets the caller configure the listeners, then requests the permissions
    public static void checkPermissions(Context context, String[] permissions, String rationale,
            Permissions.Options options, Function1 block, int mask) {
        ListenerHolder listenerHolder = new ListenerHolder();
        block.invoke(listenerHolder);
        Permissions.check(context, permissions, rationale, options, new PermissionCallback(listenerHolder));
    }

    /**
     * AdDisplayTask calls this after inflating the layout. Every lookup is null-tolerant, so a
     * layout missing any of these ids still binds the assets it does have.
     */
    public static final void populateNativeAd(NativeAd nativeAd, NativeAdView nativeAdView) {
        MediaView mediaView = (MediaView) nativeAdView.findViewById(R.id.ad_media);
        TextView media = (TextView) nativeAdView.findViewById(R.id.ad_attribution1);
        TextView mediaAttribution = (TextView) nativeAdView.findViewById(R.id.ad_attribution);
        TextView headText = (TextView) nativeAdView.findViewById(R.id.ad_headline);
        Button button = (Button) nativeAdView.findViewById(R.id.ad_call_to_action);
        ImageView imageView = (ImageView) nativeAdView.findViewById(R.id.ad_icon);
        if (mediaView != null) {
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // The media view creates its image child itself, after binding. This listener forces
        // adjustViewBounds and CENTER_CROP on each ImageView added later, and logs every added
        // child at error level.
        if (mediaView != null) {
            mediaView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override // android.view.ViewGroup.OnHierarchyChangeListener
                public void onChildViewAdded(View parent, View child) {
                    if (child instanceof ImageView) {
                        ((ImageView) child).setAdjustViewBounds(true);
                        ((ImageView) child).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                    Timber.e("parent " + (parent != null ? parent.getClass() : null) + " child " + (child != null ? child.getClass() : null));
                }

                @Override
                public void onChildViewRemoved(View parent, View child) {
                }
            });
        }
        nativeAdView.setMediaView(mediaView);
        // Visibility 0 is View.VISIBLE and 8 is View.GONE: ad_attribution1 is shown and
        // ad_attribution is hidden.
        if (media != null) {
            media.setVisibility(0);
        }
        if (mediaAttribution != null) {
            mediaAttribution.setVisibility(8);
        }
        nativeAdView.setHeadlineView(headText);
        nativeAdView.setCallToActionView(button);
        nativeAdView.setIconView(imageView);
        // Text goes to the view registered on the ad view, read back here, rather than to headText
        // directly. setSelected(true) is what lets a marquee-ellipsized TextView scroll.
        View headlineView = nativeAdView.getHeadlineView();
        TextView tv1 = headlineView instanceof TextView ? (TextView) headlineView : null;
        if (tv1 != null) {
            tv1.setText(nativeAd.getHeadline());
        }
        View headlineView2 = nativeAdView.getHeadlineView();
        TextView tv2 = headlineView2 instanceof TextView ? (TextView) headlineView2 : null;
        if (tv2 != null) {
            tv2.setSelected(true);
        }
        // Body and advertiser views are read from the ad view but not registered in this method.
        // Each use is null-checked, so absent views are skipped.
        View bodyView = nativeAdView.getBodyView();
        TextView tv3 = bodyView instanceof TextView ? (TextView) bodyView : null;
        if (tv3 != null) {
            tv3.setText(nativeAd.getBody());
        }
        View callToActionView = nativeAdView.getCallToActionView();
        // Button extends TextView, so the call-to-action text lands on the button.
        TextView tv4 = callToActionView instanceof TextView ? (TextView) callToActionView : null;
        if (tv4 != null) {
            tv4.setText(nativeAd.getCallToAction());
        }
        // With no icon asset the icon view is set to GONE. Otherwise it gets the icon's drawable
        // and is set to VISIBLE.
        if (nativeAd.getIcon() == null) {
            View iconView1 = nativeAdView.getIconView();
            if (iconView1 != null) {
                iconView1.setVisibility(8);
            }
        } else {
            View iconView2 = nativeAdView.getIconView();
            ImageView imageView2 = iconView2 instanceof ImageView ? (ImageView) iconView2 : null;
            if (imageView2 != null) {
                imageView2.setImageDrawable(nativeAd.getIcon().getDrawable());
            }
            View iconView3 = nativeAdView.getIconView();
            if (iconView3 != null) {
                iconView3.setVisibility(0);
            }
        }
        View bodyView2 = nativeAdView.getBodyView();
        if (bodyView2 != null) {
            String body = nativeAd.getBody();
            // Hide the body when there is no text or only whitespace
            bodyView2.setVisibility(body == null || StringsKt.isBlank(body) ? 8 : 0);
        }
        View bodyView3 = nativeAdView.getBodyView();
        TextView tv5 = bodyView3 instanceof TextView ? (TextView) bodyView3 : null;
        if (tv5 != null) {
            tv5.setText(nativeAd.getBody());
        }
        // Follows the same pattern as the icon: a null advertiser hides the view, otherwise the
        // text is written and the view shown.
        if (nativeAd.getAdvertiser() == null) {
            View advertiserView1 = nativeAdView.getAdvertiserView();
            if (advertiserView1 != null) {
                advertiserView1.setVisibility(8);
            }
        } else {
            View advertiserView = nativeAdView.getAdvertiserView();
            TextView tv6 = advertiserView instanceof TextView ? (TextView) advertiserView : null;
            if (tv6 != null) {
                tv6.setText(nativeAd.getAdvertiser());
            }
            View advertiserView2 = nativeAdView.getAdvertiserView();
            if (advertiserView2 != null) {
                advertiserView2.setVisibility(0);
            }
        }
        // Called after all asset views are registered and filled, so the SDK receives the complete
        // set of views when the ad is attached.
        nativeAdView.setNativeAd(nativeAd);
    }
}
