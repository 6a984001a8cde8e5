/*
 * Lists the app's ad placements as singleton constants implementing AdConfig. Each constant holds
 * a string resource for its ad unit plus counters for loading, showing and refreshing. The ad code
 * reads them through the AdConfig getters. The fields are public and mutable, and the enum
 * constants exist once per process, so any change is visible to every user of that placement.
 */
package ads;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Every placement starts with loadCount 2, showCount 1, refreshMode 1, maxCount 1 and an empty
 * adTag; the first argument is the string resource holding the placement's ad unit id.
 */
public enum AdPlacement implements AdConfig {
    Splash_Interstitial_Ad(R.string.Splash_Interstitial_AdMob, null, 2, 1, 1, 1, ""),
    Save_Interstitial_Ad(R.string.Save_Interstitial_AdMob, null, 2, 1, 1, 1, ""),
    Home_Native_Banner_Ad(R.string.Home_Native, null, 2, 1, 1, 1, ""),
    PDF_Native_Ad(R.string.PDF_Native, null, 2, 1, 1, 1, ""),
    Pdf_Interstitial_Ad(R.string.Pdf_Interstitial_AdMob, null, 2, 1, 1, 1, "");

    public String adTag;
    /**
     * All five constants pass null here, and AdConfig has no getter for it.
     */
    public Integer iconRes;
    public int loadCount;
    public Integer labelRes;
    /**
     * Set to 1 for every constant; AdConfig exposes no getter for it.
     */
    public int maxCount;
    public int refreshMode;
    public int showCount;

    /**
     * The parameter order (labelRes, iconRes, loadCount, showCount, refreshMode, maxCount, adTag)
     * differs from the field order. For example, the numbers 2, 1, 1, 1 in each constant map to
     * loadCount 2, showCount 1, refreshMode 1, maxCount 1.
     */
    private AdPlacement(Integer labelRes,
        Integer iconRes, int loadCount, int showCount, int refreshMode, int maxCount, String adTag) {
        this.labelRes = labelRes;
        this.iconRes = iconRes;
        this.loadCount = loadCount;
        this.showCount = showCount;
        this.refreshMode = refreshMode;
        this.maxCount = maxCount;
        this.adTag = adTag;
    }

    @Override
    public int getLoadCount() {
        return this.loadCount;
    }

    @Override
    public String getAdTag() {
        return this.adTag;
    }

    @Override
    public Integer getLabelRes() {
        return this.labelRes;
    }

    @Override
    public int getShowCount() {
        return this.showCount;
    }

    @Override
    public int getRefreshMode() {
        return this.refreshMode;
    }

    /**
     * Changes the shared enum constant, so the new count holds for that placement everywhere until
     * it is set again.
     */
    public void setShowCount(int i) {
        this.showCount = i;
    }
}
