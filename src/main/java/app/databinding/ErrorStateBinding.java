/*
 * Binds to an already inflated error-state view rather than inflating one. It exposes a retry
 * button, an image, a message text and the content layout. bind() checks the three children inside
 * a labelled block: any missing one breaks out to a single shared throw that names the id that
 * failed. The root view serves both as root and as contentLayout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;

public final class ErrorStateBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatButton retryButton;

    @NonNull
    public final AppCompatImageView errorImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView errorMessage;

    private ErrorStateBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnRetry,
                              @NonNull AppCompatImageView imgEmptyState, @NonNull ConstraintLayout llErrorContent,
                              @NonNull AppCompatTextView messageTextContent) {
        this.root = rootView;
        this.retryButton = btnRetry;
        this.errorImage = imgEmptyState;
        this.contentLayout = llErrorContent;
        this.errorMessage = messageTextContent;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ErrorStateBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return, so control reaches the throw with id still
        // set to the failed lookup; with only the image missing, the message names
        // imgv_error_image.
        missingId:
        {
            id = R.id.btn_retry;
            AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.imgv_error_image;
            AppCompatImageView imgEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (imgEmptyState == null) {
                break missingId;
            }

            // The cast comes before the message lookup, so a root that is not a ConstraintLayout
            // throws ClassCastException even when the message view exists.
            ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

            id = R.id.tv_error_message;
            AppCompatTextView messageTextContent = ViewBindings.findChildViewById(rootView, id);
            if (messageTextContent == null) {
                break missingId;
            }

            // The same root object fills both the root and contentLayout parameters, so those two
            // fields refer to one view.
            return new ErrorStateBinding(rootConstraintLayout, btnRetry, imgEmptyState, rootConstraintLayout, messageTextContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
