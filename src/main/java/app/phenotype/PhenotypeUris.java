/*
 * Builds a content Uri whose path is the package name passed through Uri.encode.
 */
package app.phenotype;

import android.net.Uri;

/**
 * Helper for phenotype content Uris.
 */
public final class PhenotypeUris {
    public static Uri buildUri(String packageName) {
        // Uri.encode escapes a space or slash, so "a b" becomes "a%20b" and stays one segment.
        return Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode(packageName));
    }
}
