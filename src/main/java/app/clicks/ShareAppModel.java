/*
 * Value object for one entry in the share grid, holding its label, icon and package name, with
 * equality, hashing and a text form built from all three fields.
 */
package app.clicks;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.Drawable;


public final class ShareAppModel {
    public String label;
    public Drawable icon;
    /**
     * Empty for the More entry, which opens a further sheet instead of naming a target app.
     */
    public String packageName;

    public ShareAppModel(String label, Drawable icon, String packageName) {
        this.label = label;
        this.icon = icon;
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ShareAppModel)) {
            return false;
        }
        ShareAppModel appModel = (ShareAppModel) object;
        // Fields are compared with equals, so two models are equal only when label, icon and
        // package all match in that sense.
        if (!Intrinsics.areEqual((Object) this.label, (Object) appModel.label)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.icon, (Object) appModel.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.packageName, (Object) appModel.packageName)) {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        // Fields are combined with the 31 multiplier in the same order equals checks them; a null
        // field throws NullPointerException here.
        int result = this.label.hashCode();
        result = result * 31 + this.icon.hashCode();
        result = result * 31 + this.packageName.hashCode();
        return result;
    }
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("ShareAppModel(name=");
        result.append(this.label);
        result.append(", drawable=");
        result.append(this.icon);
        result.append(", packageName=");
        result.append(this.packageName);
        result.append(')');
        return result.toString();
    }
}
