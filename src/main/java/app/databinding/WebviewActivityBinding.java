/*
 * Inflates the web view screen without a parent and returns a binding holding the root coordinator
 * layout, back button, brand image, loading view and web view. inflate looks up five required
 * views in a fixed order and throws a NullPointerException naming the first one not found. The
 * root serves as both rootView and webViewLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;
import uk.co.ralvavio.nbrownapp.ui.LoadingView;

public final class WebviewActivityBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView brandImage;

  /**
   * The same object as rootView; inflate passes root_ for both.
   */
  @NonNull
  public final CoordinatorLayout webViewLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final WebView webView;

  private WebviewActivityBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final AppCompatImageView backIv,
      @NonNull final AppCompatImageView imgvWebviewHeaderBrand,
      @NonNull final CoordinatorLayout webViewLayout, @NonNull final LoadingView viewLoading,
      @NonNull final WebView webView, @NonNull final ConstraintLayout webViewToolbar) {
    this.rootView = rootView;
    this.backButton = backIv;
    this.brandImage = imgvWebviewHeaderBrand;
    this.webViewLayout = webViewLayout;
    this.loadingView = viewLoading;
    this.webView = webView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static WebviewActivityBinding inflate(@NonNull final LayoutInflater inflater) {
    // A null parent means no layout parameters are taken from a container and the view is not
    // attached anywhere.
    final View root = inflater.inflate(LayoutResources.activity_webview, null, false);

    final int missingId;
    final AppCompatImageView backIv = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.back_IV);
    if (backIv == null) {
      missingId = ResourceIds.back_IV;
    } else {
      final AppCompatImageView imgvWebviewHeaderBrand = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.imgv_webview_header_brand);
      if (imgvWebviewHeaderBrand == null) {
        missingId = ResourceIds.imgv_webview_header_brand;
      } else {
        // The root must be a CoordinatorLayout; this cast runs only once back_IV and
        // imgv_webview_header_brand are found, so if either of those is missing the
        // NullPointerException comes first.
        final CoordinatorLayout root_ = (CoordinatorLayout) root;

        final LoadingView viewLoading = (LoadingView) androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.view_loading);
        if (viewLoading == null) {
          missingId = ResourceIds.view_loading;
        } else {
          // The view found under webView must be an android.webkit.WebView or a subclass, or this
          // cast throws.
          final WebView webView = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.webView);
          if (webView == null) {
            missingId = ResourceIds.webView;
          } else {
            // Also required: a missing webViewToolbar makes inflate throw even though the four
            // views before it were found.
            final ConstraintLayout webViewToolbar = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.webViewToolbar);
            if (webViewToolbar == null) {
              missingId = ResourceIds.webViewToolbar;
            } else {
              return new WebviewActivityBinding(root_, backIv,
                  imgvWebviewHeaderBrand, root_, viewLoading, webView, webViewToolbar);
            }
          }
        }
      }
    }
    // Reached only from a failed lookup. For example, with back_IV found but
    // imgv_webview_header_brand missing, the message carries that view's full resource name.
    final String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
