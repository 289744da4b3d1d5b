// Host part, not the app: Robolectric has no native side for android.graphics.pdf.PdfDocument (its document
// handle stays 0, so startPage throws "document is closed!"). This shadow gives each page a real bitmap canvas
// and writes the finished pages as a PDF with pdfbox-android. Registered in robolectric.properties.
package com.miveria.fastpdfcamerascanner.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    private static final Map<Long, List<Bitmap>> DOCS = new HashMap<>();
    private static long next = 1;

    @Implementation
    protected long nativeCreateDocument() {
        DOCS.put(next, new ArrayList<>());
        return next++;
    }

    /** A white bitmap of the page size; the returned handle is a raster canvas of it, owned by the PdfCanvas. */
    @Implementation
    protected static long nativeStartPage(long doc, int width, int height, int l, int t, int r, int b) {
        Bitmap page = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        DOCS.get(doc).add(page);
        try {
            Method initRaster = Canvas.class.getDeclaredMethod("nInitRaster", long.class);
            initRaster.setAccessible(true);
            return (long) initRaster.invoke(null, page.getNativeInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected void nativeFinishPage(long doc) {
    }

    @Implementation
    protected void nativeWriteTo(long doc, OutputStream out, byte[] chunk) throws IOException {
        try (PDDocument pdf = new PDDocument()) {
            for (Bitmap page : DOCS.get(doc)) {
                PDPage p = new PDPage(new PDRectangle(page.getWidth(), page.getHeight()));
                pdf.addPage(p);
                PDImageXObject image = LosslessFactory.createFromImage(pdf, page);
                try (PDPageContentStream content = new PDPageContentStream(pdf, p)) {
                    content.drawImage(image, 0, 0);
                }
            }
            pdf.save(out);
        }
    }

    @Implementation
    protected void nativeClose(long doc) {
        DOCS.remove(doc);
    }
}
