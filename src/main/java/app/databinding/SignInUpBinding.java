/*
 * Abstract data-binding base for the sign-in and register view. It exposes the two buttons, the
 * title text and the info box to callers. It also declares a nullable view model that the concrete
 * subclass receives through setViewModel().
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import uk.co.ralvavio.nbrownapp.screens.loyalty.signInUp.SignInViewModel;
import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;

public abstract class SignInUpBinding extends androidx.databinding.ViewDataBinding {

    public SignInUpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView descriptionText
        , AppCompatButton signInButton
        , AppCompatButton registerButton
        , AppCompatImageView imageView
        , AppCompatTextView subtitleText
        , AppCompatTextView titleText
        , CloseableInfoBoxView viewInfoBox
        ) {
        // The field count lets ViewDataBinding size its tracking of the observable fields the
        // subclass binds.
        super(_bindingComponent, _root, _localFieldCount);
        this.signInButton = signInButton;
        this.registerButton = registerButton;
        this.titleText = titleText;
        this.infoBox = viewInfoBox;
    }
    /**
     * Null until a view model is set; setting it is left to the subclass's setViewModel().
     */
    @Nullable
    public SignInViewModel viewModel;
    @NonNull
    public final AppCompatButton signInButton;
    @NonNull
    public final AppCompatButton registerButton;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final CloseableInfoBoxView infoBox;

    public abstract void setViewModel(@Nullable SignInViewModel viewModel);

}
