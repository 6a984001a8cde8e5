/*
 * Part of the Firebase ML Vision stand-in (no registry here serves firebase-ml-vision): one
 * Tesseract recognition of a page, walked line by line, a new block starting wherever Tesseract
 * starts one.
 */
package com.google.firebase.ml.vision.text;

import android.graphics.Rect;

import com.sun.jna.Pointer;

import net.sourceforge.tess4j.ITessAPI;
import net.sourceforge.tess4j.TessAPI;
import net.sourceforge.tess4j.Tesseract;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.IntBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * read() initialises the engine, recognizes the whole page, then walks its text lines, opening a
 * new list whenever Tesseract begins a block and skipping lines with no text; native text and the
 * iterator are freed, the engine is disposed even on failure, and assemble() drops blocks left
 * empty.
 */
final class TesseractPageReader extends Tesseract {

    TesseractPageReader(String dataPath, String language) {
        setDatapath(dataPath);
        setLanguage(language);
    }

    FirebaseVisionText read(BufferedImage picture) throws IOException {
        List<List<FirebaseVisionText.Line>> blocks = new ArrayList<>();
        init();
        try {
            setVariables();
            setImage(picture, null);
            TessAPI api = getAPI();
            ITessAPI.TessBaseAPI handle = getHandle();
            if (api.TessBaseAPIRecognize(handle, null) != 0) {
                throw new IOException("Tesseract could not read the image");
            }
            ITessAPI.TessResultIterator results = api.TessBaseAPIGetIterator(handle);
            if (results == null) {
                return FirebaseVisionTextRecognizer.assemble(blocks);
            }
            try {
                ITessAPI.TessPageIterator page = api.TessResultIteratorGetPageIterator(results);
                api.TessPageIteratorBegin(page);
                int level = ITessAPI.TessPageIteratorLevel.RIL_TEXTLINE;
                List<FirebaseVisionText.Line> lines = null;
                do {
                    if (lines == null
                            || api.TessPageIteratorIsAtBeginningOf(page, ITessAPI.TessPageIteratorLevel.RIL_BLOCK) == ITessAPI.TRUE) {
                        lines = new ArrayList<>();
                        blocks.add(lines);
                    }
                    Pointer utf8 = api.TessResultIteratorGetUTF8Text(results, level);
                    if (utf8 == null) {
                        continue;
                    }
                    String text = utf8.getString(0, StandardCharsets.UTF_8.name()).trim();
                    api.TessDeleteText(utf8);
                    if (text.isEmpty()) {
                        continue;
                    }
                    IntBuffer left = IntBuffer.allocate(1);
                    IntBuffer top = IntBuffer.allocate(1);
                    IntBuffer right = IntBuffer.allocate(1);
                    IntBuffer bottom = IntBuffer.allocate(1);
                    api.TessPageIteratorBoundingBox(page, level, left, top, right, bottom);
                    lines.add(new FirebaseVisionText.Line(text, new Rect(left.get(0), top.get(0), right.get(0), bottom.get(0))));
                } while (api.TessPageIteratorNext(page, level) == ITessAPI.TRUE);
            } finally {
                api.TessResultIteratorDelete(results);
            }
        } finally {
            dispose();
        }
        return FirebaseVisionTextRecognizer.assemble(blocks);
    }
}
