/*
 * Html places this drawable in the text for an image right away, and the same drawable is the
 * Glide target for that image. Whichever bitmap, placeholder or error drawable arrives becomes the
 * one it draws. Each time, both its bounds and those of the incoming drawable are sized from the
 * image getter's density and the TextView's measured width.
 */
package uk.co.ralvavio.nbrownapp.helpers

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

    /**
     * Starts as a 1x1 ARGB bitmap with the TextView's resources, or null resources if the view is
     * already gone. draw() never paints that bitmap.
     */
    class ImageGetterDrawable(private val imageGetter: TextViewImageGetter) : BitmapDrawable(imageGetter.textViewRef.get()?.resources, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)), Target<Bitmap> {
        private var drawable: Drawable? = null
        /**
         * Draws nothing until applyDrawable has stored a drawable.
         */
        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }

        override fun setRequest(request: Request?) {
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val bitmap = resource
            // A late image is ignored once the TextView has been collected.
            val context = imageGetter.textViewRef.get() ?: return
            applyDrawable(BitmapDrawable(context.resources, bitmap))
        }

        override fun removeCallback(cb: SizeReadyCallback) {
        }

        /**
         * A null error drawable leaves the current drawable in place.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            if (errorDrawable != null) {
                applyDrawable(errorDrawable)
            }
        }

        override fun onLoadStarted(placeholder: Drawable?) {
            if (placeholder != null) {
                applyDrawable(placeholder)
            }
        }

        /**
         * Reports SIZE_ORIGINAL for both sides, so Glide loads at full size without waiting for a
         * layout.
         */
        override fun getSize(cb: SizeReadyCallback) {
            cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        }

        override fun onLoadCleared(errorDrawable: Drawable?) {
            if (errorDrawable != null) {
                applyDrawable(errorDrawable)
            }
        }

        override fun getRequest(): Request? {
            return null
        }

        override fun onStart() {}
        override fun onStop() {}
        override fun onDestroy() {}

        /**
         * Sets bounds on both the stored drawable and this wrapper, because the text span measures
         * the wrapper. The image is scaled by density, then narrowed to the view width when wider
         * or when ignoreWidth is set. For example, 200x100 at density 2 becomes 400x200, which in
         * a view 300 wide becomes 300x150 with the aspect ratio kept.
         */
        private fun applyDrawable(drawable: Drawable?) {
            this.drawable = drawable
            drawable?.let {
                val newWidth = (it.intrinsicWidth *imageGetter.density).toInt()
                val newHeight = (it.intrinsicHeight *imageGetter.density).toInt()

                val attachedViewWidth = imageGetter.textViewRef.get()!!.measuredWidth

                if (newWidth <= attachedViewWidth && !imageGetter.ignoreWidth) {
                    it.setBounds(0, 0, newWidth, newHeight)
                    setBounds(0, 0, newWidth, newHeight)
                } else {
                    // Scale down to the view width, keeping the aspect ratio
                    val viewHeight = newHeight * attachedViewWidth / newWidth
                    it.setBounds(0, 0, attachedViewWidth, viewHeight)
                    setBounds(0, 0, attachedViewWidth, viewHeight)
                }
            }
        }
    }
