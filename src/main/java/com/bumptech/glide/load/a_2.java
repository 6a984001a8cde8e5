/*
 * Asks a list of image header parsers, in list order, for an orientation or an image type and
 * returns the first answer that is not the unknown value (-1 or UNKNOWN). The stream methods wrap
 * a stream without mark support in a markable one, mark once, and reset after each parser so every
 * parser reads from the same start. The buffer method hands the same buffer to each parser.
 */
package com.bumptech.glide.load;

import f4.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import l4.MarkableInputStream;

public final class a_2 {

    public static int a(List<ImageHeaderParser> parsers, InputStream stream, final ArrayPool pool) throws IOException {
        // A null stream yields -1 without asking any parser.
        if (stream == null) {
            return -1;
        } else {
            InputStream markable = stream;
            // Wrapping is needed because reset below only works on a stream that supports marks.
            if (!stream.markSupported()) {
                markable = new MarkableInputStream(stream, pool);
            }

            // 5 MB mark limit so every parser can rewind to the start
            markable.mark(5242880);
            // With an empty parser list the loop is skipped and -1 is returned.
            int size = parsers.size();

            for (int i = 0; i < size; ++i) {
                ImageHeaderParser parser = parsers.get(i);

                int orientation;
                try {
                    orientation = parser.getOrientation(markable, pool);
                } finally {
                    // Reset runs in finally, so the next parser, or the caller after an exception,
                    // sees the stream back at its mark.
                    markable.reset();
                }

                // For example, parsers answering -1 then 6 yield 6; if every parser answers -1,
                // the method returns -1.
                if (orientation != -1) {
                    return orientation;
                }
            }

            return -1;
        }
    }

    public static ImageHeaderParser.ImageType b(List<ImageHeaderParser> parsers, InputStream stream, final ArrayPool pool) throws IOException {
        if (stream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            InputStream markable = stream;
            if (!stream.markSupported()) {
                markable = new MarkableInputStream(stream, pool);
            }

            markable.mark(5242880);
            int size = parsers.size();

            for (int i = 0; i < size; ++i) {
                ImageHeaderParser parser = parsers.get(i);

                ImageHeaderParser.ImageType type;
                try {
                    type = parser.getType(markable);
                } finally {
                    markable.reset();
                }

                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            }

            return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }

    public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> parsers, ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            int size = parsers.size();

            for (int i = 0; i < size; ++i) {
                // Nothing here restores the buffer's position between parsers.
                ImageHeaderParser.ImageType type = parsers.get(i).getType(buffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            }

            return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }
}
