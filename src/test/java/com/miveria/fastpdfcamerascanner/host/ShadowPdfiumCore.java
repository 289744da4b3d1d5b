// Host part, not the app: pdfium-android's native library is built for Android, so PdfiumCore cannot open a
// document on this JVM. This shadow opens the document behind the descriptor with pdfbox-android and renders
// its pages with pdfbox-android's renderer; PdfiumCore's own code (page table, closeDocument closing the
// descriptor) runs as it is. It counts renders and keeps the documents still open, so tests can see both, and
// can hold renders back until a test lets them go. Registered in robolectric.properties.
package com.miveria.fastpdfcamerascanner.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

@Implements(PdfiumCore.class)
public class ShadowPdfiumCore {
    /** Documents opened and not yet closed, by handle. */
    public static final Map<Long, PDDocument> OPEN = new ConcurrentHashMap<>();
    public static final AtomicInteger RENDERED = new AtomicInteger();
    /** While true, renders wait (a slow page). */
    public static volatile boolean hold;
    private static final Map<Long, long[]> PAGES = new ConcurrentHashMap<>(); // page handle -> {document, index}
    private static final AtomicLong NEXT = new AtomicLong(1);

    public static void reset() {
        OPEN.clear();
        PAGES.clear();
        RENDERED.set(0);
        hold = false;
    }

    /** Reads the file behind fd from its start without closing it: the descriptor stays the document's. */
    @Implementation
    protected PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        @SuppressWarnings("resource")
        byte[] bytes = new FileInputStream(fd.getFileDescriptor()).readAllBytes();
        PDDocument pdf = PDDocument.load(bytes, password == null ? "" : password);
        PdfDocument doc = ReflectionHelpers.callConstructor(PdfDocument.class);
        long handle = NEXT.getAndIncrement();
        OPEN.put(handle, pdf);
        ReflectionHelpers.setField(doc, "parcelFileDescriptor", fd);
        ReflectionHelpers.setField(doc, "mNativeDocPtr", handle);
        return doc;
    }

    @Implementation
    protected long nativeLoadPage(long docPtr, int pageIndex) {
        long handle = NEXT.getAndIncrement();
        PAGES.put(handle, new long[] {docPtr, pageIndex});
        return handle;
    }

    @Implementation
    protected int nativeGetPageWidthPoint(long pagePtr) {
        return (int) box(pagePtr).getWidth();
    }

    @Implementation
    protected int nativeGetPageHeightPoint(long pagePtr) {
        return (int) box(pagePtr).getHeight();
    }

    @Implementation
    protected void nativeRenderPageBitmap(long pagePtr, Bitmap bitmap, int dpi, int startX, int startY,
                                          int drawSizeHor, int drawSizeVer, boolean renderAnnot) throws Exception {
        while (hold) Thread.sleep(5);
        long[] page = PAGES.get(pagePtr);
        Bitmap image = new PDFRenderer(OPEN.get(page[0])).renderImage((int) page[1]);
        new Canvas(bitmap).drawBitmap(image, null, new Rect(startX, startY, startX + drawSizeHor, startY + drawSizeVer), null);
        RENDERED.incrementAndGet();
    }

    @Implementation
    protected void nativeClosePage(long pagePtr) {
        PAGES.remove(pagePtr);
    }

    @Implementation
    protected void nativeCloseDocument(long docPtr) throws IOException {
        OPEN.remove(docPtr).close();
    }

    private static PDRectangle box(long pagePtr) {
        long[] page = PAGES.get(pagePtr);
        return OPEN.get(page[0]).getPage((int) page[1]).getMediaBox();
    }
}
