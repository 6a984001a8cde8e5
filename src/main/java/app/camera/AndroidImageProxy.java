/*
 * Adapts an Android camera Image to the ImageHandle interface. The constructor wraps each plane in
 * a PlaneProxy and builds the frame metadata once. After that, the getters read size, format and
 * planes straight from the wrapped Image, and close releases it.
 */
package app.camera;

import android.graphics.Matrix;
import android.media.Image;

import java.nio.ByteBuffer;

import app.tasks.TagSet;

/* Wraps a camera Image as an ImageHandle. */
public final class AndroidImageProxy implements ImageHandle {
    public final Image mImage;
    public final FrameInfo mImageInfo;
    public final PlaneProxy[] mPlanes;

    public static final class PlaneProxy implements ImageHandle.Plane {
        public final Image.Plane mPlane;

        public PlaneProxy(Image.Plane plane) {
            this.mPlane = plane;
        }

        @Override
        public ByteBuffer getBuffer() {
            return this.mPlane.getBuffer();
        }

        @Override
        public int getRowStride() {
            return this.mPlane.getRowStride();
        }
    }

    public AndroidImageProxy(Image image) {
        this.mImage = image;
        // A null plane array becomes an empty PlaneProxy array, so getPlanes never returns null.
        Image.Plane[] planes = image.getPlanes();
        if (planes != null) {
            this.mPlanes = new PlaneProxy[planes.length];
            for (int i = 0; i < planes.length; i++) {
                this.mPlanes[i] = new PlaneProxy(planes[i]);
            }
        } else {
            this.mPlanes = new PlaneProxy[0];
        }
        // The metadata carries no tags, the image's own timestamp and an identity Matrix from new
        // Matrix(). It is fixed at construction.
        this.mImageInfo = FrameInfoFactory.create(TagSet.EMPTY, image.getTimestamp(), 0, new Matrix());
    }

    @Override
    public void close() {
        this.mImage.close();
    }

    @Override
    public int getHeight() {
        return this.mImage.getHeight();
    }

    @Override
    public int getWidth() {
        return this.mImage.getWidth();
    }

    @Override
    public Image getImage() {
        return this.mImage;
    }

    @Override
    public ImageHandle.Plane[] getPlanes() {
        // This hands out the internal array itself, not a copy, so writes into it change what
        // later callers see.
        return this.mPlanes;
    }

    @Override
    public int getFormat() {
        return this.mImage.getFormat();
    }

    @Override
    public FrameInfo getImageInfo() {
        return this.mImageInfo;
    }
}
