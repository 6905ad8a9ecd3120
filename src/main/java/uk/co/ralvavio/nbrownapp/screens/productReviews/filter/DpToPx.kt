package uk.co.ralvavio.nbrownapp.screens.productReviews.filter

import android.content.res.Resources

/** Density-independent pixels to screen pixels, at the device's display density. */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
