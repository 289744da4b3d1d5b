// Stand-in for com.zomato.photofilters.imageprocessors.Filter (library photofilters), not served on this registry:
// a named colour filter that changes every pixel of the bitmap by a 4x5 colour matrix, in Java instead of native code.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public class Filter {
    private String name;
    /** Rows for R, G, B, A: each output = m0*R + m1*G + m2*B + m3*A + m4; null leaves the image as it is. */
    private final float[] matrix;

    /** The filter that changes nothing. */
    public Filter() {
        this(null, null);
    }

    public Filter(String name, float[] matrix) {
        this.name = name;
        this.matrix = matrix;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Applies the filter to inputImage in place when it is mutable (else to a copy) and returns that bitmap. */
    public Bitmap processFilter(Bitmap inputImage) {
        if (matrix == null || inputImage == null) return inputImage;
        Bitmap out = inputImage.isMutable() ? inputImage : inputImage.copy(Bitmap.Config.ARGB_8888, true);
        int w = out.getWidth(), h = out.getHeight();
        int[] px = new int[w * h];
        out.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            float r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF, a = c >>> 24;
            px[i] = channel(a, r, g, b, 15) << 24 | channel(a, r, g, b, 0) << 16 | channel(a, r, g, b, 5) << 8
                    | channel(a, r, g, b, 10);
        }
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    private int channel(float a, float r, float g, float b, int row) {
        float v = matrix[row] * r + matrix[row + 1] * g + matrix[row + 2] * b + matrix[row + 3] * a + matrix[row + 4];
        return Math.max(0, Math.min(255, Math.round(v)));
    }
}
