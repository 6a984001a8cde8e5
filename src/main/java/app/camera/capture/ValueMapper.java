package app.camera.capture;

import android.content.Context;
import android.database.Cursor;

import androidx.lifecycle.Observer;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import lite.fast.scanner.pdf.basicfunctionality.RemoteConfigLite.RemoteAdSettings;
import lite.fast.scanner.pdf.pdfreader.ui.AllPdfScreen;

/**
 * kind picks the mapping. Kind 0 always yields TRUE, whatever the input. hasRows, hasNextRow and
 * hasNext (5, 6, 7) all use the default branch, as does kind 1.
 */
public final class ValueMapper implements n.a_2, z5.p_2.b_2, LibraryVersionComponent.VersionExtractor, Observer {

    public static final ValueMapper alwaysTrue = new ValueMapper(0);
    public static final ValueMapper statementResult = new ValueMapper(3);
    public static final ValueMapper hasRows = new ValueMapper(5);
    public static final ValueMapper hasNextRow = new ValueMapper(6);
    public static final ValueMapper hasNext = new ValueMapper(7);

    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object a(Object input) {
        switch (kind) {
            case 0: {
                Void unused = (Void) input;
                return Boolean.TRUE;
            }
            case 2: {
                return ((m2.a_2) input).d0();
            }
            case 3: {
                return ((m2.f_2) input).L();
            }
            case 4: {
                Cursor cursor = (Cursor) input;
                p5.b_2 stats = z5.p_2.s;
                // Reads the first column of the next row as a long. An empty cursor yields 0L, so
                // a count of zero and a missing row look the same.
                return cursor.moveToNext() ? cursor.getLong(0) : 0L;
            }
            default: {
                // Advances the cursor by one row and reports whether that row exists.
                return ((Cursor) input).moveToNext();
            }
        }
    }

    /**
     * Only casts the value. Anything that is not RemoteAdSettings throws; otherwise the call has
     * no effect.
     */
    @Override
    public void onChanged(Object input) {
        RemoteAdSettings remoteAdSettings = (RemoteAdSettings) input;
        int defaultIndex = AllPdfScreen.DEFAULT_INDEX;
    }

    @Override
    public String extract(Object input) {
        return FirebaseCommonRegistrar.d((Context) input);
    }
}
