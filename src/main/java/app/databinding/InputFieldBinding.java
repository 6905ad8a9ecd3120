/*
 * Serves as the abstract data-binding base for a labelled text input. It holds the edit text,
 * icon, layout, title, caption and counter views. It also has public fields for each bindable
 * variable: label, hint, value, error, caption, icon, max length, IME options, input type and
 * autofill hints. Each variable has an abstract setter, leaving the subclass to store it and
 * schedule a rebind. The Boolean and Integer variables are boxed, so they can hold null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.checkout.DeliveryOption;

public abstract class InputFieldBinding extends androidx.databinding.ViewDataBinding {
    public Boolean captionVisible;
    public Boolean optional;
    public Integer maxLength;
    public String autofillHints;
    public String caption;
    public String error;
    /**
     * The icon variable is a DeliveryOption value rather than a drawable, so how it reaches
     * iconView is up to the subclass.
     */
    public DeliveryOption icon;
    public Integer imeOptions;
    public Integer inputType;
    public String value;
    public String label;
    public String hint;
    public abstract void setCaptionVisible(Boolean captionVisible);
    public abstract void setOptional(Boolean optional);
    public abstract void setImeOptions(Integer imeOptions);
    public abstract void setAutofillHints(String autofillHints);
    public abstract void setValue(String value);
    public abstract void setHint(String hint);
    public abstract void setIcon(DeliveryOption icon);
    public abstract void setMaxLength(Integer maxLength);
    public abstract void setInputType(Integer inputType);
    public abstract void setError(String error);
    public abstract void setCaption(String caption);
    public abstract void setLabel(String label);
    public final TextInputEditText inputEdit;
    public final ImageView iconView;
    public final TextInputLayout inputLayout;
    public final AppCompatTextView titleView;
    public final TextView captionView;
    public final AppCompatTextView counterView;

    /**
     * Parameter names differ from the fields they fill: errorView becomes inputEdit, subtitle
     * becomes captionView and hint becomes counterView.
     */
    public InputFieldBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText errorView,
            ImageView icon, TextInputLayout inputLayout,
            AppCompatTextView title, TextView subtitle, AppCompatTextView hint) {
        super(bindingComponent, root, localFieldCount);
        this.inputEdit = errorView;
        this.iconView = icon;
        this.inputLayout = inputLayout;
        this.titleView = title;
        this.captionView = subtitle;
        this.counterView = hint;
    }

}
