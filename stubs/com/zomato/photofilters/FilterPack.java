// Stand-in for com.zomato.photofilters.FilterPack (library photofilters), not served on this registry: a set of
// colour-matrix filters (brightness, contrast, saturation, greyscale, sepia, warm, cool, black on white).
package com.zomato.photofilters;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FilterPack {
    private FilterPack() {
    }

    public static List<Filter> getFilterPack(Context context) {
        return new ArrayList<>(Arrays.asList(
                rgb("Bright", 1, 0, 0, 40, 0, 1, 0, 40, 0, 0, 1, 40),
                rgb("Contrast", 1.5f, 0, 0, -64, 0, 1.5f, 0, -64, 0, 0, 1.5f, -64),
                saturation("Vivid", 1.6f, 1, 0),
                saturation("Mono", 0, 1, 0),
                rgb("Sepia", .393f, .769f, .189f, 0, .349f, .686f, .168f, 0, .272f, .534f, .131f, 0),
                rgb("Warm", 1.1f, 0, 0, 10, 0, 1, 0, 0, 0, 0, .9f, 0),
                rgb("Cool", .9f, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1.1f, 10),
                saturation("Document", 0, 2, -128)));
    }

    /** Each output channel is a weighted sum of R, G, B plus an offset; alpha stays. */
    private static Filter rgb(String name, float rr, float rg, float rb, float ro, float gr, float gg, float gb,
                              float go, float br, float bg, float bb, float bo) {
        return new Filter(name, new float[]{rr, rg, rb, 0, ro, gr, gg, gb, 0, go, br, bg, bb, 0, bo, 0, 0, 0, 1, 0});
    }

    /** Saturation s (0 = grey, 1 = unchanged, as android.graphics.ColorMatrix), then contrast c with offset o. */
    private static Filter saturation(String name, float s, float c, float o) {
        float r = .213f * (1 - s), g = .715f * (1 - s), b = .072f * (1 - s);
        return rgb(name, c * (r + s), c * g, c * b, o, c * r, c * (g + s), c * b, o, c * r, c * g, c * (b + s), o);
    }
}
