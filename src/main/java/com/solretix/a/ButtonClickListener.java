/*
 * Makes the clicked button the group's only selection: each SelectableButton child of the group is
 * passed to ButtonGroup.deselect, then the stored view gets the check-circle drawable and its id
 * goes into the group's selectedId. Between these steps, arithmetic advances the static sSequence
 * and sSeed counters of this class and of ButtonGroup modulo 128. At several checks an odd result
 * runs throw null, which raises a NullPointerException and ends the click partway through.
 */
package com.solretix.a;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Static, so every listener shares it; onClick reads it first and rewrites it last.
     */
    public static int sSequence = 0;
    public static int sSeed = 1;

    public final ButtonGroup container;
    /**
     * onClick uses this view rather than its own parameter and casts it to SelectableButton, so a
     * view of another type fails with ClassCastException.
     */
    public final View view;

    public ButtonClickListener(ButtonGroup container, View view2) {
        this.container = container;
        this.view = view2;
    }

    @Override
    public final void onClick(View view2) {
        // Obfuscation counters: an odd parity at a checkpoint aborts with an exception.
        int sequence = sSequence;
        int common = sequence & 0x2f;
        // The bit mix equals sequence + 47; for example, sequence 0 gives 47, so sSeed becomes 47.
        int next = ((sequence ^ 0x2f | common) << 1) - ((sequence | 0x2f) & ~common);
        sSeed = next % 128;
        int parity = next % 2;
        SelectableButton CustomButton = (SelectableButton) this.view;
        int groupSequence = ButtonGroup.sSequence;
        int difference = groupSequence & ~0x67 | ~groupSequence & 0x67;
        int carry = (groupSequence & 0x67) << 1;
        // Equals groupSequence + 103, because difference is the XOR and carry the doubled AND, and
        // their sum is the plain addition.
        next = ((difference | carry) << 1) - (carry ^ difference);
        ButtonGroup.sSeed = next % 128;
        parity = next % 2;
        ButtonGroup group = this.container;
        int groupSeed = ButtonGroup.sSeed;
        next = ((groupSeed ^ 7 | groupSeed & 7) << 1) - (~groupSeed & 7 | groupSeed & ~7);
        groupSequence = ButtonGroup.sSequence = next % 128;
        parity = next % 2;
        next = groupSequence + 103;
        ButtonGroup.sSeed = next % 128;
        parity = next % 2;
        // Deselect every button in the group, then check the clicked one and store its id.
        int index = 0;
        // The child count is read on every pass, and children that are not SelectableButton are
        // skipped without a deselect call.
        while (index < group.getChildCount()) {
            groupSequence = ButtonGroup.sSequence;
            common = groupSequence & 0x2f;
            int sum = -(-(groupSequence ^ 0x2f | common));
            next = (common & sum) + (sum | common);
            ButtonGroup.sSeed = next % 128;
            parity = next % 2;
            View childAt = group.getChildAt(index);
            if (childAt instanceof SelectableButton) {
                groupSequence = ButtonGroup.sSequence;
                next = ((groupSequence | 0x35) << 1) - (groupSequence ^ 0x35);
                ButtonGroup.sSeed = next % 128;
                // With an odd sum, the child is still deselected but the method then throws, so
                // the remaining children are never visited.
                if (next % 2 != 0) {
                    ButtonGroup.deselect((SelectableButton) childAt);
                    throw null;
                }
                ButtonGroup.deselect((SelectableButton) childAt);
                groupSequence = ButtonGroup.sSequence;
                common = groupSequence & 0x29;
                difference = (groupSequence | 0x29) & ~common;
                carry = common << 1;
                next = (difference & carry) + (difference | carry);
                ButtonGroup.sSeed = next % 128;
                parity = next % 2;
            }
            int doubled = (index ^ 1 | index & 1) << 1;
            int negatedDifference = -(~index & 1 | index & ~1);
            // Equals index + 1: for index 2, doubled is 6, negatedDifference is -3, and the sum is
            // 3.
            index = (negatedDifference | doubled) + (doubled & negatedDifference);
            groupSeed = ButtonGroup.sSeed;
            doubled = (groupSeed ^ 0x73 | groupSeed & 0x73) << 1;
            negatedDifference = -(~groupSeed & 0x73 | groupSeed & ~0x73);
            next = (doubled ^ negatedDifference) + ((negatedDifference & doubled) << 1);
            ButtonGroup.sSequence = next % 128;
            parity = next % 2;
        }
        groupSequence = ButtonGroup.sSequence;
        next = groupSequence + 5;
        ButtonGroup.sSeed = next % 128;
        // Nothing is checked or recorded when groupSequence + 5 is odd.
        if (next % 2 != 0) {
            throw null;
        }
        common = groupSequence & 0x21;
        int combined = groupSequence ^ 0x21 | common;
        next = (common & combined) + (combined | common);
        ButtonGroup.sSeed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        groupSequence = ButtonGroup.sSequence;
        common = groupSequence & 0x33;
        combined = groupSequence | 0x33;
        next = (common ^ combined) + ((combined & common) << 1);
        ButtonGroup.sSeed = next % 128;
        parity = next % 2;
        next = ButtonGroup.sSeed + 29;
        ButtonGroup.sSequence = next % 128;
        parity = next % 2;
        // The check icon is set only after deselect has been called on the group's buttons.
        CustomButton.setCCAButtonDrawable(R.drawable.ic_check_circle);
        int id = CustomButton.getId();
        groupSequence = ButtonGroup.sSequence;
        carry = (groupSequence | 0x2b) << 1;
        int negated = -(groupSequence & ~0x2b | ~groupSequence & 0x2b);
        // Equals groupSequence + 43, and its parity is tested just after selectedId is written.
        next = ((carry | negated) << 1) - (carry ^ negated);
        ButtonGroup.sSeed = next % 128;
        parity = next % 2;
        // This is written before the parity check below, so the group keeps the new id even if the
        // method then throws.
        group.selectedId = id;
        if (parity != 0) {
            throw null;
        }
        next = ((groupSequence | 9) << 1) - (groupSequence ^ 9);
        groupSeed = next % 128;
        ButtonGroup.sSeed = groupSeed;
        if (next % 2 != 0) {
            throw null;
        }
        next = (groupSeed & 0x4f) + (groupSeed | 0x4f);
        ButtonGroup.sSequence = next % 128;
        parity = next % 2;
        int seed = sSeed;
        // Equals seed + 51; an odd total throws after the selection is already complete.
        next = (seed & 0x33) + (seed | 0x33);
        sSequence = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }
}
