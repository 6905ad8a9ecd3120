/*
 * An abstract data binding for the other-amount fragment layout. It holds the layout's edit text,
 * two icons, progress bar, alert box and two included bindings, and its static inflate(...) builds
 * the concrete OtherAmountBinding. Subclasses supply setViewModel(...), so callers that hold this
 * type can set the model without knowing the concrete class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.balance.BalancePaymentViewModel;
import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;

public abstract class ProfileFieldsBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final OtherAmountHeaderBinding headerBar;

    @NonNull
    public final AmountInfoBoxBinding footerBar;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final CloseableInfoBoxView alertMessage;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView rightIcon;
    @Nullable
    public BalancePaymentViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Stores seven of the arguments as fields. The header and footer are included bindings that
     * the caller has already built.
     */
    public ProfileFieldsBinding(Object obj, View view, int localFieldCount, EditText editText, ImageView imageView, ImageView imageView2, OtherAmountHeaderBinding confirmBinding, AmountInfoBoxBinding titleBinding, LinearLayout linearLayout, ConstraintLayout constraintLayout, TextView textView, TextView textView2, ProgressBar progress, CloseableInfoBoxView alertMessage) {
        super(obj, view, localFieldCount);
        this.editText = editText;
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.headerBar = confirmBinding;
        this.footerBar = titleBinding;
        this.progress = progress;
        this.alertMessage = alertMessage;
    }

    /**
     * Inflates without attaching, then adds the view itself when attachToRoot is true, so root
     * must not be null in that case. The concrete binding is built with a null binding component.
     */
    @NonNull
    public static ProfileFieldsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(LayoutResources.fragment_other_amount, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new OtherAmountBinding(null, view);
    }

    /**
     * Declared here so that code holding a ProfileFieldsBinding can pass the model without casting
     * to the concrete class.
     */
    public abstract void setViewModel(@Nullable BalancePaymentViewModel balancePaymentViewModel);
}
