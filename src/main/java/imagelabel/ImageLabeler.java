/*
 * Runs an image frame through a native labeler handle and returns the results as labels keyed from
 * 0. label converts the frame to a Bitmap and calls the handle only when handle.a() is true. It
 * copies each result's three fields into an ImageLabel. A RemoteException or a false handle.a()
 * gives an empty result instead of an error. a() runs the base cleanup first and then calls d() on
 * the handle.
 */
package imagelabel;

import android.graphics.Bitmap;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

import m8.c_2;
import m8.i_2;
import m8.l_2;

import x7.j0_2;
import x7.s6_2;
import x7.u6_2;

/**
 * ImageLabeler labels the contents of an image through a native labeler.
 */
public class ImageLabeler extends g8.a_2<ImageLabel> {

    /**
     * Metadata built from -1, shared and passed with every frame.
     */
    public static final c_2 unknownFrame = new c_2(-1);

    public final l_2 labeler;

    public ImageLabeler(l_2 labeler, f7.a_2 options) {
        this.labeler = labeler;
    }

    /**
     * Labels the provided frame, returning a sparse array of the labels by 0-based index.
     */
    public SparseArray<ImageLabel> label(g8.b_2 frame) {

        ImageLabel[] labels;

        if (frame == null) {
            throw new IllegalArgumentException("No frame supplied.");
        }

        c_2 imageMetadata = unknownFrame;

        Bitmap bitmap = j0_2.e(frame.c, u6_2.i0(frame));

        s6_2 handle = labeler;
        if (handle.a()) {
            try {
                g7.b_2 imageWrapper = new g7.b_2<>(bitmap);
                // Results keep their order: field n becomes the text, o the entity id, and p the
                // confidence.
                i_2[] results = ((m8.a_2) handle.e()).C0(imageWrapper, imageMetadata);

                labels = new ImageLabel[results.length];
                for (int i = 0; i != results.length; ++i) {
                    labels[i] = new ImageLabel(results[i].n, results[i].o, results[i].p);
                }
            } catch (RemoteException e) {
                Log.e("LabelerNativeHandle", "Error calling native image labeler", e);
                // The failure is logged and treated as zero labels, so callers get an empty array
                // rather than an exception.
                labels = new ImageLabel[0];
            }
        } else {
            labels = new ImageLabel[0];
        }

        SparseArray<ImageLabel> sparseArray = new SparseArray<ImageLabel>(labels.length);
        for (int i = 0; i < labels.length; ++i) {
            // Keys are array indexes 0 to n-1, appended in increasing order.
            sparseArray.append(i, labels[i]);
        }
        return sparseArray;
    }

    @Override
    public void a() {
        super.a();
        labeler.d();
    }
}
