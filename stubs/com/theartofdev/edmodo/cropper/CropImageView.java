// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (library android-image-cropper), not served on this
// registry: shows the image, rotates and flips it, lets a corner of the crop window be dragged and crops it.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * In the library this view is a FrameLayout that holds an image view and a separate crop overlay;
 * this stub is itself the ImageView and draws the crop window in onDraw.
 */
public class CropImageView extends ImageView {
    /** Largest side of the decoded image; bigger images are decoded with a power-of-two sample size. */
    private static final int MAX_SIDE = 2048;
    private Bitmap bitmap;
    /** The crop window in bitmap pixels; the whole image unless a corner was dragged. */
    private final Rect cropRect = new Rect();
    private int sampleSize = 1;
    private int corner = -1;
    private final Paint paint = new Paint();
    private OnSetImageUriCompleteListener onSetImageUriComplete;
    private OnCropImageCompleteListener onCropImageComplete;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFFFFFFFF);
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        onSetImageUriComplete = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageComplete = listener;
    }

    /** Decodes the image here and reports to the listener through the main looper. */
    public void setImageUriAsync(final Uri uri) {
        // The library decodes on a background task, but here the calling thread blocks for both
        // decode passes, and only the listener call is deferred.
        Exception error = null;
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            decode(uri, o);
            o.inSampleSize = 1;
            while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > MAX_SIDE) o.inSampleSize *= 2;
            o.inJustDecodeBounds = false;
            Bitmap b = decode(uri, o);
            if (b == null) throw new IllegalArgumentException("Cannot decode image: " + uri);
            sampleSize = o.inSampleSize;
            setBitmap(b);
        } catch (Exception e) {
            error = e;
        }
        final Exception err = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onSetImageUriComplete != null) onSetImageUriComplete.onSetImageUriComplete(this, uri, err);
        });
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options o) throws Exception {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, o);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        sampleSize = 1;
        setBitmap(bm);
    }

    private void setBitmap(Bitmap bm) {
        bitmap = bm;
        if (bm != null) cropRect.set(0, 0, bm.getWidth(), bm.getHeight());
        super.setImageBitmap(bm);
    }

    public void rotateImage(int degrees) {
        Matrix m = new Matrix();
        m.postRotate(degrees);
        transform(m);
    }

    public void flipImageHorizontally() {
        Matrix m = new Matrix();
        m.postScale(-1, 1);
        transform(m);
    }

    public void flipImageVertically() {
        Matrix m = new Matrix();
        m.postScale(1, -1);
        transform(m);
    }

    private void transform(Matrix m) {
        if (bitmap == null) return;
        setBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true));
    }

    /** The image inside the crop window, or null when there is no image. */
    public Bitmap getCroppedImage() {
        if (bitmap == null || cropRect.isEmpty()) return null;
        return Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
    }

    /** Crops here and reports to the listener through the main looper. */
    public void getCroppedImageAsync() {
        // The crop also runs on the calling thread, unlike the library's background worker.
        Bitmap cropped = null;
        Exception error = null;
        try {
            cropped = getCroppedImage();
            if (cropped == null) throw new IllegalStateException("No image to crop");
        } catch (Exception e) {
            error = e;
        }
        final CropResult result = new CropResult(cropped, null, error, sampleSize);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onCropImageComplete != null) onCropImageComplete.onCropImageComplete(this, result);
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        RectF r = new RectF(cropRect);
        getImageMatrix().mapRect(r);
        r.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(r, paint);
    }

    /** A touch moves the nearest corner of the crop window to the finger. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The library lets the sides be dragged and the whole window be moved, and it keeps a
        // minimum window size. Here only the nearest corner moves, and the window can shrink to
        // one pixel.
        if (bitmap == null) return false;
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        float[] p = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
        inverse.mapPoints(p);
        int x = Math.max(0, Math.min(bitmap.getWidth(), Math.round(p[0])));
        int y = Math.max(0, Math.min(bitmap.getHeight(), Math.round(p[1])));
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            corner = (x - cropRect.left < cropRect.right - x ? 0 : 1) + (y - cropRect.top < cropRect.bottom - y ? 0 : 2);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && corner >= 0) {
            if (corner % 2 == 0) cropRect.left = Math.min(x, cropRect.right - 1); else cropRect.right = Math.max(x, cropRect.left + 1);
            if (corner < 2) cropRect.top = Math.min(y, cropRect.bottom - 1); else cropRect.bottom = Math.max(y, cropRect.top + 1);
            invalidate();
        }
        return true;
    }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** Outcome of a crop: the cropped bitmap, or the saved image's uri, or the error. */
    public static class CropResult {
        private final Bitmap bitmap;
        private final Uri uri;
        private final Exception error;
        private final int sampleSize;

        CropResult(Bitmap bitmap, Uri uri, Exception error, int sampleSize) {
            this.bitmap = bitmap;
            this.uri = uri;
            this.error = error;
            this.sampleSize = sampleSize;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }

        public int getSampleSize() {
            return sampleSize;
        }
    }
}
