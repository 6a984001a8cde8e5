/*
 * Holds one public Cursor, which neither constructor sets, so it starts null.
 */
package dynamite.loader;

import app.compat.ParcelWriter;

import android.database.Cursor;

public final class CursorHolder {
   public Cursor cursor;

   public CursorHolder() {
   }

   public CursorHolder(ParcelWriter writer) {
   }
}
