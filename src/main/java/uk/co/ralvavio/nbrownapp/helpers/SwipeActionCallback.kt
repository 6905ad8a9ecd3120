/*
 * Draws the art revealed behind bag rows while they are swiped, and leaves what a finished swipe
 * does to subclasses. A right swipe paints the success colour with a heart icon and the save
 * label. A left swipe paints the alert colour with a bin icon and the delete label. Each label
 * appears only after the swipe passes its icon. onSwipeStarted fires false on a gesture's first
 * draw and true when a draw arrives at rest, and swipeStartPending carries that state between
 * calls.
 */
package uk.co.ralvavio.nbrownapp.helpers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.TextPaint
import android.util.TypedValue

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper

import app.config.FeatureFlags
import app.viewholders.ReturnsViewHolder

import uk.co.ralvavio.nbrownapp.ColorResourceIds
import uk.co.ralvavio.nbrownapp.DrawableIds
import uk.co.ralvavio.nbrownapp.FontIds
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.BagAdapter
import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.BagItemViewHolder
import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.BagPageObject

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

/**
 * adapter supplies the current list, so each drawn row's product can be looked up by position.
 */
abstract class SwipeActionCallback(
    context: Context,
    private val adapter: BagAdapter,
    private val onSwipeStarted: (endOfSwipe: Boolean) -> Unit
) : ItemTouchHelper.SimpleCallback(0, 12) { // no drag directions; swipe left (4) and right (8)

    private val heartIcon = ContextCompat.getDrawable(context, DrawableIds.ic_heart_white)
    private val saveLabel = context.getString(StringResourceIds.swipe_save)
    private val successColor = ContextCompat.getColor(context, ColorResourceIds.nb_success)

    private val deleteIcon = ContextCompat.getDrawable(context, DrawableIds.ic_bin_white)
    private val deleteLabel = context.getString(StringResourceIds.swipe_delete)
    private val alertColor = ContextCompat.getColor(context, ColorResourceIds.nb_alert)

    private val typeface = ResourcesCompat.getFont(context, FontIds.app_font)

    private val textColor = ContextCompat.getColor(context, ColorResourceIds.nb_white)

    /**
     * The CLEAR transfer mode erases the pixels it covers instead of painting over them.
     */
    private val clearPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    /**
     * True until a gesture's first draw reports its start. It is reset when a resting draw reports
     * the end.
     */
    private var swipeStartPending = true

    /**
     * 16dp in pixels, recomputed on every draw from the current display metrics; at density 2.0 it
     * is 32.
     */
    private var swipeMarginPx = 0

    /**
     * Read in sp through textSizeUnit, so the label follows the user's font scale.
     */
    private val textSizeDp = 16f
    private val textSizeUnit = TypedValue.COMPLEX_UNIT_SP

    // Moving items is not supported
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {

        // Notify that swiping has started
        if (swipeStartPending) {
            // Cleared before the position and subscription checks, so the start is reported even
            // for rows that draw nothing.
            swipeStartPending = false
            onSwipeStarted(false)
        }

        // Don't render swiping effects unless the view holder is positioned
        if (viewHolder.bindingAdapterPosition == RecyclerView.NO_POSITION)
            return

        // The list is indexed only after NO_POSITION (-1) has been ruled out.
        val item = adapter.differ.currentList[viewHolder.bindingAdapterPosition] as BagPageObject
        // Returning before super skips the default translation as well as the art, so these rows
        // draw unmoved.
        if (FeatureFlags.isDeliverySubscriptionSku(item.product?.sku7)) {
            return
        }

        val metrics = recyclerView.context.resources.displayMetrics
        swipeMarginPx = TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, metrics)
            .toInt()

        val itemView = viewHolder.itemView

        // This covers an edge case where drawing is triggered outside of a swipe.
        if (dX == 0f && !isCurrentlyActive) {
            // We have to clear this swipe item of any swipe art.
            c.drawRect(
                itemView.right + dX,
                itemView.top.toFloat(),
                itemView.right.toFloat(),
                itemView.bottom.toFloat(),
                clearPaint
            )
            // Execute the super as per usual to recreate a clean screen.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            // Setup swiping to execute properly again.
            swipeStartPending = true
            // Re-arming the flag lets the next gesture report its start again. Passing true tells
            // the listener this gesture is over.
            onSwipeStarted(true)
            return
        }

        val swipingRight = dX > 0
        val swipingLeft = dX < 0

        // Save
        if (swipingRight) {
            // Drawing is clipped to the strip uncovered between the row's left edge and its
            // current offset.
            val offset = dX.toInt()
            c.clipRect(
                itemView.left,
                itemView.top,
                itemView.left + offset,
                itemView.bottom
            )

            val colorDrawable = ColorDrawable(successColor)
            colorDrawable.setBounds(
                itemView.left,
                itemView.top,
                itemView.left + offset,
                itemView.bottom
            )
            colorDrawable.draw(c)

            val iconHeight = heartIcon?.let {
                val height = it.intrinsicHeight
                val halfH = height / 2
                // Centres the icon vertically. For a 200px row and a 48px icon, iconTop is top +
                // 100 - 24 = top + 76.
                val iconTop =
                    itemView.top + (itemView.bottom - itemView.top) / 2 - halfH

                heartIcon
                    .setBounds(
                        itemView.left + swipeMarginPx,
                        iconTop,
                        itemView.left + swipeMarginPx + heartIcon.intrinsicWidth,
                        iconTop + heartIcon.intrinsicHeight
                    )
                heartIcon
                    .setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(textColor, BlendModeCompat.SRC_ATOP))
                heartIcon.draw(c)
                // The icon height also stands for the horizontal room the icon takes. Without an
                // icon it is 0.
                height
            } ?: 0

            // With a 32px margin and a 48px icon, the label shows once dX exceeds 80.
            val fadeInPosition = swipeMarginPx + iconHeight
            if (dX > fadeInPosition) {
                val textPaint = createTextPaint(recyclerView)

                // Text starts half a margin after the icon, so in that example it starts at left +
                // 32 + 48 + 16 = left + 96. Without an icon, the half margin is dropped.
                val textX =
                    (itemView.left + swipeMarginPx + iconHeight + if (iconHeight > 0) swipeMarginPx / 2 else 0).toFloat()
                // Adding a third of the text size to the row's centre puts the baseline where the
                // text sits roughly centred.
                val textY =
                    (itemView.top + (itemView.bottom - itemView.top) / 2.0 + textPaint.textSize / 3).toFloat()

                c.drawText(saveLabel, textX, textY, textPaint)
            }
        }
        // Delete
        else if (swipingLeft) {
            // dX is negative here, so right + offset is the left edge of the strip revealed on the
            // right.
            val offset = dX.toInt()
            c.clipRect(
                itemView.right + offset,
                itemView.top,
                itemView.right,
                itemView.bottom
            )

            val colorDrawable = ColorDrawable(alertColor)
            colorDrawable.setBounds(
                itemView.right + offset,
                itemView.top,
                itemView.right,
                itemView.bottom
            )
            colorDrawable.draw(c)

            var iconLeft = itemView.right
            val iconHeight = deleteIcon?.let {
                val height = it.intrinsicHeight
                val halfH = height / 2
                val iconTop =
                    itemView.top + (itemView.bottom - itemView.top) / 2 - halfH

                // halfH * 2 stands in for the icon width, placing the icon one margin in from the
                // right edge. For an odd height it is one pixel short of the intrinsic size.
                iconLeft = itemView.right - swipeMarginPx - halfH * 2
                deleteIcon
                    .setBounds(
                        iconLeft,
                        iconTop,
                        itemView.right - swipeMarginPx,
                        iconTop + deleteIcon.intrinsicHeight
                    )
                deleteIcon
                    .setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(textColor, BlendModeCompat.SRC_ATOP))
                deleteIcon.draw(c)
                height
            } ?: 0

            // This mirrors the save threshold. With a 32px margin and a 48px icon, the label shows
            // once dX drops below -80.
            val fadeInPosition = -swipeMarginPx - iconHeight
            if (dX < fadeInPosition) {
                val textPaint = createTextPaint(recyclerView)

                // The label ends half a margin before the icon's left edge. Its width is measured
                // with the same paint that draws it.
                val textX = iconLeft - textPaint.measureText(deleteLabel) -
                        (swipeMarginPx / 2).toFloat()
                val textY =
                    (itemView.top + (itemView.bottom - itemView.top) / 2.0 + textPaint.textSize / 3).toFloat()

                c.drawText(deleteLabel, textX, textY, textPaint)
            }
        }

        // super applies the row's translation, so the row slides over the art just drawn.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    /**
     * Built again on every frame that shows a label, using the bold variant of the app font at
     * 16sp converted through the display metrics.
     */
    private fun createTextPaint(view: RecyclerView): TextPaint {
        val paint = TextPaint()
        paint.isAntiAlias = true

        val metrics = view.context.resources.displayMetrics

        val size = TypedValue.applyDimension(
            textSizeUnit,
            textSizeDp,
            metrics
        )

        paint.textSize = size
        paint.color = textColor
        paint.typeface = Typeface.create(typeface, Typeface.BOLD)

        return paint
    }

    override fun getSwipeDirs(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Returning 0 turns swiping off for these two holder types. Other holders get the default
        // swipe directions, which the constructor sets to left and right.
        return if (viewHolder is ReturnsViewHolder || viewHolder is BagItemViewHolder) {
            0
        } else {
            super.getSwipeDirs(recyclerView, viewHolder)
        }
    }
}
