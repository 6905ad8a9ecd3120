/*
 * Owns one reusable bitmap and masking canvas, kept in a RenderState, onto which views are drawn
 * and then masked before being handed on or JPEG-encoded. prepareCanvas must come first. It keeps
 * the current bitmap while the pixel config and sample size match and the size is not the stored
 * one with width and height swapped; otherwise it allocates a possibly downsampled bitmap, a fresh
 * text-mask map and a MaskingCanvas over both. The CanvasDrawer it returns reads the renderer's
 * shared state, so its drawing, mask-rect, dimming and text-mask calls act on whatever bitmap the
 * renderer holds at that moment. Any item change releases that state, so the next prepareCanvas
 * rebuilds it.
 */
package com.soltefen.mobile.processing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.event.EncodedImage;
import com.soltefen.mobile.lifecycle.RecordingListeners;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.session.CaptureSession;
import com.soltefen.mobile.utils.Callback;
import com.soltefen.mobile.utils.CollectionUtils;
import com.soltefen.mobile.utils.Inject;
import com.soltefen.mobile.viewinfo.ViewUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * MaskingRenderer is an helper class which performs drawing operations on screen content.
 */
public class MaskingRenderer implements RecordingListeners.ItemChangeListener {

    public final static Logger LOG = LogFactory.getLogger(MaskingRenderer.class);
    public final CaptureSession captureSession;
    /**
     * Pixel config of the current bitmap; canReuse compares against it, and it is set only when a
     * new bitmap is created.
     */
    public Bitmap.Config bitmapConfig;

    @Inject
    public RenderState renderState = new RenderState();

    /**
     * Sets up the paints once: a solid orange fill, an orange dashed outline 15 pixels wide with
     * 30-pixel dashes and gaps, solid black, solid white, and a black dim paint starting at alpha
     * 102 (40% of 255).
     */
    public MaskingRenderer(CaptureSession captureSession) {
        this.captureSession = captureSession;
        renderState.fillPaint(new Paint());
        renderState.fillPaint().setColor(Color.rgb(0xff, 0x99, 0x00));
        renderState.dashedPaint(new Paint());
        renderState.dashedPaint().setColor(Color.rgb(0xff, 0x99, 0x00));
        renderState.dashedPaint().setStyle(Paint.Style.STROKE);
        renderState.dashedPaint().setStrokeWidth(15);
        renderState.dashedPaint().setPathEffect(new DashPathEffect(new float[]{30, 30}, 0));
        renderState.blackPaint(new Paint());
        renderState.whitePaint(new Paint());
        renderState.blackPaint().setColor(Color.BLACK);
        renderState.whitePaint().setColor(Color.WHITE);
        renderState.dimPaint(new Paint());
        renderState.dimPaint().setARGB((int) (255 * 0.4f), 0, 0, 0);
    }

    public static Logger getLogger() {
        return LOG;
    }

    @Override
    public void onItemChanged(Object o, int i) {
        // Any change reported to this listener drops the cached bitmap, so the next prepareCanvas
        // call allocates a new one.
        release();
    }

    /**
     * A recycled or immutable bitmap, a missing canvas or a different sample size also forces a
     * new bitmap, even when the config is the same.
     */
    public boolean canReuse(Bitmap.Config config, int inSampleSize) {
        // if we have a bitmap and config is the same, we can reuse - otherwise need to re-instantiate
        return bitmapConfig != null &&
                bitmapConfig.equals(config) &&
                renderState.bitmap != null &&
                renderState.maskingCanvas != null &&
                !renderState.bitmap.isRecycled() &&
                renderState.bitmap.isMutable() &&
                renderState.inSampleSize() == inSampleSize;
    }

    /**
     * Prepare canvas for masking/unmasking.
     *
     * @param width         - canvas/bitmap width to prepare of
     * @param height        - canvas/bitmap height to prepare of
     * @param config        as pixels config
     * @param inSampleSize  as reference to the bitmap original size
     * @param useSaveLayout as reference to indicate if supports saving layers
     * @return a canvas drawer given the requested width/height and optional resize by inSampleSize
     */
    public CanvasDrawer prepareCanvas(final int width, final int height, Bitmap.Config config, int inSampleSize,
                                      final boolean useSaveLayout) {
        // A size equal to the stored one with width and height swapped, e.g. 1920x1080 after
        // 1080x1920, releases the old bitmap; a square size never triggers this.
        if (renderState.width == height && renderState.height == width && width != height)
            release();
        if (!canReuse(config, inSampleSize)) {
            bitmapConfig = config;
            //if bitmapConfig is new, we don't have reusable bitmap, must create a new one
            renderState.width = width;
            renderState.height = height;
            renderState.inSampleSize(inSampleSize);
            // The stored width and height stay at the source size and only the bitmap shrinks.
            // With 1080x1920 and inSampleSize 2, the bitmap is 540x960 and both scales are 0.5;
            // because of integer division, a width of 1081 also gives 540 and a scale just under
            // 0.5.
            int w = width, h = height;
            renderState.scaleX = 1;
            renderState.scaleY = 1;
            if (inSampleSize > 1) {
                w = (width / inSampleSize);
                h = (height / inSampleSize);
                renderState.scaleX = w / (float) renderState.width;
                renderState.scaleY = h / (float) renderState.height;
            }
            renderState.bitmap = Bitmap.createBitmap(w, h, bitmapConfig);
            // The text-mask map is created together with the canvas and passed to it, and
            // setMaskedTexts later refills that same map object.
            renderState.textMasks = new HashMap<>();
            renderState.maskingCanvas = new MaskingCanvas(renderState.textMasks, renderState.bitmap, useSaveLayout);

        }
        // A new drawer is returned on every call, whether or not the bitmap was reused.
        return new CanvasDrawer();
    }

    /**
     * Releases current bitmap.
     */
    public void release() {
        renderState.reset();
        captureSession.clear();
    }

    public class CanvasDrawer {

        public int getBitmapHeight() {
            return renderState.bitmap.getHeight();
        }

        public int getBitmapWidth() {
            return renderState.bitmap.getWidth();
        }

        /**
         * JPEG-encodes the current bitmap. The image receives the stream's whole internal buffer
         * plus the count of bytes actually written, since the buffer can be longer than the data.
         */
        public EncodedImage encodeJpeg(int compressionQuality) {
            ExposedByteStream exposedByteStream = new ExposedByteStream();
            try {
                renderState.bitmap.compress(Bitmap.CompressFormat.JPEG, compressionQuality, exposedByteStream);
                return new EncodedImage(exposedByteStream.toByteArray(), exposedByteStream.getSize());
            } finally {
                try {
                    exposedByteStream.close();
                } catch (IOException e) {
                    getLogger().log('e', "exception when trying to close pixels compression stream", e);
                }
            }
        }

        public CanvasDrawer drawViewInBounds(View v) {
            // The view is drawn with the canvas shifted to the top-left corner of its location
            // rect. The save is undone in finally even if drawing throws, and the restore is
            // skipped only when save itself never returned.
            Rect rect = ViewUtils.getLocationRect(v);
            float originalLeft = rect.left;
            float originalTop = rect.top;
            int restoreCount = -1;
            try {
                restoreCount = renderState.maskingCanvas.save();
                renderState.maskingCanvas.translate(originalLeft, originalTop);
                v.draw(renderState.maskingCanvas);
            } finally {
                if (restoreCount >= 0)
                    renderState.maskingCanvas.restoreToCount(restoreCount);
            }
            return this;
        }

        public CanvasDrawer applyDimming(float sessionDimFactor) {
            // The dim factor is the share of brightness kept: 0.7 leaves dim 0.3, which gives
            // alpha 77 painted over the whole canvas, while a factor of 1 or more draws nothing.
            float dim = 1 - sessionDimFactor;
            if (dim > 0) {
                renderState.dimPaint().setAlpha(Math.round(dim * 255));
                renderState.maskingCanvas.drawPaint(renderState.dimPaint());
            }
            return this;
        }

        public CanvasDrawer drawMaskRects(Iterable<Rect> rects) {
            // Unscaled mask rects are drawn with the white paint.
            return drawMaskRectsScaled(rects, false, 0, 0);
        }

        public CanvasDrawer drawViewAtOffset(Point o, View v) {
            // A null offset draws nothing; otherwise the view is drawn shifted by the point, and
            // the canvas save is restored afterwards.
            if (o != null) {
                int restoreCount = -1;
                try {
                    restoreCount = renderState.maskingCanvas.save();
                    renderState.maskingCanvas.translate(o.x, o.y);
                    v.draw(renderState.maskingCanvas);
                } finally {
                    renderState.maskingCanvas.restoreToCount(restoreCount);
                }
            }
            return this;
        }

        public CanvasDrawer drawMaskRectsScaled(Iterable<Rect> rects, boolean shouldScale, int originalHeight, int originalWidth) {
            // Callers pass originalHeight before originalWidth.
            return drawRects(rects, renderState.whitePaint(), shouldScale, originalHeight, originalWidth);
        }

        public CanvasDrawer drawViewDirect(View v) {
            renderViewToCanvas(v, renderState.maskingCanvas);
            return this;
        }

        public CanvasDrawer fillRects(Iterable<Rect> rects) {
            // Unscaled filled rects use the black paint, whereas drawMaskRects uses white.
            return fillRectsScaled(rects, false, 0, 0);
        }

        public final CanvasDrawer drawRects(Iterable<Rect> rects, Paint paint, boolean shouldScale, int originalHeight, int originalWidth) {
            // A null collection draws nothing, and scaling applies only when shouldScale is set
            // and both original sizes are positive.
            if (rects == null)
                return this;
            if (shouldScale && originalHeight > 0 && originalWidth > 0)
                renderState.maskingCanvas.scale(getBitmapWidth() / (float) originalWidth, getBitmapHeight() / (float) originalHeight);
            for (Rect rect : rects) {
                renderState.maskingCanvas.drawRect(rect, paint);
            }
            return this;
        }

        public CanvasDrawer fillRectsScaled(Iterable<Rect> rects, boolean shouldScale, int originalHeight, int originalWidth) {
            return drawRects(rects, renderState.blackPaint(), shouldScale, originalHeight, originalWidth);
        }

        public final void renderViewToCanvas(View view, Canvas canvas) {
            long start = System.currentTimeMillis();
            // Canvas.save returns the save depth from before the call, so a value above 1 means an
            // earlier save is still open. The save made here is not undone in this method; the
            // restore() in restoreCanvas pops it.
            int cSave = canvas.save();
            if (cSave > 1) {
                throw new RuntimeException("canvas state unexpected");
            }
            // Scaling by the stored factors lets a full-size view draw into the downsampled
            // bitmap.
            canvas.scale(renderState.scaleX, renderState.scaleY);
            view.draw(canvas);
            getLogger().log('d', "TIME ON UI THREAD %d", System.currentTimeMillis() - start);
        }

        public void consumeBitmap(Callback<Bitmap, Void> callback) {
            if (callback != null) {
                long start = System.currentTimeMillis();
                // The same depth check as in renderViewToCanvas runs before the bitmap is passed
                // to the callback; a null callback does nothing.
                int cSave = renderState.maskingCanvas.save();
                if (cSave > 1) {
                    throw new RuntimeException("canvas state unexpected");
                }
                callback.call(renderState.bitmap);
                getLogger().log('d', "TIME ON UI THREAD %d", System.currentTimeMillis() - start);
            }
        }


        public void setMaskedTexts(Collection<ViewInfo> viewInfos) {
            // The map is cleared first so that texts from an earlier capture no longer match. Each
            // non-empty label is then stored under its hash with that view's visibility flags, and
            // a later label with the same hash overwrites the earlier one.
            renderState.textMasks.clear();
            if (!CollectionUtils.isEmpty(viewInfos)) {
                for (ViewInfo viewInfo : viewInfos) {
                    if (!TextUtils.isEmpty(viewInfo.getLabel())) {
                        renderState.textMasks.put(ViewUtils.hashText(viewInfo.getLabel().toCharArray()), viewInfo.getFlags());
                    }
                }
            }
        }

        public void unmaskViews(Map<Integer, VisibilityFlags> unMaskViewsMap) {
            // The canvas field is copied to a local because reset can set it to null, and it is
            // read again before its second use for the same reason.
            MaskingCanvas secondaryMaskingCanvas = renderState.maskingCanvas;
            if (secondaryMaskingCanvas == null) {
                getLogger().log('e', "Attempting to pass unmasked asterisks texts on maskingCanvas that is null! action stopped");
                return;
            }

            // Secondary flags are switched on even when the map is empty or null; in that case
            // only the map is left out.
            secondaryMaskingCanvas.setUseSecondaryFlags(true);
            if (!CollectionUtils.isEmptyMap(unMaskViewsMap)) {
                getLogger().log('d', "unMaskViewsMap amount: %s to be unmasked in Canvas", unMaskViewsMap.size());
                // read the field again before using it
                secondaryMaskingCanvas = renderState.maskingCanvas;
                if (secondaryMaskingCanvas != null)
                    secondaryMaskingCanvas.setSecondaryFlags(unMaskViewsMap);
                else
                    getLogger().log('e', "attempting to add unMaskViewsMap to maskingCanvas null!");
            }
        }

        public void restoreCanvas() {

            // Clears and disables the secondary flags, then pops the latest canvas save, such as
            // the one pushed by renderViewToCanvas or consumeBitmap along with any scale applied
            // after it.
            MaskingCanvas secondaryMaskingCanvas = renderState.maskingCanvas;
            if (secondaryMaskingCanvas != null) {
                secondaryMaskingCanvas.clearSecondaryFlags();
                renderState.maskingCanvas.setUseSecondaryFlags(false);
                renderState.maskingCanvas.restore();
            }
        }

    }

    /**
     * ExposedByteStream for exposing buffer for in-place processing without copying the data
     */
    public static class ExposedByteStream extends ByteArrayOutputStream {

        /**
         * Number of valid bytes in the buffer, taken from the stream's protected write count.
         */
        public int getSize() {
            return count;
        }

        @Override
        public synchronized byte[] toByteArray() {
            return buf;
        }
    }

    /**
     * Holds the State of the Rendering
     */
    public static class RenderState {
        // the actual rendered bitmap.
        @Inject
        public Bitmap bitmap;
        // performs masking for the current bitmap.
        @Inject
        public MaskingCanvas maskingCanvas;
        //the scale from the original view size
        @Inject
        public float scaleX = 1;
        //the scale from the original view size
        @Inject
        public float scaleY = 1;
        // source view width
        @Inject
        public int width = 1;
        // source view height
        @Inject
        public int height = 1;

        // in sample size from original canvas size (e.g. original was optimized to width x2 smaller then this is 2).
        public int inSampleSize = 1;
        // visibility flags of the texts to mask, keyed by the text hash
        @Inject
        public Map<Integer, VisibilityFlags> textMasks;

        /**
         * The paints are created once in the renderer's constructor, and reset leaves them
         * untouched.
         */
        public Paint fillPaint, dimPaint, dashedPaint, blackPaint, whitePaint;

        public Paint dimPaint() {
            return dimPaint;
        }

        public Paint dimPaint(Paint paint) {
            dimPaint = paint;
            return dimPaint;
        }

        public Paint fillPaint() {
            return fillPaint;
        }

        public Paint fillPaint(Paint paint) {
            fillPaint = paint;
            return fillPaint;
        }

        public Paint blackPaint() {
            return blackPaint;
        }

        public Paint blackPaint(Paint paint) {
            blackPaint = paint;
            return blackPaint;
        }

        public Paint whitePaint() {
            return whitePaint;
        }

        public Paint whitePaint(Paint paint) {
            whitePaint = paint;
            return whitePaint;
        }

        public Paint dashedPaint() {
            return dashedPaint;
        }

        public Paint dashedPaint(Paint paint) {
            dashedPaint = paint;
            return dashedPaint;
        }

        public int inSampleSize() {
            return inSampleSize;
        }

        public int inSampleSize(int isz) {
            this.inSampleSize = isz;
            return inSampleSize;
        }

        public void reset() {
            // clean previous bitmap cached
            if (bitmap != null) {
                bitmap.recycle();
                bitmap = null;
            }
            scaleX = 1;
            scaleY = 1;
            width = 1;
            height = 1;
            maskingCanvas = null;
            if (textMasks != null) {
                textMasks.clear();
                textMasks = null;
            }
        }
    }

}
