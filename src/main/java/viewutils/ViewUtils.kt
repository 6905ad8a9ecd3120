package viewutils

import android.content.Context
import android.view.View

/** The display height in pixels. */
fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels

/** What is left of [height] below this view, e.g. a 1200px sheet under a 200px header leaves 1000px. */
fun View.adjustedHeight(height: Int): Int = height - this.height
