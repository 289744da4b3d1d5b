// Stand-in for com.github.barteksc.pdfviewer.PDFView (library android-pdf-viewer), not served on this registry:
// a plain view that renders nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

public class PDFView extends View {
    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The library's configurator for the document at uri. */
    public Configurator fromUri(Uri uri) {
        return new Configurator();
    }

    public class Configurator {
        private Configurator() {
        }

        /** The library renders the document here; this stand-in renders nothing. */
        public void load() {
        }
    }
}
