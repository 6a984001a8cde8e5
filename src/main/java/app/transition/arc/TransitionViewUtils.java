/*
 * Helpers for PDF validity checks, Room coroutine calls, fragment removal, view visibility flags,
 * Play services status errors, small math and a one-button alert dialog. The methods are
 * independent of one another. The only shared state is the reflective view-flags field and its
 * fetched flag, which setTransitionVisibility fills on its first call and reuses afterwards.
 */
package app.transition.arc;

import app.util.DismissOnClickListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.CancellationSignal;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.common.api.Status;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.material.shape.ShapePath;
import com.lowagie.text.pdf.PdfReader;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public class TransitionViewUtils {
    public static final TransitionViewUtils sharedInstance = new TransitionViewUtils();
    public static final TransitionViewUtils defaultInstance = new TransitionViewUtils();

    public static final int[] drawableStateAttrs = {android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding, android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration};
    public static final int[] transitionIdAttrs = {android.R.attr.id, android.R.attr.drawable};
    public static final int[] transitionSetAttrs = {android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId, android.R.attr.reversible};

    /**
     * Holds the handle to View's private flags field after the first lookup; it stays null if the
     * lookup failed, and viewFlagsFetched keeps that lookup from running again.
     */
    public static Field viewFlagsField;
    public static boolean viewFlagsFetched;

    // Rethrows any throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased and unchecked, so a checked throwable escapes without being
        // declared; the RuntimeException return type lets callers write throw rethrow(e).
        throw (T) th;
    }

    /**
     * Returns (failed, openFailed). A String path that parses gives (false, false), and one that
     * does not gives (true, false). For a Uri, an unparsable stream gives (true, false), a null
     * stream gives (false, false), and an exception while opening gives (true, true). Any other
     * source type gives (false, false).
     */
    public static final Pair<Boolean, Boolean> checkFileValidity(Activity activity, final Object source) throws IOException {
        // A null source throws here instead of reaching the fallback branch.
        Intrinsics.checkNotNullParameter(source, "it");

        if (source instanceof String) {

            String path = (String) source;
            boolean failed = true;
            try {
                // Building the reader parses the document; the instance is dropped and only
                // whether it throws matters.
                new PdfReader(path);
                failed = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return new Pair<>(Boolean.valueOf(failed), Boolean.FALSE);

        } else if (source instanceof Uri) {

            boolean failed = true;
            boolean openFailed = false;

            InputStream inputStream = null;
            try {
                inputStream = activity.getContentResolver().openInputStream((Uri) source);
                if (inputStream != null) {
                    try {
                        new PdfReader(inputStream, null);
                        failed = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // If close throws, the outer catch closes the stream again and sets
                    // openFailed, even though parsing already succeeded.
                    inputStream.close();
                } else {
                    // A null stream from the resolver is treated as not failed.
                    failed = false;
                }
            } catch (Exception e) {
                if (inputStream != null) {
                    inputStream.close();
                }
                openFailed = true;
            }

            return new Pair<>(Boolean.valueOf(failed), Boolean.valueOf(openFailed));

        } else {
            Boolean bool = Boolean.FALSE;
            return new Pair<>(bool, bool);
        }
    }

    public static final Object callWithSignal(RoomDatabase roomDatabase, boolean inTransaction, final CancellationSignal cancellationSignal, Callable callable, Continuation continuation) {
        // Runs the callable on the database's query or transaction executor and resumes the caller
        // with its result; cancelling the caller cancels the signal too.
        return CoroutinesRoom.execute(roomDatabase, inTransaction, cancellationSignal, callable, continuation);
    }

    /**
     * Same as callWithSignal but without a cancellation signal to cancel alongside the caller.
     */
    public static final Object callInContext(RoomDatabase roomDatabase, boolean inTransaction, Callable callable, Continuation continuation) {
        return CoroutinesRoom.execute(roomDatabase, inTransaction, callable, continuation);
    }

    /**
     * Returns the transaction uncommitted, so the caller must commit it. It is pushed onto the
     * back stack even when no fragment has the tag.
     */
    public static final FragmentTransaction removeFragmentByTag(AppCompatActivity appCompatActivity, String tag) {
        Intrinsics.checkNotNullParameter(appCompatActivity, "<this>");
        FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
        FragmentTransaction backStackRecord = fragmentManager.beginTransaction();
        Fragment fragment = appCompatActivity.getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            backStackRecord.remove(fragment);
        }
        backStackRecord.addToBackStack(null);
        return backStackRecord;
    }

    /**
     * Only a line to (length, 0) is drawn; center and fraction do not affect the edge.
     */
    public void drawStraightEdge(float length, float center, float fraction, ShapePath path) {
        path.lineTo(length, 0.0F);
    }

    public float getTransitionAlpha(View view) {
        throw null;
    }

    public void saveNonTransitionAlpha(View view) {
        throw null;
    }

    public void clearNonTransitionAlpha(View view) {
        throw null;
    }

    public void setTransitionAlpha(View view, float alpha) {
        throw null;
    }

    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        throw null;
    }

    public void setTransitionVisibility(View view, int visibility) {
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            // Set even after a failed lookup, so later calls skip reflection and do nothing.
            viewFlagsFetched = true;
        }
        Field field = viewFlagsField;
        if (field != null) {
            try {
                int flags = field.getInt(view);
                // -13 is ~0b1100, which clears the two bits used by INVISIBLE (4) and GONE (8)
                // before ORing in the new value. Example: flags 0x18 with visibility 4 gives 0x10
                // | 4 = 0x14.
                viewFlagsField.setInt(view, (flags & (-13)) | visibility);
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    public void setAnimationMatrix(View view, Matrix matrix) {
        throw null;
    }

    public void transformMatrixToGlobal(View view, Matrix matrix) {
        throw null;
    }

    /**
     * A status that carries a resolution becomes a ResolvableApiException so the caller can start
     * that resolution. The exception is returned, not thrown.
     */
    public Exception getException(Status status) {
        return status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status);
    }

    /**
     * Fraction 0 gives start and 1 gives stop; for example, start 10, stop 20 and fraction 0.25
     * give 5 + 7.5 = 12.5. Fractions outside 0..1 extrapolate.
     */
    public static float lerp(float start, float stop, float fraction) {
        return fraction * stop + (1.0F - fraction) * start;
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * Java's % keeps the dividend's sign, so -7 % 3 is -1, which is shifted to 2. For a positive
     * divisor the result lies in [0, divisor), and a zero divisor throws ArithmeticException.
     */
    public static final int positiveModulo(int value, int divisor) {
        int remainder = value % divisor;
        return remainder < 0 ? remainder + divisor : remainder;
    }

    public static AlertDialog.Builder showAlertDialog(AppCompatActivity appCompatActivity, String title, String message, boolean finishOnClick, Integer num, int mask) {

        // Bit 1 of mask drops the title and bit 4 forces finish to false; for example, mask 5
        // gives an untitled dialog that does not finish the activity.
        String titleText = (mask & 1) != 0 ? null : title;
        boolean finish = (mask & 4) != 0 ? false : finishOnClick;

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(appCompatActivity, R.style.AlertDialogStyle));

        if (titleText != null) {
            builder.setTitle(titleText);
        }
        builder.setMessage(message);

        DialogInterface.OnClickListener listener =
                new DismissOnClickListener(finish, appCompatActivity);

        builder.setPositiveButton(appCompatActivity.getString(R.string.ok), listener);

        // show() builds and displays the dialog, and its button exists only after that, so the
        // text colour is set afterwards. The builder is returned, not the shown dialog.
        Button positiveButton = builder.show().getButton(AlertDialog.BUTTON_POSITIVE);

        positiveButton.setTextColor(ContextCompat.getColor(appCompatActivity, R.color.black));
        return builder;
    }
}
