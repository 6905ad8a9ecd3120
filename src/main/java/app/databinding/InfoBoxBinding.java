package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding class for the info box view
 */
public final class InfoBoxBinding extends TitleBinding {

    public long mDirtyFlags = -1L;

    public InfoBoxBinding(androidx.databinding.g_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.k0_2.n(root, 2, null, null));
    }

    private InfoBoxBinding(androidx.databinding.g_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);

        root.setTag(q2.a_2.dataBinding, this);
        k();
    }

    @Override
    public final void k() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        q();
    }

    @Override
    public boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        d(24);
        super.q();
    }

    @Override
    public final void f() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes that arrive during the write
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Title = mTitle;

        // setTitle sets 0x1 and k() sets 0x2. Masking with 0x3 writes the title when either is
        // pending, for example 0x2 after construction and 0x3 after a later setTitle.
        if ((dirtyFlags & 0x3L) != 0) {
            p2.g_2.a(this.titleText, Title);
        }
    }

}
