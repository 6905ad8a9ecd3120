/*
 * Inflates the influencer-quote list item under a RecyclerView and checks that its image, two card
 * containers and quote text are all present before building the binding. Lookups run in a fixed
 * order, and the first missing one aborts with a NullPointerException naming that id. The root is
 * cast to ConstraintLayout only after all four lookups succeed. Callers reach the image, the text
 * and the root through the resulting fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class ItemInfluencerQuoteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView quoteImage;

  @NonNull
  public final AppCompatTextView quoteText;

  private ItemInfluencerQuoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView quoteImage, @NonNull CardView quoteImageContainer,
      @NonNull CardView quoteImageContainerInner, @NonNull AppCompatTextView quoteText) {
    this.rootView = rootView;
    this.quoteImage = quoteImage;
    this.quoteText = quoteText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfluencerQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull RecyclerView parent) {
    // attachToRoot is false: the parent supplies layout parameters, but adding the view is left to
    // the RecyclerView when it attaches the item.
    View rootView = inflater.inflate(LayoutResources.item_influencer_quote, parent, false);
    int id;
    missingId: {
      id = ResourceIds.influencer_quote_image;
      AppCompatImageView quoteImage = ViewBindings.findChildViewById(rootView, id);
      if (quoteImage == null) {
        break missingId;
      }

      // The container cards are required: a layout lacking either one makes inflate throw even
      // though the quote image was found.
      id = ResourceIds.influencer_quote_image_container;
      CardView quoteImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (quoteImageContainer == null) {
        break missingId;
      }

      id = ResourceIds.influencer_quote_image_inner_container;
      CardView quoteImageContainerInner = ViewBindings.findChildViewById(rootView, id);
      if (quoteImageContainerInner == null) {
        break missingId;
      }

      id = ResourceIds.influencer_quote_text;
      AppCompatTextView quoteText = ViewBindings.findChildViewById(rootView, id);
      if (quoteText == null) {
        break missingId;
      }

      // The root cast happens last, so a missing child is reported before a wrong root type would
      // be.
      return new ItemInfluencerQuoteBinding((ConstraintLayout) rootView, quoteImage,
          quoteImageContainer, quoteImageContainerInner, quoteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
