package com.soltefen.mobile.processing;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.event.Attachment;
import com.soltefen.mobile.text.TextBuilder;
import com.soltefen.mobile.util.Checked;
import com.soltefen.mobile.util.Inject;
import com.soltefen.mobile.viewinfo.ViewUtils;

/**
 * Snapshot of a view's bounds, label, flags and optional masked text attachment.
 */
public class ViewInfo {

    public final String label;
    public final Rect bounds;
    public final Attachment maskedView;
    public final VisibilityFlags flags;

    /**
     * Constructors without flags use default-built VisibilityFlags and no masked attachment.
     */
    public ViewInfo(final Rect bounds) {
        this(bounds, null, VisibilityFlags.builder().build(), null);
    }

    /**
     * Default constructor
     *
     * @param label another indicator to identify the view
     * @param bounds of the view
     */
    @Inject
    public ViewInfo(final Rect bounds, final String label) {
        this(bounds, label, VisibilityFlags.builder().build(), null);
    }

    /**
     * Default constructor
     *
     * @param label another indicator to identify the view
     * @param bounds of the view
     */
    @Inject
    public ViewInfo(final Rect bounds, final String label, VisibilityFlags flags, Attachment maskedView) {
        this.bounds = bounds;
        this.label = label;
        this.flags = flags;
        this.maskedView = maskedView;
    }

    /**
     * @return the view's flags
     */
    public VisibilityFlags getFlags() {
        return flags;
    }

    /**
     * Returns the ViewInfo instance of {@link View}. In case
     * the view is a {@link TextView} and it has to be masked, it would contain
     * the encrypted TextView in maskedView, else it would be null
     *
     * @param view              {@link View} to describe
     * @param flags             {@link VisibilityFlags} related to the view
     * @param fullScreenShot    {@code true} if full screen shot bounds should be used.
     * @param collectAccessible passed on to the bounds calculation when full screen shot bounds are not used.
     * @return {@link ViewInfo} contains any related masked views
     */
    public static ViewInfo create(View view, VisibilityFlags flags, boolean fullScreenShot, boolean collectAccessible) {
        String sLabel = ViewUtils.safeString((Object) view);
        // Full screen shot bounds ignore collectAccessible; it only affects getBounds.
        Rect bounds = fullScreenShot ? ViewUtils.getScreenBounds(view) : ViewUtils.getBounds(view, collectAccessible);
        Attachment masked = null;
        // shouldMask returns true only for a TextView, so the cast holds.
        if (shouldMask(flags, view)) {
            masked = Attachment.fromTextView((TextView) view, sLabel, bounds).withGroup(flags.getGroup());
        }
        return new ViewInfo(bounds, sLabel, flags, masked);
    }

    /**
     * Check if a {@link View} contains text to mask
     *
     * @param view
     * @return {@code true} if the text is present and should be masked.
     */
    @Checked
    public static boolean shouldMask(VisibilityFlags flags, View view) {
        // Every condition is required: null flags, no encryption, a non-TextView, an off-screen
        // view or empty text all mean no masking.
        return flags != null
                && flags.shouldEncrypt()
                && view instanceof TextView
                && ViewUtils.isShownOnScreen(view)
                && !TextUtils.isEmpty(ViewUtils.safeString((Object) view));
    }


    /**
     * Get the view's bounds
     *
     * @return the view's {@link Rect} value.
     */
    public Rect getBounds() {
        return bounds;
    }

    /**
     * Some identity that is related to the view, if not set could be null
     *
     * @return a label value
     */
    public String getLabel() {
        return label;
    }

    /**
     * @return the attachment with the encrypted text of the view, or {@code null}
     */
    public Attachment getMaskedView() {
        return maskedView;
    }

    @Override
    public boolean equals(Object obj) {
        // Only bounds and label take part in equality; flags and the masked attachment are
        // ignored, so two infos with the same bounds and label collapse into one in a HashSet.
        if (obj instanceof ViewInfo) {
            ViewInfo other = (ViewInfo) obj;
            return bounds.equals(other.bounds) &&
                    TextUtils.equals(label, other.label);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is built from the same two fields as equals, which keeps the two consistent.
        return TextBuilder.create("").append(bounds).append(label).toString().hashCode();
    }
}
