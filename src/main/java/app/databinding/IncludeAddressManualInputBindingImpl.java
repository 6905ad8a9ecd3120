/*
 * Binds four address.AddressFieldsState holders (status, input, error and title) and two Booleans
 * onto an address form made of nine included input boxes, a country spinner and a title text. Each
 * setter and each observed LiveData ORs one bit into dirtyFlags1 and asks for a rebind.
 * executeBindings then snapshots and clears those flags and recomputes only the groups whose masks
 * meet the snapshot. It registers each LiveData it reads under a fixed local id from 0 to 39,
 * writes the results into the boxes, and finally runs each box's own bindings. onFieldChange maps
 * the same ids back to their bits, so an id, its getter, its onChange method and its masks must
 * change together. Bit 55 is the full-rebind bit that invalidateAll sets and that every mask
 * includes.
 */
package app.databinding;

import app.databinding.adapters.BindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binding for the checkout address form: nine included input boxes, a spinner and a title text
 * inside one LinearLayoutCompat. Values, hints, required states and visibilities come from four
 * address.AddressFieldsState objects, and two Booleans control the length limits and root visibility.
 */
public final class IncludeAddressManualInputBindingImpl extends IncludeAddressManualInputBinding {

    /**
     * Layout description handed to mapBindings, telling it which slots hold included layouts and
     * which layout each one is.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Holds the inverse listener last attached to each box, one field per box. Each stays null
     * until the first full bind ends. executeBindings passes it as the old listener, so a later
     * full bind does not attach the same handler a second time.
     */
    public FlatNumberTextListener flatRef;
    public HouseNumberTextListener houseNumberRef;
    public CountyTextListener countyRef;
    public HouseNameTextListener houseNameRef;
    public AddressLine1TextListener addressLine1Ref;
    public AddressLine2TextListener line2Ref;
    public AddressLine3TextListener line3Ref;
    public PostCodeTextListener postalCodeRef;
    public TownOrCityTextListener localityRef;
    /**
     * Mapped slot 0. Only fieldsVisible drives its visibility.
     */
    public final LinearLayoutCompat rootLayout;
    /**
     * Holds one listener per box, all built once in the constructor with this binding and the same
     * value 25, and attached to their boxes during the first full bind.
     */
    public final CountyTextListener countyHandler;
    public final FlatNumberTextListener flatHandler;
    public final HouseNameTextListener houseNameHandler;
    public final HouseNumberTextListener houseNumberHandler;
    public final AddressLine1TextListener addressLine1Handler;
    public final AddressLine2TextListener line2Handler;
    public final AddressLine3TextListener line3Handler;
    public final PostCodeTextListener postalCodeHandler;
    public final TownOrCityTextListener localityHandler;
    /**
     * Pending-change bits. Bits 0 to 39 match the local ids handled in onFieldChange. Bits 40, 41,
     * 44, 45, 46 and 49 are set by the six setters, and bit 55 requests a full rebind. Both
     * executeBindings and every writer touch it only while holding the lock on this.
     */
    public long dirtyFlags1;
    /**
     * Kept alongside dirtyFlags1. The constructor sets it to -1, executeBindings and invalidateAll
     * zero it, and hasPendingBindings reports work while it is non-zero.
     */
    public long dirtyFlags2;

    static {
        // Twelve entries, one for every slot mapBindings fills. That includes the root at slot 0,
        // the title text at 1 and the spinner at 2, which are plain views and get no include
        // entry.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // Slots 3 to 11 receive the includes in order. The first and last use the shorter box, and
        // the constructor casts exactly those two slots to IncludeCheckoutInputBoxShorterBinding.
        INCLUDES.setIncludes(
                0,
                new String[]{
                    "include_checkout_input_box_shorter",
                    "include_checkout_input_box",
                    "include_checkout_input_box",
                    "include_checkout_input_box",
                    "include_checkout_input_box",
                    "include_checkout_input_box",
                    "include_checkout_input_box",
                    "include_checkout_input_box",
                    "include_checkout_input_box_shorter"
                },
                new int[]{
                    3, 4, 5, 6, 7, 8, 9, 10, 11
                },
                new int[]{
                    uk.co.ralvavio.nbrownapp.LayoutResources.include_checkout_input_box_shorter,
                    uk.co.ralvavio.nbrownapp.LayoutResources.include_checkout_input_box,
                    uk.co.ralvavio.nbrownapp.LayoutResources.include_checkout_input_box,
                    uk.co.ralvavio.nbrownapp.LayoutResources.include_checkout_input_box,
                    uk.co.ralvavio.nbrownapp.LayoutResources.include_checkout_input_box,
                    uk.co.ralvavio.nbrownapp.LayoutResources.include_checkout_input_box,
                    uk.co.ralvavio.nbrownapp.LayoutResources.include_checkout_input_box,
                    uk.co.ralvavio.nbrownapp.LayoutResources.include_checkout_input_box,
                    uk.co.ralvavio.nbrownapp.LayoutResources.include_checkout_input_box_shorter
                });
    }

    /**
     * Maps the inflated root into a 12-slot array and passes it to the private constructor. The
     * count 12 must equal the size given to INCLUDES, or slots 3 to 11 would not line up with the
     * casts below.
     */
    public IncludeAddressManualInputBindingImpl(androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, mapBindings(bindings, root, 12, INCLUDES, null));
    }

    /**
     * Casts each mapped slot to the type the layout puts there. If the include list above changes,
     * a mismatched slot fails here with ClassCastException, so the casts must be kept in step with
     * it.
     */
    private IncludeAddressManualInputBindingImpl(
            androidx.databinding.DataBindingComponent bindings, View root, Object[] rawBindings) {
        // 40 is the number of local field ids, 0 to 39. It sizes the listener table that
        // updateLiveDataRegistration fills and must match the cases in onFieldChange. The slots go
        // in the base class's parameter order, not slot order: slot 10 is passed first, and the
        // spinner (slot 2) and title (slot 1) come last.
        super(
                bindings,
                root,
                40,
                (InputFieldBinding) rawBindings[10],
                (InputFieldBinding) rawBindings[5],
                (InputFieldBinding) rawBindings[4],
                (IncludeCheckoutInputBoxShorterBinding) rawBindings[3],
                (InputFieldBinding) rawBindings[6],
                (InputFieldBinding) rawBindings[7],
                (InputFieldBinding) rawBindings[8],
                (IncludeCheckoutInputBoxShorterBinding) rawBindings[11],
                (InputFieldBinding) rawBindings[9],
                (AppCompatSpinner) rawBindings[2],
                (AppCompatTextView) rawBindings[1]);
        // The handlers are created before invalidateAll at the end of this constructor, so they
        // exist before any pass tries to attach them to the boxes.
        this.countyHandler = new CountyTextListener(this, 25);
        this.flatHandler = new FlatNumberTextListener(this, 25);
        this.houseNameHandler = new HouseNameTextListener(this, 25);
        this.houseNumberHandler = new HouseNumberTextListener(this, 25);
        this.addressLine1Handler = new AddressLine1TextListener(this, 25);
        this.line2Handler = new AddressLine2TextListener(this, 25);
        this.line3Handler = new AddressLine3TextListener(this, 25);
        this.postalCodeHandler = new PostCodeTextListener(this, 25);
        this.localityHandler = new TownOrCityTextListener(this, 25);
        // -1 marks every bit dirty only briefly. invalidateAll at the end of this constructor
        // overwrites dirtyFlags1 with bit 55 alone and sets dirtyFlags2 to zero.
        this.dirtyFlags1 = -1L;
        this.dirtyFlags2 = -1L;
        // Each box that mapBindings found becomes a contained binding of this one, so a rebind the
        // box asks for is passed up to this binding. A box field left null by mapping is skipped
        // here.
        if (countyInput != null) {
            setContainedBinding(countyInput);
        }
        if (flatNumberInput != null) {
            setContainedBinding(flatNumberInput);
        }
        if (houseNameInput != null) {
            setContainedBinding(houseNameInput);
        }
        if (houseNumberInput != null) {
            setContainedBinding(houseNumberInput);
        }
        if (addressLine1Input != null) {
            setContainedBinding(addressLine1Input);
        }
        if (addressLine2Input != null) {
            setContainedBinding(addressLine2Input);
        }
        if (addressLine3Input != null) {
            setContainedBinding(addressLine3Input);
        }
        if (postCodeInput != null) {
            setContainedBinding(postCodeInput);
        }
        if (townOrCityInput != null) {
            setContainedBinding(townOrCityInput);
        }
        // Slot 0 is the root itself. The tags cleared here and on the spinner and title were only
        // needed by mapBindings to locate these views.
        this.rootLayout = (LinearLayoutCompat) rawBindings[0];
        this.rootLayout.setTag(null);
        countrySpinner.setTag(null);
        titleText.setTag(null);
        // Stores this binding on the root under the data binding id, so the library can find it
        // from the view, for example through DataBindingUtil.getBinding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first full bind. No value reaches the views until executeBindings runs.
        invalidateAll();
    }

    /**
     * Stores the flag and sets bit 40, which only the length-limit block tests. A null value is
     * kept as is and later unboxed to false, which selects the shorter limits.
     */
    @Override
    public final void setIsIrish(Boolean isIrish) {
        this.isIrish = isIrish;
        // The bit is ORed under the same lock executeBindings takes to copy and clear the flags,
        // so a change made while a pass is running is kept for the next pass rather than lost.
        synchronized (this) {
            this.dirtyFlags1 |= 0x10000000000L;
        }
        // Tells property callbacks registered on this binding that this variable changed; the id
        // given here is its property id and is separate from the dirty bit.
        notifyPropertyChanged(31);
        requestRebind();
    }

    /**
     * Stores the flag and sets bit 45. The next pass then changes only rootLayout's visibility,
     * with null unboxed to false before it reaches BindingAdapters.setVisible.
     */
    @Override
    public final void setFieldsVisible(Boolean fieldsVisible) {
        this.fieldsVisible = fieldsVisible;
        synchronized (this) {
            this.dirtyFlags1 |= 0x200000000000L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    /**
     * Runs in five phases: copy and clear the flags, read the six variables, compute each group
     * only when its mask meets the snapshot, write each value under that same mask, then run the
     * boxes' own bindings. Because computing and writing share masks, the default false, zero and
     * null values of a clean group are never written to a view.
     */
    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under one lock means a setter or LiveData change that
        // arrives during the rest of this pass sets a fresh bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags1;
            this.dirtyFlags1 = 0L;
            this.dirtyFlags2 = 0L;
        }
        // The variables are copied into locals once, after the lock is released, and every group
        // below reads only these copies.
        Boolean isIrish = this.isIrish;
        address.AddressFieldsState statusField = this.statusField;
        address.AddressFieldsState inputField = this.inputField;
        Boolean fieldsVisible = this.fieldsVisible;
        address.AddressFieldsState errorField = this.errorField;
        address.AddressFieldsState titleField = this.titleField;
        // The mask is bit 55 plus bit 40, which setIsIrish sets. The
        // length limits follow that Boolean alone.
        long lengthsDirty = dirtyFlags & 0x80010000000000L;
        int line2Length;
        int postCodeLength;
        int townLength;
        int houseNumberLength;
        int line3Length;
        int flatLength;
        int countyLength;
        int houseNameLength;
        int line1Length;
        if (lengthsDirty != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset flag picks the shorter set of
            // limits.
            boolean isIrishValue = safeUnbox(isIrish);
            if (lengthsDirty != 0L) {
                // ORs further bits, chosen by the flag, into the local snapshot only. Any later
                // check in this pass that tests one of those bits then passes, while dirtyFlags1
                // itself is left at zero.
                dirtyFlags |= isIrishValue ? -6196953087261802496L : 6124895493223874560L;
            }
            line1Length = 60;
            line2Length = isIrishValue ? 60 : 36;
            postCodeLength = isIrishValue ? 10 : 8;
            townLength = isIrishValue ? 50 : 30;
            if (!isIrishValue) {
                line1Length = 36;
            }
            houseNameLength = 54;
            houseNumberLength = 4;
            line3Length = 30;
            flatLength = 7;
            countyLength = 20;
        } else {
            houseNameLength = 0;
            line1Length = 0;
            line2Length = 0;
            postCodeLength = 0;
            townLength = 0;
            line3Length = 0;
            flatLength = 0;
            countyLength = 0;
            houseNumberLength = 0;
        }
        // Field states from statusField: a field is shown unless its state is GONE
        String houseNumberState;
        boolean line1Visible;
        String townState;
        boolean townVisible;
        String line1State;
        String houseNameState;
        String flatState;
        boolean postCodeVisible;
        boolean line3Visible;
        boolean countyVisible;
        boolean houseNameVisible;
        String postCodeState;
        boolean houseNumberVisible;
        String line3State;
        String countyState;
        boolean flatVisible;
        String line2State;
        boolean line2Visible;
        boolean addressPickerVisible;
        // Union of the ten view-state masks below: bit 55, bit 41 (statusField, set by
        // setStatusField) and ids 1, 4, 5, 7, 16, 23, 25, 32, 34 and 39.
        if ((dirtyFlags & 0x800285028100b2L) != 0L) {
            // GONE.name() is fetched once per pass and shared by all nine visibility comparisons
            // below.
            String goneState = address.ValidationState.GONE.name();
            if ((dirtyFlags & 0x80020000000002L) != 0L) {
                // When statusField is null the holder is null. Registering null under the id drops
                // any observer left from an earlier statusField, so that holder's later changes no
                // longer mark bit 1.
                androidx.lifecycle.MutableLiveData line1StateData = statusField != null ? statusField.getAddressLine1() : null;
                // The first argument equals the case in o() that handles this holder. o() maps
                // case 1 to onChangeStatusFieldAddressLine1, which sets bit 1 (0x2), the bit in
                // this mask.
                updateLiveDataRegistration(1, line1StateData);
                line1State = line1StateData != null ? (String) line1StateData.getValue() : null;
                // A null state, including when statusField or its holder is null, is not GONE, so
                // the field counts as visible. The comparison is by reference against GONE.name().
                line1Visible = line1State != goneState;
            } else {
                line1State = null;
                line1Visible = false;
            }
            // Worked example for house number (id 4, bit 0x10): a state equal to GONE.name() gives
            // houseNumberVisible false, while null, OPTIONAL or any other value gives true.
            if ((dirtyFlags & 0x80020000000010L) != 0L) {
                androidx.lifecycle.MutableLiveData houseNumberStateData = statusField != null ? statusField.getHouseNumber() : null;
                updateLiveDataRegistration(4, houseNumberStateData);
                houseNumberState = houseNumberStateData != null ? (String) houseNumberStateData.getValue() : null;
                houseNumberVisible = houseNumberState != goneState;
            } else {
                houseNumberState = null;
                houseNumberVisible = false;
            }
            // House name state uses id 5 and bit 0x20, which onChangeStatusFieldHouseName sets
            // when the holder changes.
            if ((dirtyFlags & 0x80020000000020L) != 0L) {
                androidx.lifecycle.MutableLiveData houseNameStateData = statusField != null ? statusField.getHouseName() : null;
                updateLiveDataRegistration(5, houseNameStateData);
                houseNameState = houseNameStateData != null ? (String) houseNameStateData.getValue() : null;
                houseNameVisible = houseNameState != goneState;
            } else {
                houseNameState = null;
                houseNameVisible = false;
            }
            // Flat number state uses id 7 and bit 0x80; this flag and its optional flag are
            // written to flatNumberInput together.
            if ((dirtyFlags & 0x80020000000080L) != 0L) {
                androidx.lifecycle.MutableLiveData flatStateData = statusField != null ? statusField.getFlatNumber() : null;
                updateLiveDataRegistration(7, flatStateData);
                flatState = flatStateData != null ? (String) flatStateData.getValue() : null;
                flatVisible = flatState != goneState;
            } else {
                flatState = null;
                flatVisible = false;
            }
            // Postcode state uses id 16; a change to that holder sets bit 16 through
            // onChangeStatusFieldPostCode, and this mask tests that bit.
            if ((dirtyFlags & 0x80020000010000L) != 0L) {
                androidx.lifecycle.MutableLiveData postCodeStateData = statusField != null ? statusField.getPostCode() : null;
                updateLiveDataRegistration(16, postCodeStateData);
                postCodeState = postCodeStateData != null ? (String) postCodeStateData.getValue() : null;
                postCodeVisible = postCodeState != goneState;
            } else {
                postCodeState = null;
                postCodeVisible = false;
            }
            if ((dirtyFlags & 0x80020000800000L) != 0L) {
                androidx.lifecycle.MutableLiveData line3StateData = statusField != null ? statusField.getAddressLine3() : null;
                updateLiveDataRegistration(23, line3StateData);
                line3State = line3StateData != null ? (String) line3StateData.getValue() : null;
                line3Visible = line3State != goneState;
            } else {
                line3State = null;
                line3Visible = false;
            }
            if ((dirtyFlags & 0x80020002000000L) != 0L) {
                androidx.lifecycle.MutableLiveData townStateData = statusField != null ? statusField.getTownOrCity() : null;
                updateLiveDataRegistration(25, townStateData);
                townState = townStateData != null ? (String) townStateData.getValue() : null;
                townVisible = townState != goneState;
            } else {
                townState = null;
                townVisible = false;
            }
            if ((dirtyFlags & 0x80020100000000L) != 0L) {
                androidx.lifecycle.MutableLiveData line2StateData = statusField != null ? statusField.getAddressLine2() : null;
                updateLiveDataRegistration(32, line2StateData);
                line2State = line2StateData != null ? (String) line2StateData.getValue() : null;
                line2Visible = line2State != goneState;
            } else {
                line2State = null;
                line2Visible = false;
            }
            // Id 34 reads statusField's country holder. Its result feeds no input box, only the
            // spinner and the title.
            if ((dirtyFlags & 0x80020400000000L) != 0L) {
                androidx.lifecycle.MutableLiveData addressPickerStateData = statusField != null ? statusField.getCountry() : null;
                updateLiveDataRegistration(34, addressPickerStateData);
                // The picker's state string is not kept, only whether it is GONE. That one flag
                // drives both countrySpinner and titleText.
                addressPickerVisible =
                        (addressPickerStateData != null ? (String) addressPickerStateData.getValue() : null) != goneState;
            } else {
                addressPickerVisible = false;
            }
            // County state uses id 39, the highest local id and the last case in onFieldChange.
            if ((dirtyFlags & 0x80028000000000L) != 0L) {
                androidx.lifecycle.MutableLiveData countyStateData = statusField != null ? statusField.getCounty() : null;
                updateLiveDataRegistration(39, countyStateData);
                countyState = countyStateData != null ? (String) countyStateData.getValue() : null;
                countyVisible = countyState != goneState;
            } else {
                countyState = null;
                countyVisible = false;
            }
        } else {
            // Nothing in this group is dirty. These nulls and falses are never written, because
            // each view update below repeats its field's own mask.
            houseNameState = null;
            line3State = null;
            line2State = null;
            postCodeState = null;
            townState = null;
            countyState = null;
            line1State = null;
            flatState = null;
            houseNumberState = null;
            addressPickerVisible = false;
            townVisible = false;
            postCodeVisible = false;
            line3Visible = false;
            line2Visible = false;
            houseNumberVisible = false;
            houseNameVisible = false;
            flatVisible = false;
            countyVisible = false;
            line1Visible = false;
        }
        // Bit 42 or bit 55 decides whether postCodeInput's form state is reset to null later in
        // this pass.
        long postCodeFormDirty = dirtyFlags & 0x80040000000000L;
        // A field marked OPTIONAL is shown as not required
        boolean flatOptional;
        boolean countyOptional;
        boolean houseNameOptional;
        boolean townOptional;
        boolean postCodeOptional;
        boolean line3Optional;
        boolean line2Optional;
        boolean line1Optional;
        boolean houseNumberOptional;
        // The union leaves out bit 34 because the country picker has no optional state. Each
        // field's own mask is tested again inline, so a field whose state was not read this pass
        // stays false, and its setOptional call is skipped by the same mask.
        if ((dirtyFlags & 0x800281028100b2L) != 0L) {
            // Worked example: if the flat number state holds the String that OPTIONAL.name()
            // returns, flatOptional is true and flatVisible is also true, since that value is not
            // GONE. The == test matches only that same String object, not merely equal text.
            String optionalState = address.ValidationState.OPTIONAL.name();
            flatOptional = (dirtyFlags & 0x80020000000080L) != 0L && flatState == optionalState;
            countyOptional = (dirtyFlags & 0x80028000000000L) != 0L && countyState == optionalState;
            townOptional = (dirtyFlags & 0x80020002000000L) != 0L && townState == optionalState;
            houseNumberOptional = (dirtyFlags & 0x80020000000010L) != 0L && houseNumberState == optionalState;
            postCodeOptional = (dirtyFlags & 0x80020000010000L) != 0L && postCodeState == optionalState;
            line2Optional = (dirtyFlags & 0x80020100000000L) != 0L && line2State == optionalState;
            line3Optional = (dirtyFlags & 0x80020000800000L) != 0L && line3State == optionalState;
            line1Optional = (dirtyFlags & 0x80020000000002L) != 0L && line1State == optionalState;
            houseNameOptional = (dirtyFlags & 0x80020000000020L) != 0L && houseNameState == optionalState;
        } else {
            houseNameOptional = false;
            line3Optional = false;
            line2Optional = false;
            postCodeOptional = false;
            townOptional = false;
            countyOptional = false;
            line1Optional = false;
            flatOptional = false;
            houseNumberOptional = false;
        }
        // Bit 43 or bit 55 decides whether houseNumberInput's form state is reset to null later in
        // this pass.
        long houseNumberFormDirty = dirtyFlags & 0x80080000000000L;
        String countyText;
        String flatText;
        String postCodeText;
        String line2Text;
        String line3Text;
        String houseNameText;
        String townText;
        String line1Text;
        String houseNumberText;
        // Union of bit 55, bit 44 (inputField, set by setInputField) and the text ids 10, 11,
        // 13, 19, 20, 28, 30, 36 and 37.
        if ((dirtyFlags & 0x80103050182c00L) != 0L) {
            if ((dirtyFlags & 0x80100000000400L) != 0L) {
                androidx.lifecycle.MutableLiveData line2TextData = inputField != null ? inputField.getAddressLine2() : null;
                updateLiveDataRegistration(10, line2TextData);
                line2Text = line2TextData != null ? (String) line2TextData.getValue() : null;
            } else {
                line2Text = null;
            }
            // House number text uses id 11; town text follows with id 13, each registered only
            // when its own mask is hit.
            if ((dirtyFlags & 0x80100000000800L) != 0L) {
                androidx.lifecycle.MutableLiveData houseNumberTextData = inputField != null ? inputField.getHouseNumber() : null;
                updateLiveDataRegistration(11, houseNumberTextData);
                houseNumberText = houseNumberTextData != null ? (String) houseNumberTextData.getValue() : null;
            } else {
                houseNumberText = null;
            }
            if ((dirtyFlags & 0x80100000002000L) != 0L) {
                androidx.lifecycle.MutableLiveData townTextData = inputField != null ? inputField.getTownOrCity() : null;
                updateLiveDataRegistration(13, townTextData);
                townText = townTextData != null ? (String) townTextData.getValue() : null;
            } else {
                townText = null;
            }
            if ((dirtyFlags & 0x80100000080000L) != 0L) {
                androidx.lifecycle.MutableLiveData houseNameTextData = inputField != null ? inputField.getHouseName() : null;
                updateLiveDataRegistration(19, houseNameTextData);
                houseNameText = houseNameTextData != null ? (String) houseNameTextData.getValue() : null;
            } else {
                houseNameText = null;
            }
            if ((dirtyFlags & 0x80100000100000L) != 0L) {
                androidx.lifecycle.MutableLiveData line3TextData = inputField != null ? inputField.getAddressLine3() : null;
                updateLiveDataRegistration(20, line3TextData);
                line3Text = line3TextData != null ? (String) line3TextData.getValue() : null;
            } else {
                line3Text = null;
            }
            // Flat number text uses id 28 and postcode text id 30. Their bits are the only ones
            // besides bits 44 and 55 that rewrite those two boxes' values.
            if ((dirtyFlags & 0x80100010000000L) != 0L) {
                androidx.lifecycle.MutableLiveData flatTextData = inputField != null ? inputField.getFlatNumber() : null;
                updateLiveDataRegistration(28, flatTextData);
                flatText = flatTextData != null ? (String) flatTextData.getValue() : null;
            } else {
                flatText = null;
            }
            if ((dirtyFlags & 0x80100040000000L) != 0L) {
                androidx.lifecycle.MutableLiveData postCodeTextData = inputField != null ? inputField.getPostCode() : null;
                updateLiveDataRegistration(30, postCodeTextData);
                postCodeText = postCodeTextData != null ? (String) postCodeTextData.getValue() : null;
            } else {
                postCodeText = null;
            }
            if ((dirtyFlags & 0x80101000000000L) != 0L) {
                androidx.lifecycle.MutableLiveData line1TextData = inputField != null ? inputField.getAddressLine1() : null;
                updateLiveDataRegistration(36, line1TextData);
                line1Text = line1TextData != null ? (String) line1TextData.getValue() : null;
            } else {
                line1Text = null;
            }
            if ((dirtyFlags & 0x80102000000000L) != 0L) {
                androidx.lifecycle.MutableLiveData countyTextData = inputField != null ? inputField.getCounty() : null;
                updateLiveDataRegistration(37, countyTextData);
                countyText = countyTextData != null ? (String) countyTextData.getValue() : null;
            } else {
                countyText = null;
            }
        } else {
            houseNumberText = null;
            line1Text = null;
            houseNameText = null;
            countyText = null;
            flatText = null;
            townText = null;
            line2Text = null;
            line3Text = null;
            postCodeText = null;
        }
        // Bit 45 is set by setFieldsVisible. That Boolean only drives the
        // root layout's visibility.
        long rootVisibleDirty = dirtyFlags & 0x80200000000000L;
        boolean rootVisible;
        // A null fieldsVisible unboxes to false.
        if (rootVisibleDirty != 0L) {
            rootVisible = safeUnbox(fieldsVisible);
        } else {
            rootVisible = false;
        }
        String line2Value;
        String line3Value;
        String flatValue;
        String line1Value;
        String countyValue;
        String postCodeValue;
        String townValue;
        String houseNumberValue;
        String houseNameValue;
        // Union of bit 55, bit 46 (errorField, set by setErrorField) and the error ids 0, 9, 15,
        // 17, 22, 24, 27, 29 and 31.
        if ((dirtyFlags & 0x804000a9428201L) != 0L) {
            if ((dirtyFlags & 0x80400000000001L) != 0L) {
                androidx.lifecycle.MutableLiveData line3ValueData = errorField != null ? errorField.getAddressLine3() : null;
                updateLiveDataRegistration(0, line3ValueData);
                line3Value = line3ValueData != null ? (String) line3ValueData.getValue() : null;
            } else {
                line3Value = null;
            }
            // Flat number error uses id 9 and house number error id 15, each with its own bit in
            // the error union.
            if ((dirtyFlags & 0x80400000000200L) != 0L) {
                androidx.lifecycle.MutableLiveData flatValueData = errorField != null ? errorField.getFlatNumber() : null;
                updateLiveDataRegistration(9, flatValueData);
                flatValue = flatValueData != null ? (String) flatValueData.getValue() : null;
            } else {
                flatValue = null;
            }
            if ((dirtyFlags & 0x80400000008000L) != 0L) {
                androidx.lifecycle.MutableLiveData houseNumberValueData = errorField != null ? errorField.getHouseNumber() : null;
                updateLiveDataRegistration(15, houseNumberValueData);
                houseNumberValue = houseNumberValueData != null ? (String) houseNumberValueData.getValue() : null;
            } else {
                houseNumberValue = null;
            }
            if ((dirtyFlags & 0x80400000020000L) != 0L) {
                androidx.lifecycle.MutableLiveData houseNameValueData = errorField != null ? errorField.getHouseName() : null;
                updateLiveDataRegistration(17, houseNameValueData);
                houseNameValue = houseNameValueData != null ? (String) houseNameValueData.getValue() : null;
            } else {
                houseNameValue = null;
            }
            if ((dirtyFlags & 0x80400000400000L) != 0L) {
                androidx.lifecycle.MutableLiveData line1ValueData = errorField != null ? errorField.getAddressLine1() : null;
                updateLiveDataRegistration(22, line1ValueData);
                line1Value = line1ValueData != null ? (String) line1ValueData.getValue() : null;
            } else {
                line1Value = null;
            }
            if ((dirtyFlags & 0x80400001000000L) != 0L) {
                androidx.lifecycle.MutableLiveData countyValueData = errorField != null ? errorField.getCounty() : null;
                updateLiveDataRegistration(24, countyValueData);
                countyValue = countyValueData != null ? (String) countyValueData.getValue() : null;
            } else {
                countyValue = null;
            }
            if ((dirtyFlags & 0x80400008000000L) != 0L) {
                androidx.lifecycle.MutableLiveData postCodeValueData = errorField != null ? errorField.getPostCode() : null;
                updateLiveDataRegistration(27, postCodeValueData);
                postCodeValue = postCodeValueData != null ? (String) postCodeValueData.getValue() : null;
            } else {
                postCodeValue = null;
            }
            if ((dirtyFlags & 0x80400020000000L) != 0L) {
                androidx.lifecycle.MutableLiveData townValueData = errorField != null ? errorField.getTownOrCity() : null;
                updateLiveDataRegistration(29, townValueData);
                townValue = townValueData != null ? (String) townValueData.getValue() : null;
            } else {
                townValue = null;
            }
            if ((dirtyFlags & 0x80400080000000L) != 0L) {
                androidx.lifecycle.MutableLiveData line2ValueData = errorField != null ? errorField.getAddressLine2() : null;
                updateLiveDataRegistration(31, line2ValueData);
                line2Value = line2ValueData != null ? (String) line2ValueData.getValue() : null;
            } else {
                line2Value = null;
            }
        } else {
            houseNumberValue = null;
            houseNameValue = null;
            countyValue = null;
            flatValue = null;
            townValue = null;
            line1Value = null;
            line2Value = null;
            line3Value = null;
            postCodeValue = null;
        }
        // Bit 48 or bit 55 gates the null icon written to townOrCityInput.
        long townIconDirty = dirtyFlags & 0x81000000000000L;
        String townSubtitle;
        String postCodeSubtitle;
        String line1Subtitle;
        if ((dirtyFlags & 0x82000804000004L) != 0L) {
            if ((dirtyFlags & 0x82000000000004L) != 0L) {
                androidx.lifecycle.MutableLiveData line1SubtitleData = titleField != null ? titleField.getAddressLine1() : null;
                updateLiveDataRegistration(2, line1SubtitleData);
                line1Subtitle = line1SubtitleData != null ? (String) line1SubtitleData.getValue() : null;
            } else {
                line1Subtitle = null;
            }
            if ((dirtyFlags & 0x82000004000000L) != 0L) {
                androidx.lifecycle.MutableLiveData townSubtitleData = titleField != null ? titleField.getTownOrCity() : null;
                updateLiveDataRegistration(26, townSubtitleData);
                townSubtitle = townSubtitleData != null ? (String) townSubtitleData.getValue() : null;
            } else {
                townSubtitle = null;
            }
            if ((dirtyFlags & 0x82000800000000L) != 0L) {
                androidx.lifecycle.MutableLiveData postCodeSubtitleData = titleField != null ? titleField.getPostCode() : null;
                updateLiveDataRegistration(35, postCodeSubtitleData);
                postCodeSubtitle = postCodeSubtitleData != null ? (String) postCodeSubtitleData.getValue() : null;
            } else {
                postCodeSubtitle = null;
            }
        } else {
            townSubtitle = null;
            line1Subtitle = null;
            postCodeSubtitle = null;
        }
        // Bits 50 to 54 each gate one icon write, with bit 52 covering both flat number and house
        // name. Like every mask they include bit 55, so each full bind writes null icons to the
        // seven boxes that take one.
        long line2IconDirty = dirtyFlags & 0x84000000000000L;
        long line1IconDirty = dirtyFlags & 0x88000000000000L;
        long flatAndHouseNameIconDirty = dirtyFlags & 0x90000000000000L;
        long line3IconDirty = dirtyFlags & 0xa0000000000000L;
        long countyIconDirty = dirtyFlags & 0xc0000000000000L;
        // Bit 55 alone, set by invalidateAll; the constructor's call makes the first pass a full
        // one.
        long initDirty = dirtyFlags & 0x80000000000000L;
        // One-time setup on a full bind: autofill hints, subtitles from string resources and fixed limits.
        if (initDirty != 0L) {
            this.countyInput.setAutofillHints("addressRegion");
            this.countyInput.setLabel(getRoot().getResources().getString(uk.co.ralvavio.nbrownapp.StringResourceIds.address_county));
            // On the first full bind the ref passed as the old listener is null, so the handler is
            // attached. On later full binds the ref and handler are the same object, and
            // setBindingInverseListener leaves the box as it is.
            setBindingInverseListener(this.countyInput, countyRef, this.countyHandler);
            this.flatNumberInput.setLabel(getRoot().getResources().getString(uk.co.ralvavio.nbrownapp.StringResourceIds.address_flat_number));
            setBindingInverseListener(this.flatNumberInput, flatRef, this.flatHandler);
            this.houseNameInput.setLabel(getRoot().getResources().getString(uk.co.ralvavio.nbrownapp.StringResourceIds.address_house_name));
            setBindingInverseListener(this.houseNameInput, houseNameRef, this.houseNameHandler);
            this.houseNumberInput.setAutofillHints("streetAddress");
            this.houseNumberInput.setLabel(getRoot().getResources().getString(uk.co.ralvavio.nbrownapp.StringResourceIds.address_house_number));
            setBindingInverseListener(this.houseNumberInput, houseNumberRef, this.houseNumberHandler);
            this.addressLine1Input.setAutofillHints("postalAddress");
            this.addressLine1Input.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
            setBindingInverseListener(this.addressLine1Input, addressLine1Ref, this.addressLine1Handler);
            this.addressLine2Input.setAutofillHints("postalAddress");
            this.addressLine2Input.setLabel(getRoot().getResources().getString(uk.co.ralvavio.nbrownapp.StringResourceIds.address_line2));
            setBindingInverseListener(this.addressLine2Input, line2Ref, this.line2Handler);
            this.addressLine3Input.setAutofillHints("postalAddress");
            this.addressLine3Input.setLabel(getRoot().getResources().getString(uk.co.ralvavio.nbrownapp.StringResourceIds.address_line3));
            setBindingInverseListener(this.addressLine3Input, line3Ref, this.line3Handler);
            this.postCodeInput.setAutofillHints("postalCode");
            // postCodeInput gets a fixed IME action here and a maximum of 8 or 10 from the length
            // block.
            this.postCodeInput.setImeOptions(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
            setBindingInverseListener(this.postCodeInput, postalCodeRef, this.postalCodeHandler);
            // Only the postcode box is marked alphanumeric.
            this.postCodeInput.setAlphanumeric(Boolean.TRUE);
            this.townOrCityInput.setAutofillHints("addressLocality");
            setBindingInverseListener(this.townOrCityInput, localityRef, this.localityHandler);
        }
        // Each error write runs under its field's error mask. Since setErrorField sets bit 46,
        // which every error mask holds, setting errorField to null passes null to all nine
        // setError calls on the next pass.
        if ((dirtyFlags & 0x80400001000000L) != 0L) {
            this.countyInput.setError(countyValue);
        }
        // All nine fields get a maximum length, which changes only when bit 40 or bit 55 is dirty.
        if ((dirtyFlags & 0x80010000000000L) != 0L) {
            this.countyInput.setMaxLength(countyLength);
            this.flatNumberInput.setMaxLength(flatLength);
            this.houseNameInput.setMaxLength(houseNameLength);
            this.houseNumberInput.setMaxLength(houseNumberLength);
            this.addressLine1Input.setMaxLength(line1Length);
            this.addressLine2Input.setMaxLength(line2Length);
            this.addressLine3Input.setMaxLength(line3Length);
            this.postCodeInput.setMaxLength(postCodeLength);
            this.townOrCityInput.setMaxLength(townLength);
        }
        // A field's text is passed down only when it differs from the box's own: the box reports every
        // text it is given back through its listener, which would set the LiveData and rebind again.
        if ((dirtyFlags & 0x80102000000000L) != 0L && !java.util.Objects.equals(countyText, this.countyInput.value)) {
            // When both texts are null, Objects.equals is true and setValue is skipped. A null
            // text against a non-null box value still calls setValue(null).
            this.countyInput.setValue(countyText);
        }
        // Required state and visibility are written together under county's state mask. Worked
        // example: OPTIONAL gives setOptional(true) and visible true, GONE gives
        // setOptional(false) and visible false, and null gives setOptional(false) and visible
        // true.
        if ((dirtyFlags & 0x80028000000000L) != 0L) {
            this.countyInput.setOptional(countyOptional);
            BindingAdapters.setVisible(this.countyInput.getRoot(), countyVisible);
        }
        if (countyIconDirty != 0L) {
            this.countyInput.setIcon(null);
        }
        if ((dirtyFlags & 0x80400000000200L) != 0L) {
            this.flatNumberInput.setError(flatValue);
        }
        if ((dirtyFlags & 0x80100010000000L) != 0L && !java.util.Objects.equals(flatText, this.flatNumberInput.value)) {
            this.flatNumberInput.setValue(flatText);
        }
        if ((dirtyFlags & 0x80020000000080L) != 0L) {
            this.flatNumberInput.setOptional(flatOptional);
            BindingAdapters.setVisible(this.flatNumberInput.getRoot(), flatVisible);
        }
        // One mask gates both icons, so the flat and house name boxes always have their icons
        // reset in the same pass.
        if (flatAndHouseNameIconDirty != 0L) {
            this.flatNumberInput.setIcon(null);
            this.houseNameInput.setIcon(null);
        }
        if ((dirtyFlags & 0x80400000020000L) != 0L) {
            this.houseNameInput.setError(houseNameValue);
        }
        if ((dirtyFlags & 0x80100000080000L) != 0L && !java.util.Objects.equals(houseNameText, this.houseNameInput.value)) {
            this.houseNameInput.setValue(houseNameText);
        }
        if ((dirtyFlags & 0x80020000000020L) != 0L) {
            this.houseNameInput.setOptional(houseNameOptional);
            BindingAdapters.setVisible(this.houseNameInput.getRoot(), houseNameVisible);
        }
        if ((dirtyFlags & 0x80400000008000L) != 0L) {
            this.houseNumberInput.setError(houseNumberValue);
        }
        if ((dirtyFlags & 0x80100000000800L) != 0L && !java.util.Objects.equals(houseNumberText, this.houseNumberInput.value)) {
            this.houseNumberInput.setValue(houseNumberText);
        }
        if ((dirtyFlags & 0x80020000000010L) != 0L) {
            this.houseNumberInput.setOptional(houseNumberOptional);
            BindingAdapters.setVisible(this.houseNumberInput.getRoot(), houseNumberVisible);
        }
        // Resets house number's form state to null. This and the postcode reset are the only
        // form-state writes in the pass.
        if (houseNumberFormDirty != 0L) {
            this.houseNumberInput.setFormState(null);
        }
        if ((dirtyFlags & 0x80400000400000L) != 0L) {
            this.addressLine1Input.setError(line1Value);
        }
        if ((dirtyFlags & 0x82000000000004L) != 0L) {
            this.addressLine1Input.setLabel(line1Subtitle);
        }
        if ((dirtyFlags & 0x80101000000000L) != 0L && !java.util.Objects.equals(line1Text, this.addressLine1Input.value)) {
            this.addressLine1Input.setValue(line1Text);
        }
        if ((dirtyFlags & 0x80020000000002L) != 0L) {
            this.addressLine1Input.setOptional(line1Optional);
            BindingAdapters.setVisible(this.addressLine1Input.getRoot(), line1Visible);
        }
        if (line1IconDirty != 0L) {
            this.addressLine1Input.setIcon(null);
        }
        if ((dirtyFlags & 0x80400080000000L) != 0L) {
            this.addressLine2Input.setError(line2Value);
        }
        if ((dirtyFlags & 0x80100000000400L) != 0L && !java.util.Objects.equals(line2Text, this.addressLine2Input.value)) {
            this.addressLine2Input.setValue(line2Text);
        }
        if ((dirtyFlags & 0x80020100000000L) != 0L) {
            this.addressLine2Input.setOptional(line2Optional);
            BindingAdapters.setVisible(this.addressLine2Input.getRoot(), line2Visible);
        }
        if (line2IconDirty != 0L) {
            this.addressLine2Input.setIcon(null);
        }
        if ((dirtyFlags & 0x80400000000001L) != 0L) {
            this.addressLine3Input.setError(line3Value);
        }
        if ((dirtyFlags & 0x80100000100000L) != 0L && !java.util.Objects.equals(line3Text, this.addressLine3Input.value)) {
            this.addressLine3Input.setValue(line3Text);
        }
        if ((dirtyFlags & 0x80020000800000L) != 0L) {
            this.addressLine3Input.setOptional(line3Optional);
            BindingAdapters.setVisible(this.addressLine3Input.getRoot(), line3Visible);
        }
        if (line3IconDirty != 0L) {
            this.addressLine3Input.setIcon(null);
        }
        if ((dirtyFlags & 0x80400008000000L) != 0L) {
            this.postCodeInput.setError(postCodeValue);
        }
        // The postcode label follows titleField the same way, under bit 35, bit 49 or bit 55.
        if ((dirtyFlags & 0x82000800000000L) != 0L) {
            this.postCodeInput.setLabel(postCodeSubtitle);
        }
        if ((dirtyFlags & 0x80100040000000L) != 0L && !java.util.Objects.equals(postCodeText, this.postCodeInput.value)) {
            this.postCodeInput.setValue(postCodeText);
        }
        if ((dirtyFlags & 0x80020000010000L) != 0L) {
            this.postCodeInput.setOptional(postCodeOptional);
            BindingAdapters.setVisible(this.postCodeInput.getRoot(), postCodeVisible);
        }
        if (postCodeFormDirty != 0L) {
            this.postCodeInput.setFormState(null);
        }
        if ((dirtyFlags & 0x80400020000000L) != 0L) {
            this.townOrCityInput.setError(townValue);
        }
        // The town label follows titleField under bit 26, bit 49 or bit 55.
        if ((dirtyFlags & 0x82000004000000L) != 0L) {
            this.townOrCityInput.setLabel(townSubtitle);
        }
        if ((dirtyFlags & 0x80100000002000L) != 0L && !java.util.Objects.equals(townText, this.townOrCityInput.value)) {
            this.townOrCityInput.setValue(townText);
        }
        if ((dirtyFlags & 0x80020002000000L) != 0L) {
            this.townOrCityInput.setOptional(townOptional);
            BindingAdapters.setVisible(this.townOrCityInput.getRoot(), townVisible);
        }
        if (townIconDirty != 0L) {
            this.townOrCityInput.setIcon(null);
        }
        // Only setFieldsVisible or a full bind reaches this write. The boxes' own visibilities
        // come from statusField and are written separately above.
        if (rootVisibleDirty != 0L) {
            BindingAdapters.setVisible(this.rootLayout, rootVisible);
        }
        // The spinner and the title share one visibility, taken from statusField.addressPicker.
        if ((dirtyFlags & 0x80020400000000L) != 0L) {
            BindingAdapters.setVisible(this.countrySpinner, addressPickerVisible);
            BindingAdapters.setVisible(this.titleText, addressPickerVisible);
        }
        // The refs are recorded only after setBindingInverseListener has run above with their old
        // values. Setting them first would make the first pass pass the handler as both old and
        // new, and no listener would be attached.
        if (initDirty != 0L) {
            this.countyRef = countyHandler;
            this.flatRef = flatHandler;
            this.houseNameRef = houseNameHandler;
            this.houseNumberRef = houseNumberHandler;
            this.addressLine1Ref = addressLine1Handler;
            this.line2Ref = line2Handler;
            this.line3Ref = line3Handler;
            this.postalCodeRef = postalCodeHandler;
            this.localityRef = localityHandler;
        }
        // Each box runs its own pending bindings last, so the values, limits and visibilities set
        // above reach its views in this same pass. The order differs from the slot order, but all
        // nine boxes are included.
        executeBindingsOn(houseNumberInput);
        executeBindingsOn(houseNameInput);
        executeBindingsOn(flatNumberInput);
        executeBindingsOn(addressLine1Input);
        executeBindingsOn(addressLine2Input);
        executeBindingsOn(addressLine3Input);
        executeBindingsOn(townOrCityInput);
        executeBindingsOn(countyInput);
        executeBindingsOn(postCodeInput);
    }

    /**
     * Returns true if either flag word is non-zero or if any of the nine boxes still has work. The
     * flags are read under the lock and the boxes are checked outside it.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags1 != 0L) {
                return true;
            }
            if (dirtyFlags2 != 0L) {
                return true;
            }
        }
        if (houseNumberInput.hasPendingBindings()) {
            return true;
        }
        if (houseNameInput.hasPendingBindings()) {
            return true;
        }
        if (flatNumberInput.hasPendingBindings()) {
            return true;
        }
        if (addressLine1Input.hasPendingBindings()) {
            return true;
        }
        if (addressLine2Input.hasPendingBindings()) {
            return true;
        }
        if (addressLine3Input.hasPendingBindings()) {
            return true;
        }
        if (townOrCityInput.hasPendingBindings()) {
            return true;
        }
        if (countyInput.hasPendingBindings()) {
            return true;
        }
        if (postCodeInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Bit 55 is in every mask in executeBindings, so this one bit recomputes every group and
        // runs the full-bind setup again.
        synchronized (this) {
            this.dirtyFlags1 = 36028797018963968L;
            this.dirtyFlags2 = 0L;
        }
        // The boxes are invalidated too, so their own values are reapplied when executeBindingsOn
        // runs at the end of the pass.
        houseNumberInput.invalidateAll();
        houseNameInput.invalidateAll();
        flatNumberInput.invalidateAll();
        addressLine1Input.invalidateAll();
        addressLine2Input.invalidateAll();
        addressLine3Input.invalidateAll();
        townOrCityInput.invalidateAll();
        countyInput.invalidateAll();
        postCodeInput.invalidateAll();
        requestRebind();
    }

    /**
     * Called with the local id a LiveData or box was registered under. The id selects the method
     * that sets the matching dirty bit, and a true result makes the library request a rebind; ids
     * outside 0 to 39 return false.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object localFieldObject, int fieldId) {
        switch (localFieldId) {
            // Case n always sets bit n, from 0x1 for id 0 up to 0x8000000000 for id 39.
            case 0:
                return onChangeErrorFieldAddressLine3((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 1:
                return onChangeStatusFieldAddressLine1((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 2:
                return onChangeTitleFieldAddressLine1((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 3:
                // The box cases are 3, 6, 8, 12, 14, 18, 21, 33 and 38; each casts to the box's
                // binding type, and 21 and 33 use the shorter box type.
                return onChangeCountyInput((InputFieldBinding) localFieldObject, fieldId);
            case 4:
                return onChangeStatusFieldHouseNumber((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 5:
                return onChangeStatusFieldHouseName((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 6:
                return onChangeFlatNumberInput((InputFieldBinding) localFieldObject, fieldId);
            case 7:
                return onChangeStatusFieldFlatNumber((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 8:
                return onChangeHouseNameInput((InputFieldBinding) localFieldObject, fieldId);
            case 9:
                return onChangeErrorFieldFlatNumber((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 10:
                return onChangeInputFieldAddressLine2((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 11:
                return onChangeInputFieldHouseNumber((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 12:
                return onChangeAddressLine3Input((InputFieldBinding) localFieldObject, fieldId);
            case 13:
                return onChangeInputFieldTownOrCity((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 14:
                return onChangeAddressLine1Input((InputFieldBinding) localFieldObject, fieldId);
            case 15:
                return onChangeErrorFieldHouseNumber((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 16:
                return onChangeStatusFieldPostCode((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 17:
                return onChangeErrorFieldHouseName((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 18:
                return onChangeAddressLine2Input((InputFieldBinding) localFieldObject, fieldId);
            case 19:
                return onChangeInputFieldHouseName((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 20:
                return onChangeInputFieldAddressLine3((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 21:
                return onChangeHouseNumberInput((IncludeCheckoutInputBoxShorterBinding) localFieldObject, fieldId);
            case 22:
                return onChangeErrorFieldAddressLine1((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 23:
                return onChangeStatusFieldAddressLine3((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 24:
                return onChangeErrorFieldCounty((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 25:
                return onChangeStatusFieldTownOrCity((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 26:
                return onChangeTitleFieldTownOrCity((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 27:
                return onChangeErrorFieldPostCode((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 28:
                return onChangeInputFieldFlatNumber((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 29:
                return onChangeErrorFieldTownOrCity((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 30:
                return onChangeInputFieldPostCode((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 31:
                return onChangeErrorFieldAddressLine2((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 32:
                return onChangeStatusFieldAddressLine2((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 33:
                return onChangePostCodeInput((IncludeCheckoutInputBoxShorterBinding) localFieldObject, fieldId);
            case 34:
                return onChangeStatusFieldAddressPicker((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 35:
                return onChangeTitleFieldPostCode((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 36:
                return onChangeInputFieldAddressLine1((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 37:
                return onChangeInputFieldCounty((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 38:
                return onChangeTownOrCityInput((InputFieldBinding) localFieldObject, fieldId);
            case 39:
                return onChangeStatusFieldCounty((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            default:
                return false;
        }
    }

    /**
     * fieldId 0 is the whole-object id that LiveData observers report. Any other property id
     * leaves the flags alone and returns false, so no rebind follows.
     */
    private boolean onChangeErrorFieldAddressLine3(androidx.lifecycle.MutableLiveData errorFieldAddressLine3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusFieldAddressLine1(androidx.lifecycle.MutableLiveData statusFieldAddressLine1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleFieldAddressLine1(androidx.lifecycle.MutableLiveData titleFieldAddressLine1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The box handlers follow the same pattern as the LiveData ones, setting the bit equal to
     * their case number, here bit 3.
     */
    private boolean onChangeCountyInput(InputFieldBinding countyInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusFieldHouseNumber(androidx.lifecycle.MutableLiveData statusFieldHouseNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusFieldHouseName(androidx.lifecycle.MutableLiveData statusFieldHouseName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlatNumberInput(InputFieldBinding flatNumberInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusFieldFlatNumber(androidx.lifecycle.MutableLiveData statusFieldFlatNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHouseNameInput(InputFieldBinding houseNameInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorFieldFlatNumber(androidx.lifecycle.MutableLiveData errorFieldFlatNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInputFieldAddressLine2(androidx.lifecycle.MutableLiveData inputFieldAddressLine2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInputFieldHouseNumber(androidx.lifecycle.MutableLiveData inputFieldHouseNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddressLine3Input(InputFieldBinding addressLine3Input, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInputFieldTownOrCity(androidx.lifecycle.MutableLiveData inputFieldTownOrCity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddressLine1Input(InputFieldBinding addressLine1Input, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorFieldHouseNumber(androidx.lifecycle.MutableLiveData errorFieldHouseNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusFieldPostCode(androidx.lifecycle.MutableLiveData statusFieldPostCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorFieldHouseName(androidx.lifecycle.MutableLiveData errorFieldHouseName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddressLine2Input(InputFieldBinding addressLine2Input, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInputFieldHouseName(androidx.lifecycle.MutableLiveData inputFieldHouseName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInputFieldAddressLine3(androidx.lifecycle.MutableLiveData inputFieldAddressLine3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * House number's box is the shorter type, so this handler takes
     * IncludeCheckoutInputBoxShorterBinding and sets bit 21.
     */
    private boolean onChangeHouseNumberInput(IncludeCheckoutInputBoxShorterBinding houseNumberInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorFieldAddressLine1(androidx.lifecycle.MutableLiveData errorFieldAddressLine1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusFieldAddressLine3(androidx.lifecycle.MutableLiveData statusFieldAddressLine3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorFieldCounty(androidx.lifecycle.MutableLiveData errorFieldCounty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusFieldTownOrCity(androidx.lifecycle.MutableLiveData statusFieldTownOrCity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleFieldTownOrCity(androidx.lifecycle.MutableLiveData titleFieldTownOrCity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorFieldPostCode(androidx.lifecycle.MutableLiveData errorFieldPostCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInputFieldFlatNumber(androidx.lifecycle.MutableLiveData inputFieldFlatNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorFieldTownOrCity(androidx.lifecycle.MutableLiveData errorFieldTownOrCity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInputFieldPostCode(androidx.lifecycle.MutableLiveData inputFieldPostCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x40000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorFieldAddressLine2(androidx.lifecycle.MutableLiveData errorFieldAddressLine2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x80000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusFieldAddressLine2(androidx.lifecycle.MutableLiveData statusFieldAddressLine2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x100000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The postcode box is also the shorter type; this handler sets bit 33.
     */
    private boolean onChangePostCodeInput(IncludeCheckoutInputBoxShorterBinding postCodeInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x200000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Case 34 handles the holder read from statusField.getCountry(); bit 34 gates the spinner and
     * title visibility.
     */
    private boolean onChangeStatusFieldAddressPicker(androidx.lifecycle.MutableLiveData statusFieldAddressPicker, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x400000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleFieldPostCode(androidx.lifecycle.MutableLiveData titleFieldPostCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x800000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInputFieldAddressLine1(androidx.lifecycle.MutableLiveData inputFieldAddressLine1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInputFieldCounty(androidx.lifecycle.MutableLiveData inputFieldCounty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTownOrCityInput(InputFieldBinding townOrCityInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles the highest id, 39. Bit 0x8000000000 is county's state bit, tested by its visibility
     * and optional writes.
     */
    private boolean onChangeStatusFieldCounty(androidx.lifecycle.MutableLiveData statusFieldCounty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The super call applies the owner to this binding's own LiveData registrations. Forwarding it
     * to each box ties the LiveData those boxes observe to the same lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.houseNumberInput.setLifecycleOwner(lifecycleOwner);
        this.houseNameInput.setLifecycleOwner(lifecycleOwner);
        this.flatNumberInput.setLifecycleOwner(lifecycleOwner);
        this.addressLine1Input.setLifecycleOwner(lifecycleOwner);
        this.addressLine2Input.setLifecycleOwner(lifecycleOwner);
        this.addressLine3Input.setLifecycleOwner(lifecycleOwner);
        this.townOrCityInput.setLifecycleOwner(lifecycleOwner);
        this.countyInput.setLifecycleOwner(lifecycleOwner);
        this.postCodeInput.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 46 is in every error mask, so replacing errorField reads all nine error holders again,
     * registers them again and rewrites every error.
     */
    @Override
    public final void setErrorField(address.AddressFieldsState errorField) {
        this.errorField = errorField;
        synchronized (this) {
            this.dirtyFlags1 |= 0x400000000000L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    /**
     * Bit 44 is in every text mask. Each box then receives the new text only where it differs from
     * the box's current value.
     */
    @Override
    public final void setInputField(address.AddressFieldsState inputField) {
        this.inputField = inputField;
        synchronized (this) {
            this.dirtyFlags1 |= 0x100000000000L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    /**
     * Bit 41 is in every state and optional mask, so a new statusField recomputes the visibility
     * and required state of all nine boxes, plus the spinner and title.
     */
    @Override
    public final void setStatusField(address.AddressFieldsState statusField) {
        this.statusField = statusField;
        synchronized (this) {
            this.dirtyFlags1 |= 0x20000000000L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final void setTitleField(address.AddressFieldsState titleField) {
        this.titleField = titleField;
        synchronized (this) {
            this.dirtyFlags1 |= 0x2000000000000L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    /**
     * Returns false for every id, so no variable can be set through this generic path; callers use
     * the typed setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
