/*
 * Stand-in for the PDF viewer com.fastScanner.pdfviewer (the app's build of a PDF view library; no
 * registry here serves it). No renderer is rebuilt: the view opens the document with OpenPDF
 * (com.lowagie.text.pdf.PdfReader) to count its pages, learn their sizes and links and report what
 * keeps it from opening (a wrong password: BadPasswordException; a broken file: an IOException),
 * then shows each page as a plain placeholder (its outline and number) laid out as the library lays
 * pages out: one after another, vertically or horizontally, fitted by the fit policy, scrolled,
 * flung and snapped by touch, a double tap zooming in or out. It keeps and jumps to the current
 * page, keeps night mode (dark pages) and the scroll direction, and hands tapped links to the link
 * handler. Built through the Configurator: pdfView.fromUri(uri) (or fromFile)...load().
 */
package com.fastScanner.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.OverScroller;
import android.widget.RelativeLayout;

import com.fastScanner.pdfviewer.link.DefaultLinkHandler;
import com.fastScanner.pdfviewer.link.LinkHandler;
import com.fastScanner.pdfviewer.listener.OnErrorListener;
import com.fastScanner.pdfviewer.listener.OnLoadCompleteListener;
import com.fastScanner.pdfviewer.listener.OnPageChangeListener;
import com.fastScanner.pdfviewer.model.LinkTapEvent;
import com.fastScanner.pdfviewer.source.DocumentSource;
import com.fastScanner.pdfviewer.source.FileSource;
import com.fastScanner.pdfviewer.source.UriSource;
import com.fastScanner.pdfviewer.util.FitPolicy;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PRIndirectReference;
import com.lowagie.text.pdf.PdfArray;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfNumber;
import com.lowagie.text.pdf.PdfObject;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfString;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Unlike the library's PDFView, this stub has no zoom API such as zoomTo, getZoom or setMidZoom,
 * so zoom changes only through the double tap.
 */
public class PDFView extends RelativeLayout {
    private static final String TAG = "PDFView";
    /** The zoom a double tap goes to from the fitted size. */
    private static final float MID_ZOOM = 1.75f;

    // the open document: page sizes in points as the pages are shown (their rotation applied)
    private int pageCount;
    private float[] pageWidths = new float[0];
    private float[] pageHeights = new float[0];
    private List<List<PageLink>> pageLinks = new ArrayList<>();
    private int currentPage;

    // how it is shown (from the configurator)
    private boolean swipeVertical = true;
    private boolean nightMode;
    private boolean enableSwipe = true;
    private boolean annotationRendering;
    private boolean autoSpacing;
    private boolean pageSnap;
    private int spacingPx;
    private FitPolicy pageFitPolicy = FitPolicy.WIDTH;
    private LinkHandler linkHandler;
    private OnPageChangeListener onPageChangeListener;

    // layout along the scroll direction ("main") and across it ("cross"), in pixels
    private boolean layoutReady;
    private float zoom = 1f;
    private float[] slotStart = new float[0];
    private float[] slotLength = new float[0];
    private float[] pageMain = new float[0];
    private float[] pageCross = new float[0];
    private float totalLength;
    private float maxCross;
    private float offsetMain;
    private float offsetCross;

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    /** A fling or an animated jump is moving the pages. */
    private boolean animating;
    /** The moving pages come from jumpTo: the current page is the one jumped to. */
    private boolean jumping;
    private boolean dragged;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        pagePaint.setStyle(Paint.Style.FILL);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * density);
        linkPaint.setStyle(Paint.Style.STROKE);
        linkPaint.setStrokeWidth(density);
        linkPaint.setColor(0xFF1E88E5);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                animating = false;
                jumping = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!enableSwipe) {
                    return false;
                }
                dragged = true;
                moveBy(swipeVertical ? distanceY : distanceX, swipeVertical ? distanceX : distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (!enableSwipe) {
                    return false;
                }
                float velocity = swipeVertical ? velocityY : velocityX;
                // This stub flings only along the scroll direction, while the library's fling
                // moves the pages along both axes.
                scroller.fling(0, Math.round(offsetMain), 0, Math.round(-velocity), 0, 0, 0, Math.round(maxMainOffset()));
                animating = true;
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (!tapLink(e.getX(), e.getY())) {
                    performClick();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The library's double tap goes to mid zoom, then to max zoom, then back to the
                // minimum, each step animated; this stub only switches between 1 and MID_ZOOM, at
                // once.
                zoomAt(zoom > 1f ? 1f : MID_ZOOM, e.getX(), e.getY());
                return true;
            }
        });
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(new UriSource(uri));
    }

    public Configurator fromFile(File file) {
        return new Configurator(new FileSource(file));
    }

    /** 0 until a document is open. */
    public int getPageCount() {
        return pageCount;
    }

    /** The current page, from 0. */
    public int getCurrentPage() {
        return currentPage;
    }

    public void jumpTo(int page) {
        jumpTo(page, false);
    }

    /** Makes page (from 0, kept within the document) the current page and scrolls to it. */
    public void jumpTo(int page, boolean withAnimation) {
        if (pageCount == 0) {
            return;
        }
        page = Math.max(0, Math.min(pageCount - 1, page));
        if (layoutReady) {
            float target = clamp(slotStart[page], maxMainOffset());
            scroller.forceFinished(true);
            if (withAnimation) {
                scroller.startScroll(0, Math.round(offsetMain), 0, Math.round(target - offsetMain), 400);
                animating = true;
                jumping = true;
                postInvalidateOnAnimation();
            } else {
                offsetMain = target;
                animating = false;
                jumping = false;
                invalidate();
            }
        }
        showPage(page);
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        invalidate();
    }

    private void showPage(int page) {
        currentPage = page;
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(page, pageCount);
        }
    }

    private void load(Configurator configurator) {
        scroller.forceFinished(true);
        animating = false;
        jumping = false;
        swipeVertical = !configurator.swipeHorizontal;
        nightMode = configurator.nightMode;
        enableSwipe = configurator.enableSwipe;
        annotationRendering = configurator.annotationRendering;
        autoSpacing = configurator.autoSpacing;
        pageSnap = configurator.pageSnap;
        spacingPx = Math.round(Math.max(0, configurator.spacing) * getResources().getDisplayMetrics().density);
        pageFitPolicy = configurator.pageFitPolicy;
        linkHandler = configurator.linkHandler;
        onPageChangeListener = configurator.onPageChangeListener;
        pageCount = 0;
        currentPage = 0;
        zoom = 1f;
        offsetMain = 0;
        offsetCross = 0;
        layoutReady = false;

        float[] widths;
        float[] heights;
        List<List<PageLink>> links = new ArrayList<>();
        PdfReader reader = null;
        try {
            reader = configurator.documentSource.createDocument(getContext(), configurator.password);
            int count = reader.getNumberOfPages();
            widths = new float[count];
            heights = new float[count];
            for (int i = 0; i < count; i++) {
                Rectangle box = reader.getCropBox(i + 1);
                int rotation = ((reader.getPageRotation(i + 1) % 360) + 360) % 360;
                boolean turned = rotation == 90 || rotation == 270;
                widths[i] = turned ? box.getHeight() : box.getWidth();
                heights[i] = turned ? box.getWidth() : box.getHeight();
                links.add(readLinks(reader, i + 1, box, rotation));
            }
        } catch (Exception | OutOfMemoryError e) {
            invalidate();
            if (configurator.onErrorListener != null) {
                configurator.onErrorListener.onError(e);
            } else {
                Log.e(TAG, "load pdf error", e);
            }
            return;
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
        pageWidths = widths;
        pageHeights = heights;
        pageLinks = links;
        pageCount = widths.length;
        if (configurator.onLoadCompleteListener != null) {
            configurator.onLoadCompleteListener.loadComplete(pageCount);
        }
        computeLayout();
        jumpTo(configurator.defaultPage, false);
    }

    /** The page's links, placed in points from the top-left corner of the page as shown. */
    private static List<PageLink> readLinks(PdfReader reader, int pageNumber, Rectangle box, int rotation) {
        PdfArray annotations = reader.getPageN(pageNumber).getAsArray(PdfName.ANNOTS);
        if (annotations == null) {
            return Collections.emptyList();
        }
        List<PageLink> links = new ArrayList<>();
        for (int i = 0; i < annotations.size(); i++) {
            PdfObject object = PdfReader.getPdfObject(annotations.getPdfObject(i));
            if (!(object instanceof PdfDictionary)) {
                continue;
            }
            PdfDictionary annotation = (PdfDictionary) object;
            PdfArray rect = annotation.getAsArray(PdfName.RECT);
            if (!PdfName.LINK.equals(annotation.getAsName(PdfName.SUBTYPE)) || rect == null || rect.size() < 4) {
                continue;
            }
            String uri = null;
            PdfObject destination = PdfReader.getPdfObject(annotation.get(PdfName.DEST));
            PdfObject actionObject = PdfReader.getPdfObject(annotation.get(PdfName.A));
            if (actionObject instanceof PdfDictionary) {
                PdfDictionary action = (PdfDictionary) actionObject;
                if (PdfName.URI.equals(action.getAsName(PdfName.S))) {
                    PdfString address = action.getAsString(PdfName.URI);
                    uri = address != null ? address.toUnicodeString() : null;
                } else if (PdfName.GOTO.equals(action.getAsName(PdfName.S))) {
                    destination = PdfReader.getPdfObject(action.get(PdfName.D));
                }
            }
            Integer page = destination != null ? destinationPage(reader, destination) : null;
            if (uri == null && page == null) {
                continue;
            }
            float[] corners = new float[4];
            for (int k = 0; k < 4; k++) {
                PdfNumber number = rect.getAsNumber(k);
                corners[k] = number != null ? number.floatValue() : 0;
            }
            float[] a = toShown(corners[0], corners[1], box, rotation);
            float[] b = toShown(corners[2], corners[3], box, rotation);
            RectF bounds = new RectF(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]));
            links.add(new PageLink(bounds, uri, page));
        }
        return links;
    }

    /** A point of the page (PDF space, origin bottom-left) as shown: origin top-left, rotation applied. */
    private static float[] toShown(float x, float y, Rectangle box, int rotation) {
        float u = x - box.getLeft();
        float v = box.getTop() - y;
        switch (rotation) {
            case 90:
                return new float[]{box.getHeight() - v, u};
            case 180:
                return new float[]{box.getWidth() - u, box.getHeight() - v};
            case 270:
                return new float[]{v, box.getWidth() - u};
            default:
                return new float[]{u, v};
        }
    }

    /** The page (from 0) a destination names: an array whose first entry is the page, or a named one. */
    private static Integer destinationPage(PdfReader reader, PdfObject destination) {
        if (destination.isName() || destination.isString()) {
            HashMap<Object, PdfObject> named = reader.getNamedDestination();
            String name = destination.isName() ? PdfName.decodeName(destination.toString())
                    : ((PdfString) destination).toUnicodeString();
            PdfObject target = named.get(name);
            destination = target != null ? PdfReader.getPdfObject(target) : null;
        }
        if (destination instanceof PdfDictionary) {
            destination = PdfReader.getPdfObject(((PdfDictionary) destination).get(PdfName.D));
        }
        if (!(destination instanceof PdfArray) || ((PdfArray) destination).size() == 0) {
            return null;
        }
        PdfObject page = ((PdfArray) destination).getPdfObject(0);
        if (page instanceof PRIndirectReference) {
            int number = ((PRIndirectReference) page).getNumber();
            for (int i = 1; i <= reader.getNumberOfPages(); i++) {
                PRIndirectReference reference = reader.getPageOrigRef(i);
                if (reference != null && reference.getNumber() == number) {
                    return i - 1;
                }
            }
            return null;
        }
        return page instanceof PdfNumber ? ((PdfNumber) page).intValue() : null;
    }

    private void computeLayout() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        layoutReady = pageCount > 0 && width > 0 && height > 0;
        if (!layoutReady) {
            return;
        }
        float viewMain = swipeVertical ? height : width;
        slotStart = new float[pageCount];
        slotLength = new float[pageCount];
        pageMain = new float[pageCount];
        pageCross = new float[pageCount];
        float position = 0;
        maxCross = 0;
        for (int i = 0; i < pageCount; i++) {
            float fit;
            switch (pageFitPolicy) {
                case HEIGHT:
                    fit = height / pageHeights[i];
                    break;
                case BOTH:
                    fit = Math.min(width / pageWidths[i], height / pageHeights[i]);
                    break;
                default:
                    fit = width / pageWidths[i];
                    break;
            }
            fit *= zoom;
            pageMain[i] = (swipeVertical ? pageHeights[i] : pageWidths[i]) * fit;
            pageCross[i] = (swipeVertical ? pageWidths[i] : pageHeights[i]) * fit;
            if (i > 0 && !autoSpacing) {
                position += spacingPx * zoom;
            }
            // with auto spacing each page takes at least a screen, centred in it
            slotStart[i] = position;
            slotLength[i] = autoSpacing ? Math.max(pageMain[i], viewMain) : pageMain[i];
            position += slotLength[i];
            maxCross = Math.max(maxCross, pageCross[i]);
        }
        totalLength = position;
        offsetMain = clamp(offsetMain, maxMainOffset());
        offsetCross = clamp(offsetCross, maxCrossOffset());
    }

    private float viewMain() {
        return swipeVertical ? getHeight() - getPaddingTop() - getPaddingBottom() : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private float viewCross() {
        return swipeVertical ? getWidth() - getPaddingLeft() - getPaddingRight() : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private float maxMainOffset() {
        return Math.max(0, totalLength - viewMain());
    }

    private float maxCrossOffset() {
        return Math.max(0, maxCross - viewCross());
    }

    private static float clamp(float value, float max) {
        return Math.max(0, Math.min(max, value));
    }

    /** Where page i is on the screen now. */
    private RectF pageRect(int i) {
        float main = slotStart[i] + (slotLength[i] - pageMain[i]) / 2f - offsetMain;
        float cross = maxCross <= viewCross() ? (viewCross() - pageCross[i]) / 2f : (maxCross - pageCross[i]) / 2f - offsetCross;
        float left = getPaddingLeft() + (swipeVertical ? cross : main);
        float top = getPaddingTop() + (swipeVertical ? main : cross);
        return swipeVertical ? new RectF(left, top, left + pageCross[i], top + pageMain[i])
                : new RectF(left, top, left + pageMain[i], top + pageCross[i]);
    }

    private RectF linkRect(int page, PageLink link, RectF pageRect) {
        float scale = pageRect.width() / pageWidths[page];
        return new RectF(pageRect.left + link.bounds.left * scale, pageRect.top + link.bounds.top * scale,
                pageRect.left + link.bounds.right * scale, pageRect.top + link.bounds.bottom * scale);
    }

    private void moveBy(float dMain, float dCross) {
        offsetMain = clamp(offsetMain + dMain, maxMainOffset());
        offsetCross = clamp(offsetCross + dCross, maxCrossOffset());
        pageFromOffset();
        invalidate();
    }

    /** The page in the middle of the screen (the last one once the end is reached) becomes current. */
    private void pageFromOffset() {
        if (!layoutReady) {
            return;
        }
        int page = 0;
        if (offsetMain >= maxMainOffset() - 0.5f && maxMainOffset() > 0) {
            page = pageCount - 1;
        } else {
            float middle = offsetMain + viewMain() / 2f;
            for (int i = 0; i < pageCount; i++) {
                if (slotStart[i] <= middle) {
                    page = i;
                }
            }
        }
        if (page != currentPage) {
            showPage(page);
        }
    }

    private void zoomAt(float newZoom, float x, float y) {
        float ratio = newZoom / zoom;
        float main = swipeVertical ? y - getPaddingTop() : x - getPaddingLeft();
        float cross = swipeVertical ? x - getPaddingLeft() : y - getPaddingTop();
        float margin = maxCross <= viewCross() ? (viewCross() - maxCross) / 2f : 0;
        float documentMain = offsetMain + main;
        float documentCross = offsetCross + cross - margin;
        zoom = newZoom;
        computeLayout();
        offsetMain = clamp(documentMain * ratio - main, maxMainOffset());
        offsetCross = clamp(documentCross * ratio - cross, maxCrossOffset());
        pageFromOffset();
        invalidate();
    }

    private boolean tapLink(float x, float y) {
        if (!layoutReady || linkHandler == null) {
            return false;
        }
        for (int i = 0; i < pageCount; i++) {
            RectF page = pageRect(i);
            if (!page.contains(x, y)) {
                continue;
            }
            // the last link drawn is the one on top
            List<PageLink> links = pageLinks.get(i);
            for (int k = links.size() - 1; k >= 0; k--) {
                PageLink link = links.get(k);
                RectF mapped = linkRect(i, link, page);
                if (mapped.contains(x, y)) {
                    linkHandler.handleLinkEvent(new LinkTapEvent(link.uri, link.page));
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        boolean wasReady = layoutReady;
        computeLayout();
        if (layoutReady) {
            // the current page stays in view (e.g. after turning the device or the first layout)
            offsetMain = clamp(slotStart[currentPage], maxMainOffset());
            if (!wasReady) {
                offsetCross = 0;
            }
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            offsetMain = clamp(scroller.getCurrY(), maxMainOffset());
            if (!jumping) {
                pageFromOffset();
            }
            postInvalidateOnAnimation();
        } else if (animating) {
            animating = false;
            boolean fromJump = jumping;
            jumping = false;
            if (pageSnap && !fromJump) {
                jumpTo(currentPage, true);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!layoutReady) {
            return super.onTouchEvent(event);
        }
        // Only this detector sees the events, so this stub has no pinch zoom, while the library's
        // view also scales the pages with a scale gesture detector.
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (dragged && !animating && pageSnap) {
                jumpTo(currentPage, true);
            }
            dragged = false;
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!layoutReady) {
            return;
        }
        // Night mode here only picks darker placeholder colours, while the library inverts the
        // colours of the rendered page images.
        pagePaint.setColor(nightMode ? 0xFF1E1E1E : Color.WHITE);
        borderPaint.setColor(nightMode ? 0xFF5A5A5A : 0xFFBDBDBD);
        textPaint.setColor(nightMode ? 0xFFE0E0E0 : 0xFF616161);
        for (int i = 0; i < pageCount; i++) {
            RectF page = pageRect(i);
            if (page.bottom < 0 || page.right < 0 || page.top > getHeight() || page.left > getWidth()) {
                continue;
            }
            canvas.drawRect(page, pagePaint);
            canvas.drawRect(page, borderPaint);
            float baseline = page.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText((i + 1) + " / " + pageCount, page.centerX(), baseline, textPaint);
            // In the library this flag makes the renderer draw the PDF's own annotations into the
            // page images; in this stub it only outlines the links.
            if (annotationRendering) {
                for (PageLink link : pageLinks.get(i)) {
                    canvas.drawRect(linkRect(i, link, page), linkPaint);
                }
            }
        }
    }

    /** A link on a page: its place (points, from the page's top-left as shown) and where it leads. */
    private static final class PageLink {
        final RectF bounds;
        final String uri;
        final Integer page;

        PageLink(RectF bounds, String uri, Integer page) {
            this.bounds = bounds;
            this.uri = uri;
            this.page = page;
        }
    }

    /** What to open and how to show it; load() opens it in this view. */
    public class Configurator {
        /**
         * Unlike the library's Configurator, this one has no pages, enableDoubletap, onTap,
         * onRender, scrollHandle or pageFling settings.
         */
        private final DocumentSource documentSource;
        private boolean enableSwipe = true;
        private boolean annotationRendering = false;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnErrorListener onErrorListener;
        private OnPageChangeListener onPageChangeListener;
        private LinkHandler linkHandler = new DefaultLinkHandler(PDFView.this);
        private int defaultPage = 0;
        private boolean swipeHorizontal = false;
        private String password = null;
        private int spacing = 0;
        private boolean autoSpacing = false;
        private FitPolicy pageFitPolicy = FitPolicy.WIDTH;
        private boolean pageSnap = false;
        private boolean nightMode = false;

        private Configurator(DocumentSource documentSource) {
            this.documentSource = documentSource;
        }

        /** Scrolling by touch (on by default). */
        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        /** Shows where the links of the pages are. */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            this.annotationRendering = annotationRendering;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        /** Taps on links go here (null: links are not followed); DefaultLinkHandler by default. */
        public Configurator linkHandler(LinkHandler linkHandler) {
            this.linkHandler = linkHandler;
            return this;
        }

        /** The page (from 0) shown first. */
        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        /** Null or empty for none. */
        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        /** Space between the pages, in dp. */
        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        /** Each page takes at least a whole screen (the spacing fills what the page leaves). */
        public Configurator autoSpacing(boolean autoSpacing) {
            this.autoSpacing = autoSpacing;
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) {
            this.pageFitPolicy = pageFitPolicy;
            return this;
        }

        /** When scrolling stops, the current page is brought to the start of the screen. */
        public Configurator pageSnap(boolean pageSnap) {
            this.pageSnap = pageSnap;
            return this;
        }

        /** Dark pages. */
        public Configurator nightMode(boolean nightMode) {
            this.nightMode = nightMode;
            return this;
        }

        /** Opens the document: onLoad or onError is called before this returns. */
        public void load() {
            // This stub reads the document at once on the calling thread, even if the view has no
            // size yet; the library waits for the view's size and decodes on a background task, so
            // its listeners run later.
            PDFView.this.load(this);
        }
    }
}
