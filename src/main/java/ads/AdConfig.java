/*
 * Read-only settings an ad placement exposes to the ad-loading code.
 */
package ads;

public interface AdConfig {

    public int getLoadCount();

    public String getAdTag();

    public Integer getLabelRes();

    public int getShowCount();

    public int getRefreshMode();
}
