package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.balance.BalancePaymentViewModel;

/**
 * Abstract base. Subclasses supply setViewModel and the binding logic. headerBar may be null, but
 * footerBar may not.
 */
public abstract class ProfileFieldsBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @Nullable
    public final ConfirmBinding headerBar;

    @NonNull
    public final TitleBinding footerBar;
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
     * Argument order is edit text, left icon, right icon, then the confirm and title bindings.
     * Reordering the two ImageView parameters would still compile.
     */
    public ProfileFieldsBinding(Object obj, View view, int localFieldCount, EditText editText, ImageView imageView, ImageView imageView2, ConfirmBinding confirmBinding, TitleBinding titleBinding, LinearLayout linearLayout, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        super(obj, view, localFieldCount);
        this.editText = editText;
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.headerBar = confirmBinding;
        this.footerBar = titleBinding;
    }

    public abstract void setViewModel(@Nullable BalancePaymentViewModel balancePaymentViewModel);
}
