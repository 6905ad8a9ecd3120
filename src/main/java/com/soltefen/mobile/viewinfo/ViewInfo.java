/*
 * Holds a snapshot of one view's attributes (class, ids, text, hint, description, flags, bounds
 * and position in the tree), built only through Builder since the constructor is private.
 * Builder.build masks identifying values for sensitive views and turns a zero hash into -1. When
 * no identifier was given, it derives packageName from the view's hint or text. After building,
 * only text and desc can change, through their setters. The sensitive flag is set by build
 * directly because the constructor has no parameter for it. describe and toString give two
 * differently shaped text forms.
 */
package com.soltefen.mobile.viewinfo;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.TextUtils;
import android.widget.EditText;

public class ViewInfo {

    private final Class<?> viewClass;
    private final String id;
    private final int viewHash;
    /**
     * Not final, unlike most fields, since setText and setDesc may replace it after building.
     */
    private String text;
    private String desc;
    private final String hint;
    /**
     * Receives the builder's identifier, which build may fill from hint or text, so it does not
     * always hold a package name.
     */
    private final String packageName;
    private final String tag;
    private final boolean isEnabled;
    private final boolean isScrollable;
    private final boolean isClickable;
    private final boolean isEditable;
    private final boolean isSelected;
    private final boolean isChecked;
    private final boolean isShown;
    private final Rect visibleBounds;
    private final String viewIdName;
    private final String viewId;
    private final float scale;
    private final Context context;
    private final Resources resources;
    private final int order;
    /**
     * Set from the builder's resId and returned by getParentIndex.
     */
    private final int index;
    private final int depth;
    private boolean sensitive;

    /**
     * Parameter order differs from field order: hint comes before desc, and identifier is stored
     * as packageName. build passes its arguments in this exact order.
     */
    private ViewInfo(Class<?> viewClass, String id, int viewHash, String text, String hint, String desc, String identifier, String tag,
                     Rect visibleBounds, boolean isEnabled, boolean isScrollable, boolean isClickable, boolean isEditable, boolean isSelected
            , boolean isChecked, String viewIdName, String viewId, float scale, boolean isShown, Context context, Resources resources,
                     int index, int order, int depth) {
        this.viewClass = viewClass;
        this.id = id;
        this.viewHash = viewHash;
        this.text = text;
        this.desc = desc;
        this.hint = hint;
        this.packageName = identifier;
        this.isEnabled = isEnabled;
        this.isScrollable = isScrollable;
        this.isClickable = isClickable;
        this.isEditable = isEditable;
        this.tag = tag;
        this.visibleBounds = visibleBounds;
        this.isSelected = isSelected;
        this.isChecked = isChecked;
        this.viewIdName = viewIdName;
        this.viewId = viewId;
        this.scale = scale;
        this.isShown = isShown;
        this.context = context;
        this.resources = resources;
        this.index = index;
        this.order = order;
        this.depth = depth;
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public String describe() {
        // Lists only the non-null fields among id, text, desc, hint, visibleBounds and viewIdName,
        // with viewIdName labelled as selector. For example, a TextView with only text Pay set
        // gives ViewInfo{viewClass=class android.widget.TextView, text=Pay}.
        final StringBuilder sb = new StringBuilder("ViewInfo{" + "viewClass=").append(viewClass);
        if (id != null) {
            sb.append(String.format(", id=%s", id));
        }
        if (text != null) {
            sb.append(String.format(", text=%s", text));
        }
        if (desc != null) {
            sb.append(String.format(", desc=%s", desc));
        }
        if (hint != null) {
            sb.append(String.format(", hint=%s", hint));
        }
        if (visibleBounds != null) {
            sb.append(String.format(", visibleBounds=%s", visibleBounds));
        }
        if (viewIdName != null) {
            sb.append(String.format(", selector=%s", viewIdName));
        }
        return sb.toString();
    }

    /**
     * Replaces the description after building; passing null drops desc from the describe output.
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float getScale() {
        return scale;
    }

    public String getDesc() {
        return desc;
    }

    public Context getContext() {
        return context;
    }

    public int getDepth() {
        return depth;
    }

    public String getHint() {
        return hint;
    }

    public String getId() {
        return id;
    }

    public Resources getResources() {
        return resources;
    }

    /**
     * Returns the value the builder received as resId, not a separately computed parent index.
     */
    public int getParentIndex() {
        return index;
    }

    public String getViewIdName() {
        return viewIdName;
    }

    public String getTag() {
        return tag;
    }

    public String getText() {
        return text;
    }

    public Class<?> getViewClass() {
        return viewClass;
    }

    public int getViewHash() {
        return viewHash;
    }

    public String getViewId() {
        return viewId;
    }

    public Rect getVisibleBounds() {
        return visibleBounds;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getOrder() {
        return order;
    }

    /**
     * True only if setSensitive(true) was called on the builder; masking depends on this plus
     * enabled or scrollable.
     */
    public boolean isSensitive() {
        return sensitive;
    }

    public boolean isEnabledFlag() {
        return isEnabled;
    }

    public boolean isEditableFlag() {
        return isEditable;
    }

    public boolean isClickableFlag() {
        return isClickable;
    }

    public boolean isScrollableFlag() {
        return isScrollable;
    }

    public boolean isShownFlag() {
        return isShown;
    }

    public boolean isSelectedFlag() {
        return isSelected;
    }

    @Override
    public String toString() {
        // Unlike describe, prints a fixed set of fields and shows nulls as the word null. Each '%'
        // in the result is then replaced with '-', so the text holds no format specifiers.
        return ("ViewInfo{" + "viewClass=" + viewClass + ", id='" + id + '\'' + ", viewHash=" + viewHash + ", text=" + text +
                ", isShown=" + isShown + ", desc=" + desc + ", hint=" + hint + "selector=" + viewIdName + ", viewId=" + viewId + '}').
                replace('%', '-');
    }

    /**
     * Build class for {@code ViewInfo}.
     */
    public static class Builder {

        private Class<?> viewClass;
        private String id;
        private int viewHash;
        private CharSequence text;
        private CharSequence hint;
        private CharSequence desc;
        private String identifier;
        private String tag;
        private String selector;
        private boolean enabled;
        private boolean scrollable;
        private boolean clickable;
        private boolean editable;
        private boolean selected;
        private boolean checked;
        private String viewId;
        private Rect bounds;
        private int resId;
        /**
         * Stays -1 as the depth when withDepth is never called.
         */
        private int depthValue = -1;
        private Context context;
        /**
         * Defaults to 1; withNoScale sets it to 0.
         */
        private float scale = 1.f;
        /**
         * Views count as shown unless markNotShown is called.
         */
        private boolean shown = true;
        private Resources resources;
        private int order;
        private boolean sensitive;

        Builder() {
        }

        public Builder withOrder(int order) {
            this.order = order;
            return this;
        }

        /**
         * Same effect as setScrollable(true); scrollable and enabled together decide masking and
         * display-text lookup in build.
         */
        public Builder markScrollable() {
            this.scrollable = true;
            return this;
        }

        public Builder markNotShown() {
            this.shown = false;
            return this;
        }

        public Builder markEnabled() {
            this.enabled = true;
            return this;
        }

        public Builder withNoScale() {
            this.scale = 0;
            return this;
        }

        public Builder withContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder withDepth(int depthValue) {
            this.depthValue = depthValue;
            return this;
        }

        public Builder withViewHash(int viewHash) {
            this.viewHash = viewHash;
            return this;
        }

        public Builder withIdentifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        public Builder withResources(Resources resources) {
            this.resources = resources;
            return this;
        }

        public Builder withDesc(CharSequence desc) {
            this.desc = desc;
            return this;
        }

        public Builder withText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder withViewId(String viewId) {
            this.viewId = viewId;
            return this;
        }

        public Builder setEditable(boolean isEditable) {
            this.editable = isEditable;
            return this;
        }

        public Builder withVisibleBounds(Rect bounds) {
            // The Rect is stored as given and returned by getVisibleBounds, so later changes the
            // caller makes to it show through.
            this.bounds = bounds;
            return this;
        }

        public Builder withSelector(String selector) {
            this.selector = selector;
            return this;
        }

        public Builder withTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder withResId(int resId) {
            this.resId = resId;
            return this;
        }

        public Builder setClickable(boolean isClickable) {
            this.clickable = isClickable;
            return this;
        }

        public Builder withHint(CharSequence hint) {
            this.hint = hint;
            return this;
        }

        public Builder setSelected(boolean isSelected) {
            this.selected = isSelected;
            return this;
        }

        public Builder setChecked(boolean isChecked) {
            this.checked = isChecked;
            return this;
        }

        public Builder withViewClass(Class<?> viewClass) {
            this.viewClass = viewClass;
            return this;
        }

        public Builder withId(String id) {
            this.id = id;
            return this;
        }

        public Builder setScrollable(boolean isScrollable) {
            this.scrollable = isScrollable;
            return this;
        }

        public Builder setSensitive(boolean sensitive) {
            this.sensitive = sensitive;
            return this;
        }


        /**
         * build writes its masked and derived values back into the builder's fields. Calling build
         * again on the same builder therefore starts from those values, not the originals.
         */
        public ViewInfo build() {
            // Sensitive views that are enabled or scrollable get their identifying values masked.
            if (sensitive && (enabled || scrollable)) {
                // Text is left as is; only selector, viewId, hint, id and desc are replaced.
                this.selector = "*****";
                this.viewId = "*****";
                this.hint = "*****";
                this.id = "*****";
                this.desc = "*****";
            }

            if (TextUtils.isEmpty(identifier)) {
                // resolveDisplayText returns null whenever enabled or scrollable is true, which is
                // exactly when masking can apply, so a masked hint never becomes the identifier.
                // For example, a disabled, non-scrollable TextView with text Pay and no identifier
                // gets packageName Pay.
                identifier = resolveDisplayText(viewClass, hint, text, enabled || scrollable);
            }

            // A hash of 0 is stored as -1. CharSequence values are turned into Strings here, and
            // null stays null.
            ViewInfo viewInfo = new ViewInfo(viewClass, id, viewHash == 0 ? -1 : viewHash, text != null ? text.toString() : null, hint != null ?
                    hint.toString() : null, desc != null ? desc.toString() : null, identifier, tag, bounds, enabled, scrollable,
                    clickable, editable, selected, checked, selector, viewId, scale, shown, context, resources, resId,
                    order, depthValue);
            viewInfo.sensitive = sensitive;
            return viewInfo;
        }

        /**
         * Returns null when the flag is true or the class is null. EditText and its subclasses use
         * the hint, every other class uses the text, and an empty value also gives null.
         */
        private static String resolveDisplayText(Class<?> viewClass , CharSequence hint, CharSequence text, boolean isNonSensitive) {
            if (isNonSensitive || viewClass == null) {
                return null;
            }
            // set hint data for input views
            if (EditText.class.isAssignableFrom(viewClass)) {
                return TextUtils.isEmpty(hint) ? null : hint.toString();
            } else {
                return TextUtils.isEmpty(text) ? null : text.toString();
            }
        }
    }
}
