// Replacement for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper): shows an image with a crop window the user moves and resizes, and crops the bitmap to it.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;

/**
 * Unlike the library, the window is moved only by dragging its inside and resized only by its
 * corners, not its edges, and there is no zoom, rotation, flip or listener for crop results.
 */
public class CropImageView extends View {
    public enum Guidelines { OFF, ON_TOUCH, ON }

    private static final int MAX_DECODE_SIDE = 2048;
    private static final float MIN_CROP_SIDE = 32f;
    private static final float PADDING_RATIO = 0.1f;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private final Matrix imageMatrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final RectF crop = new RectF();
    private final RectF viewCrop = new RectF();
    private final float[] point = new float[2];
    private Bitmap bitmap;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private boolean fixAspectRatio;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private int dragCorner = -1;
    private boolean dragging;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(3f * getResources().getDisplayMetrics().density);
        dimPaint.setColor(0xAA000000);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetCropWindow();
    }

    /** Decodes the image off the main thread (scaled down to at most 2048 px a side), then shows it. */
    public void setImageUriAsync(Uri uri) {
        final Context context = getContext().getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap decoded = null;
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, options);
                }
                options.inSampleSize = 1;
                while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_DECODE_SIDE) {
                    options.inSampleSize *= 2;
                }
                options.inJustDecodeBounds = false;
                // The image is not turned by its EXIF orientation as the library does, so a photo
                // stored sideways is shown sideways.
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    decoded = BitmapFactory.decodeStream(in, null, options);
                }
            } catch (Exception e) {
                // A failed decode is only logged and leaves the current image in place; the
                // library instead reports the error through OnSetImageUriCompleteListener.
                e.printStackTrace();
            }
            final Bitmap result = decoded;
            if (result != null) {
                main.post(() -> setImageBitmap(result));
            }
        }, "crop-image-decode").start();
    }

    /** Sets the crop window's ratio and makes it fixed. */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        this.fixAspectRatio = true;
        resetCropWindow();
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        this.fixAspectRatio = fixAspectRatio;
        resetCropWindow();
    }

    public Guidelines getGuidelines() {
        return guidelines;
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    /** The part of the image inside the crop window, at the image's resolution; null with no image. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        int left = Math.max(0, Math.round(crop.left));
        int top = Math.max(0, Math.round(crop.top));
        int width = Math.max(1, Math.min(bitmap.getWidth() - left, Math.round(crop.width())));
        int height = Math.max(1, Math.min(bitmap.getHeight() - top, Math.round(crop.height())));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    private void resetCropWindow() {
        if (bitmap != null) {
            float padW = bitmap.getWidth() * PADDING_RATIO;
            float padH = bitmap.getHeight() * PADDING_RATIO;
            crop.set(padW, padH, bitmap.getWidth() - padW, bitmap.getHeight() - padH);
            if (fixAspectRatio) {
                float ratio = (float) aspectRatioX / aspectRatioY;
                float width = Math.min(crop.width(), crop.height() * ratio);
                float height = width / ratio;
                crop.set(crop.centerX() - width / 2, crop.centerY() - height / 2,
                        crop.centerX() + width / 2, crop.centerY() + height / 2);
            }
        }
        updateMatrix();
        invalidate();
    }

    private void updateMatrix() {
        imageMatrix.reset();
        if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
            imageMatrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        imageMatrix.invert(inverse);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, imageMatrix, null);
        imageMatrix.mapRect(viewCrop, crop);
        canvas.drawRect(0, 0, getWidth(), viewCrop.top, dimPaint);
        canvas.drawRect(0, viewCrop.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, viewCrop.top, viewCrop.left, viewCrop.bottom, dimPaint);
        canvas.drawRect(viewCrop.right, viewCrop.top, getWidth(), viewCrop.bottom, dimPaint);
        canvas.drawRect(viewCrop, borderPaint);
        if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && (dragging || dragCorner >= 0))) {
            for (int i = 1; i < 3; i++) {
                float x = viewCrop.left + viewCrop.width() * i / 3;
                float y = viewCrop.top + viewCrop.height() * i / 3;
                canvas.drawLine(x, viewCrop.top, x, viewCrop.bottom, borderPaint);
                canvas.drawLine(viewCrop.left, y, viewCrop.right, y, borderPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        point[0] = event.getX();
        point[1] = event.getY();
        inverse.mapPoints(point);
        float x = point[0];
        float y = point[1];
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragCorner = cornerAt(x, y);
                dragging = dragCorner < 0 && crop.contains(x, y);
                lastX = x;
                lastY = y;
                invalidate();
                return dragCorner >= 0 || dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragCorner >= 0) {
                    resizeTo(x, y);
                } else if (dragging) {
                    float dx = Math.max(-crop.left, Math.min(bitmap.getWidth() - crop.right, x - lastX));
                    float dy = Math.max(-crop.top, Math.min(bitmap.getHeight() - crop.bottom, y - lastY));
                    crop.offset(dx, dy);
                    lastX = x;
                    lastY = y;
                }
                invalidate();
                return true;
            default:
                dragCorner = -1;
                dragging = false;
                invalidate();
                return true;
        }
    }

    private int cornerAt(float x, float y) {
        float touch = 24f * getResources().getDisplayMetrics().density;
        float[] scale = new float[9];
        inverse.getValues(scale);
        float slop = touch * Math.abs(scale[Matrix.MSCALE_X]);
        float[] xs = {crop.left, crop.right, crop.left, crop.right};
        float[] ys = {crop.top, crop.top, crop.bottom, crop.bottom};
        for (int i = 0; i < 4; i++) {
            if (Math.abs(x - xs[i]) <= slop && Math.abs(y - ys[i]) <= slop) {
                return i;
            }
        }
        return -1;
    }

    private void resizeTo(float x, float y) {
        boolean right = dragCorner == 1 || dragCorner == 3;
        boolean bottom = dragCorner >= 2;
        float anchorX = right ? crop.left : crop.right;
        float anchorY = bottom ? crop.top : crop.bottom;
        float maxW = right ? bitmap.getWidth() - anchorX : anchorX;
        float maxH = bottom ? bitmap.getHeight() - anchorY : anchorY;
        float width = Math.max(MIN_CROP_SIDE, Math.min(maxW, Math.abs(x - anchorX)));
        float height = Math.max(MIN_CROP_SIDE, Math.min(maxH, Math.abs(y - anchorY)));
        if (fixAspectRatio) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            width = Math.min(width, maxH * ratio);
            height = width / ratio;
        }
        crop.set(right ? anchorX : anchorX - width, bottom ? anchorY : anchorY - height,
                right ? anchorX + width : anchorX, bottom ? anchorY + height : anchorY);
    }
}
