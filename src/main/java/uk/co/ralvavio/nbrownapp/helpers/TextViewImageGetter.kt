/*
 * Html.ImageGetter that hands back an ImageGetterDrawable at once for each image source. It then
 * starts a Glide bitmap load into that drawable on the TextView's message queue. It holds the
 * TextView weakly and supplies the density and ignoreWidth values the drawable sizes with.
 */
package uk.co.ralvavio.nbrownapp.helpers

import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import java.lang.ref.WeakReference

    class TextViewImageGetter(
        textView: TextView,
        val ignoreWidth: Boolean = false,
        from : Boolean = false,
        afterImageLoaded: Loadable? = null
    ) : Html.ImageGetter {
        @Suppress("MemberVisibilityCanPrivate")
        val textViewRef: WeakReference<TextView> = WeakReference(textView)

        @Suppress("MemberVisibilityCanPrivate")
        var density = if(from) {
            textViewRef.get()?.resources?.displayMetrics?.density ?: 1.0f
        } else {
            1.0f
        }

        override fun getDrawable(source: String): Drawable {
            @Suppress("JoinDeclarationAndAssignment")
            val ch = ImageGetterDrawable(this)
            // If the TextView has already been collected, the drawable is returned empty and no
            // load starts.
            textViewRef.get()?.let { view ->
                view.post {
                    Glide.with(view)
                        .asBitmap()
                        .load(source)
                        .fitCenter()
                        .dontTransform()
                        .override(Int.MIN_VALUE)
                        .into(ch)
                }
            }
            return ch
        }
    }
