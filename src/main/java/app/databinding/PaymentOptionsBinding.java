/*
 * Binds a payment options layout with three selectable sections and an info box. executeBindings
 * updates the registration of each of the three live data slots and reads a Boolean for each. It
 * then marks each section selected or not through BindingAdapters and derives the info box's
 * visibility from the left and center values. A change to a slot comes back through onFieldChange,
 * whose dirty bit limits the next pass to the section and the info box that depend on it.
 */
package app.databinding;

import app.databinding.adapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import uk.co.ralvavio.nbrownapp.ResourceIds;
import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;


/**
 * Dirty bits 1, 2 and 4 mark changes to local fields 0, 1 and 2 (see onFieldChange()), 8 is part of
 * every mask, and 16 is the full rebind from invalidateAll(). Bits 32 and 64 are added only inside
 * executeBindings() to carry the left-section result.
 */
public final class PaymentOptionsBinding extends InfoBoxBindingBase {
    /**
     * Places the views reached by id in slots 5 to 11. Slots 1 to 4 hold the left, center and
     * right sections and the info box, and slot 0 holds the root.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(ResourceIds.tv_select_how_much, 5);
        VIEW_IDS.put(ResourceIds.cl_payment_options, 6);
        VIEW_IDS.put(ResourceIds.tv_full_amount, 7);
        VIEW_IDS.put(ResourceIds.tv_full, 8);
        VIEW_IDS.put(ResourceIds.tv_minimum_amount, 9);
        VIEW_IDS.put(ResourceIds.tv_minimum, 10);
        VIEW_IDS.put(ResourceIds.tv_other_amount, 11);
    }

    public PaymentOptionsBinding(DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 12, null, VIEW_IDS));
    }

    private PaymentOptionsBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 3, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[6], (CloseableInfoBoxView) bindings[4], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[5]);
        // -1 is replaced by 16 when invalidateAll() runs at the end of the constructor.
        this.dirtyFlags = -1;
        this.leftSection.setTag(null);
        this.centerSection.setTag(null);
        this.rightSection.setTag(null);
        this.infoBox.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirty;
        boolean rightSelected;
        boolean centerSelected;
        boolean leftSelected;
        boolean infoBoxVisible = true;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // With none of bits 1 to 16 set, all three values fall back to false and no registration
        // changes.
        if ((dirty & 0x1f) != 0) {
            if ((dirty & 25) != 0) {
                // Slot 0 is given null, so any live data previously observed there stops being
                // observed, and the value read is null; safeUnbox turns that into false.
                updateLiveDataRegistration(0, null);

                boolean rightValue = safeUnbox((Boolean) null);
                rightSelected = rightValue;
            } else {
                rightSelected = false;
            }
            if ((dirty & 26) != 0) {
                updateLiveDataRegistration(1, null);

                boolean centerValue = safeUnbox((Boolean) null);
                centerSelected = centerValue;
            } else {
                centerSelected = false;
            }
            // 30 is 16 + 8 + 4 + 2. The left value is needed not only for its own section but also
            // for the info box, which can depend on the center bit 2.
            if ((dirty & 30) != 0) {
                updateLiveDataRegistration(2, null);

                boolean leftValue = safeUnbox((Boolean) null);
                leftSelected = leftValue;

                if ((dirty & 30) != 0) {
                    if (leftSelected) {
                        // Bit 32 records that left is not selected, which triggers the second read
                        // of the center value below.
                        dirty |= 64;
                    } else {
                        dirty |= 32;
                    }
                }
            } else {
                leftSelected = false;
            }
        } else {
            rightSelected = false;
            centerSelected = false;
            leftSelected = false;
        }

        // With left unselected the info box follows the center value, so it is read again even
        // when the first block skipped it. For example, dirty = 4 (a left change) gives 4 & 26 = 0
        // in the first block, and this read supplies the center value the box needs.
        if ((dirty & 32) != 0) {
            updateLiveDataRegistration(1, null);

            boolean refreshedCenter = safeUnbox((Boolean) null);
            centerSelected = refreshedCenter;
        }
        // The info box is shown when the left section is selected, otherwise it follows the center one
        if ((dirty & 30) != 0) {
            if (!leftSelected) {
                infoBoxVisible = centerSelected;
            }
        } else {
            // Outside mask 30 the value is not applied below, so this false never reaches the
            // view.
            infoBoxVisible = false;
        }

        // Each section is updated only for its own bit plus 8 and 16: left 28, center 26, right
        // 25. A full rebind (dirty = 16) becomes 48 and ends with all three sections false and
        // false passed for the info box, because every value read is null.
        if ((dirty & 28) != 0) {
            BindingAdapters.setSelected(this.leftSection, leftSelected);
        }
        if ((dirty & 26) != 0) {
            BindingAdapters.setSelected(this.centerSection, centerSelected);
        }
        if ((dirty & 25) != 0) {
            BindingAdapters.setSelected(this.rightSection, rightSelected);
        }

        if ((dirty & 30) != 0) {
            BindingAdapters.setVisible(this.infoBox, infoBoxVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 16, which every mask in executeBindings() includes.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                MutableLiveData liveData = (MutableLiveData) object;
                // Only fieldId 0 marks the slot. Any other notification returns false, so no
                // rebind is requested.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }

                    return true;
                }
                return false;
            }
            MutableLiveData liveData = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }

                return true;
            }
            return false;
        }
        MutableLiveData liveData = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable can be set by id, so setVariable reports every id as unhandled.
        return false;
    }
}
