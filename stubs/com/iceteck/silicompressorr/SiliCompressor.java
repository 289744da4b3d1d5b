// Stand-in for com.iceteck.silicompressorr.SiliCompressor (library SiliCompressor), not served on this registry:
// decodes an image, turns it upright, scales it down to fit 612x816 and writes it as a JPEG into the given folder.
package com.iceteck.silicompressorr;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class SiliCompressor {
    private static final int MAX_WIDTH = 612;
    private static final int MAX_HEIGHT = 816;
    private final Context context;

    private SiliCompressor(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor(context);
    }

    /**
     * Compresses the image at uriString (a content or file uri, or a plain path) into destination. Returns, from
     * Android Q on, the content uri of the new file served by the app's FileProvider, before Q its path; null when
     * the image cannot be read or written.
     */
    public String compress(String uriString, File destination) {
        try {
            Uri uri = Uri.parse(uriString);
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            decode(uri, o);
            if (o.outWidth <= 0 || o.outHeight <= 0) return null;
            float fit = Math.min(1f, Math.min((float) MAX_WIDTH / o.outWidth, (float) MAX_HEIGHT / o.outHeight));
            float width = o.outWidth * fit;
            o.inSampleSize = 1;
            while (o.outWidth / (o.inSampleSize * 2) >= width) o.inSampleSize *= 2;
            o.inJustDecodeBounds = false;
            Bitmap bitmap = decode(uri, o);
            if (bitmap == null) return null;
            Matrix m = new Matrix();
            float s = width / bitmap.getWidth();
            m.postScale(s, s);
            m.postRotate(rotation(uri));
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            if (!destination.isDirectory() && !destination.mkdirs()) return null;
            File out = new File(destination, "IMG_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return out.getAbsolutePath();
            return FileProvider.getUriForFile(context, fileProviderAuthority(), out).toString();
        } catch (IOException | RuntimeException | PackageManager.NameNotFoundException e) {
            Log.e("SiliCompressor", "Cannot compress " + uriString, e);
            return null;
        }
    }

    private InputStream open(Uri uri) throws IOException {
        return uri.getScheme() == null ? new FileInputStream(uri.getPath())
                : context.getContentResolver().openInputStream(uri);
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options o) throws IOException {
        try (InputStream in = open(uri)) {
            return BitmapFactory.decodeStream(in, null, o);
        }
    }

    private int rotation(Uri uri) throws IOException {
        try (InputStream in = open(uri)) {
            return new ExifInterface(in).getRotationDegrees();
        }
    }

    /** The authority of the androidx FileProvider the app's manifest declares. */
    private String fileProviderAuthority() throws PackageManager.NameNotFoundException {
        ProviderInfo[] providers = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        if (providers != null) {
            for (ProviderInfo p : providers) {
                if (FileProvider.class.getName().equals(p.name)) return p.authority;
            }
        }
        throw new PackageManager.NameNotFoundException("No FileProvider declared by " + context.getPackageName());
    }
}
