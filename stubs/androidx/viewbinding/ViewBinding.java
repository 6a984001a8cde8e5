// Stand-in for androidx.viewbinding.ViewBinding (no registry here serves the viewbinding library):
// the interface that every generated view binding implements, with the same single member.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A type which binds the views in a layout XML to fields. */
public interface ViewBinding {
    /** Returns the outermost View in the associated layout file. */
    @NonNull
    View getRoot();
}
