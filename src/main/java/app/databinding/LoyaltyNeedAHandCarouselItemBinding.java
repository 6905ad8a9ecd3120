/*
 * Inflates one card of the loyalty carousel and resolves its icon, subtitle and title, in that
 * order, into fields; if any is absent it throws a NullPointerException naming the first missing
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class LoyaltyNeedAHandCarouselItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AppCompatImageView needAHandIcon;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView titleView;

    private LoyaltyNeedAHandCarouselItemBinding(@NonNull CardView rootView,
                                                @NonNull AppCompatImageView imgvNeedAHand,
                                                @NonNull AppCompatTextView tvSubtitle,
                                                @NonNull AppCompatTextView tvTitle) {
        // Parameter names differ from field names: imgvNeedAHand becomes needAHandIcon, tvSubtitle
        // becomes subtitleView and tvTitle becomes titleView.
        this.rootView = rootView;
        this.needAHandIcon = imgvNeedAHand;
        this.subtitleView = tvSubtitle;
        this.titleView = tvTitle;
    }

    @NonNull
    public static LoyaltyNeedAHandCarouselItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable RecyclerView parent) {
        // attachToRoot is false, so parent only lends layout parameters and the view is returned
        // unattached.
        View root = inflater.inflate(LayoutResources.loyalty_need_a_hand_carousel_item_view, parent, false);
        // The same id variable is reused for every lookup so that the failure path below reports
        // whichever id was tried last.
        int id = ResourceIds.need_a_hand_icon;
        AppCompatImageView imgvNeedAHandView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (imgvNeedAHandView != null) {
            id = ResourceIds.tv_need_hand_item_subtitle;
            AppCompatTextView tvSubtitleView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (tvSubtitleView != null) {
                id = ResourceIds.tv_need_hand_item_title;
                AppCompatTextView tvTitleView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (tvTitleView != null) {
                    // Reached only after all three children are found; the root must be a CardView
                    // or this cast throws ClassCastException.
                    return new LoyaltyNeedAHandCarouselItemBinding((CardView) root, imgvNeedAHandView, tvSubtitleView, tvTitleView);
                }
            }
        }
        // If the icon is found but the subtitle is not, the title lookup never runs and id holds
        // tv_need_hand_item_subtitle.
        String str = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
