/*
 * Stand-in for Firebase ML Vision's FirebaseVisionTextRecognizer (no registry here serves
 * firebase-ml-vision): reads the text of an image off the calling thread and hands the result on
 * through a play-services Task. The reading is done by Tesseract (tess4j, Debian's tesseract-ocr and
 * its tessdata): the on-device recognizer reads English, the cloud recognizer the languages hinted
 * in its options whose tessdata is installed (English when none is).
 */
package com.google.firebase.ml.vision.text;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseVisionTextRecognizer {
    /** Where Debian's tesseract-ocr-* packages put their language data. */
    static final String DEBIAN_TESSDATA = "/usr/share/tesseract-ocr/5/tessdata";
    private static final String DEFAULT_LANGUAGE = "eng";

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "vision-text-recognizer");
        thread.setDaemon(true);
        return thread;
    });

    /** Null for the on-device recognizer. */
    private final FirebaseVisionCloudTextRecognizerOptions cloudOptions;

    public FirebaseVisionTextRecognizer(FirebaseVisionCloudTextRecognizerOptions cloudOptions) {
        this.cloudOptions = cloudOptions;
    }

    /**
     * The pixels are copied at once (the caller may recycle the bitmap afterwards); recognition runs
     * on a worker thread. Listeners added without an executor run on the main thread.
     */
    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        final BufferedImage picture = toBufferedImage(image.getBitmap());
        final String dataPath = dataPath();
        final String language = language(dataPath);
        return Tasks.call(EXECUTOR, () -> {
            try {
                return new TesseractPageReader(dataPath, language).read(picture);
            } catch (LinkageError e) {
                // e.g. the tesseract library is missing: the task fails instead of never finishing
                throw new IllegalStateException("Text recognition is not available: " + e, e);
            }
        });
    }

    /** Tesseract has no alpha: transparent pixels are laid on white, as a page would show them. */
    static BufferedImage toBufferedImage(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int argb = pixels[i];
            int alpha = argb >>> 24;
            if (alpha != 255) {
                int r = ((argb >> 16) & 0xff) * alpha / 255 + 255 - alpha;
                int g = ((argb >> 8) & 0xff) * alpha / 255 + 255 - alpha;
                int b = (argb & 0xff) * alpha / 255 + 255 - alpha;
                pixels[i] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        picture.setRGB(0, 0, width, height, pixels, 0, width);
        return picture;
    }

    static String dataPath() {
        String prefix = System.getenv("TESSDATA_PREFIX");
        if (prefix != null && new File(prefix, DEFAULT_LANGUAGE + ".traineddata").isFile()) {
            return prefix;
        }
        return DEBIAN_TESSDATA;
    }

    /** Tesseract language names ("eng+fra") for the hinted ISO 639-1 codes that have tessdata. */
    String language(String dataPath) {
        if (cloudOptions == null) {
            return DEFAULT_LANGUAGE;
        }
        Set<String> names = new LinkedHashSet<>();
        for (String hint : cloudOptions.getHintedLanguages()) {
            if (hint == null || hint.isEmpty()) {
                continue;
            }
            Locale locale = Locale.forLanguageTag(hint.replace('_', '-'));
            String name;
            if ("zh".equals(locale.getLanguage())) {
                name = "Hant".equals(locale.getScript()) || "TW".equals(locale.getCountry()) ? "chi_tra" : "chi_sim";
            } else {
                try {
                    name = locale.getISO3Language();
                } catch (java.util.MissingResourceException e) {
                    name = hint;
                }
            }
            if (!name.isEmpty() && new File(dataPath, name + ".traineddata").isFile()) {
                names.add(name);
            }
        }
        return names.isEmpty() ? DEFAULT_LANGUAGE : String.join("+", names);
    }

    static Rect union(List<FirebaseVisionText.Line> lines) {
        Rect box = new Rect(lines.get(0).getBoundingBox());
        for (FirebaseVisionText.Line line : lines) {
            box.union(line.getBoundingBox());
        }
        return box;
    }

    static FirebaseVisionText assemble(List<List<FirebaseVisionText.Line>> blocksOfLines) {
        List<FirebaseVisionText.TextBlock> blocks = new ArrayList<>();
        StringBuilder all = new StringBuilder();
        for (List<FirebaseVisionText.Line> lines : blocksOfLines) {
            if (lines.isEmpty()) {
                continue;
            }
            StringBuilder text = new StringBuilder();
            for (FirebaseVisionText.Line line : lines) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(line.getText());
            }
            blocks.add(new FirebaseVisionText.TextBlock(text.toString(), union(lines), lines));
            if (all.length() > 0) {
                all.append('\n');
            }
            all.append(text);
        }
        return new FirebaseVisionText(all.toString(), blocks);
    }
}
