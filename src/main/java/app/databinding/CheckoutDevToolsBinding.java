/*
 * Binds an already inflated card of developer checkout controls: two buttons, an included block of
 * spinners, five spinners and a switch. bind looks up each required view under the root in a fixed
 * order. It binds the included block through CheckoutSpinnersBinding.bind and then either builds
 * the binding or throws a NullPointerException that names the first view not found. The binding
 * holds the root card, the nested spinner binding, the five spinners and the switch as public
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class CheckoutDevToolsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Binding for the included layout found under layout_dev_screen_tools_checkout_mock; bind
   * creates it before it looks up any of the spinners.
   */
  @NonNull
  public final CheckoutSpinnersBinding checkoutMock;

  @NonNull
  public final AppCompatSpinner checkoutMethodSpinner;

  @NonNull
  public final AppCompatSpinner cmsEnvSpinner;

  @NonNull
  public final AppCompatSpinner loginAndBffSpinner;

  @NonNull
  public final AppCompatSpinner makePaymentMethodSpinner;

  @NonNull
  public final AppCompatSpinner playIntegritySpinner;

  @NonNull
  public final SwitchCompat overrideImageUrlSwitch;

  private CheckoutDevToolsBinding(@NonNull final CardView rootView,
      @NonNull final AppCompatButton btnCheckoutApply,
      @NonNull final AppCompatButton btnCheckoutExport,
      @NonNull final CheckoutSpinnersBinding checkoutMock, @NonNull final CardView llCheckout,
      @NonNull final AppCompatSpinner checkoutMethodSpinner,
      @NonNull final AppCompatSpinner cmsEnvSpinner,
      @NonNull final AppCompatSpinner loginAndBffSpinner,
      @NonNull final AppCompatSpinner makePaymentMethodSpinner,
      @NonNull final AppCompatSpinner playIntegritySpinner,
      @NonNull final SwitchCompat overrideImageUrlSwitch) {
    this.rootView = rootView;
    this.checkoutMock = checkoutMock;
    this.checkoutMethodSpinner = checkoutMethodSpinner;
    this.cmsEnvSpinner = cmsEnvSpinner;
    this.loginAndBffSpinner = loginAndBffSpinner;
    this.makePaymentMethodSpinner = makePaymentMethodSpinner;
    this.playIntegritySpinner = playIntegritySpinner;
    this.overrideImageUrlSwitch = overrideImageUrlSwitch;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView must be the card itself: it is cast to CardView once the two buttons and the included
   * layout are found, so any other view type gives a ClassCastException at that point.
   */
  public static CheckoutDevToolsBinding bind(final View rootView) {
    // Assigned once on each path that does not return; Java's definite assignment rule guarantees
    // it is set when the throw at the end is reached.
    final int missingId;
    final AppCompatButton btnCheckoutApply = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.btn_checkout_apply);
    if (btnCheckoutApply == null) {
      missingId = ResourceIds.btn_checkout_apply;
    } else {
      final AppCompatButton btnCheckoutExport = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.btn_checkout_export);
      if (btnCheckoutExport == null) {
        missingId = ResourceIds.btn_checkout_export;
      } else {
        final View layoutDevScreenToolsCheckoutMock = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.layout_dev_screen_tools_checkout_mock);
        if (layoutDevScreenToolsCheckoutMock == null) {
          missingId = ResourceIds.layout_dev_screen_tools_checkout_mock;
        } else {
          // The included layout's root is handed to the nested binding, which does its own lookups
          // inside that subtree.
          final CheckoutSpinnersBinding checkoutMock = CheckoutSpinnersBinding.bind(layoutDevScreenToolsCheckoutMock);
          // This same card object is later passed both as rootView and as llCheckout.
          final CardView llCheckout = (CardView) rootView;
          // Each remaining lookup runs only when every earlier one succeeded. For example, if
          // spinner_cms_env is absent, spinner_checkout_method has already been found, missingId
          // becomes spinner_cms_env and the three later lookups are skipped.
          final AppCompatSpinner checkoutMethodSpinner = (AppCompatSpinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.spinner_checkout_method);
          if (checkoutMethodSpinner == null) {
            missingId = ResourceIds.spinner_checkout_method;
          } else {
            final AppCompatSpinner cmsEnvSpinner = (AppCompatSpinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.spinner_cms_env);
            if (cmsEnvSpinner == null) {
              missingId = ResourceIds.spinner_cms_env;
            } else {
              final AppCompatSpinner loginAndBffSpinner = (AppCompatSpinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.spinner_login_and_bff);
              if (loginAndBffSpinner == null) {
                missingId = ResourceIds.spinner_login_and_bff;
              } else {
                final AppCompatSpinner makePaymentMethodSpinner = (AppCompatSpinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.spinner_make_a_payment_method);
                if (makePaymentMethodSpinner == null) {
                  missingId = ResourceIds.spinner_make_a_payment_method;
                } else {
                  final AppCompatSpinner playIntegritySpinner = (AppCompatSpinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.spinner_play_integrity_use_dev_bypass);
                  if (playIntegritySpinner == null) {
                    missingId = ResourceIds.spinner_play_integrity_use_dev_bypass;
                  } else {
                    final SwitchCompat overrideImageUrlSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.switch_override_image_url);
                    if (overrideImageUrlSwitch == null) {
                      missingId = ResourceIds.switch_override_image_url;
                    } else {
                      return new CheckoutDevToolsBinding(llCheckout, btnCheckoutApply,
                          btnCheckoutExport, checkoutMock, llCheckout, checkoutMethodSpinner,
                          cmsEnvSpinner, loginAndBffSpinner, makePaymentMethodSpinner,
                          playIntegritySpinner, overrideImageUrlSwitch);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; getResourceName turns missingId into its
    // package:type/entry form for the message.
    final String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
