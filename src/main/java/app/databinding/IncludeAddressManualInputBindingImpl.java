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
 * Setter names and the fields they write differ; each setter's comment says which field it fills.
 */
public final class IncludeAddressManualInputBindingImpl extends IncludeAddressManualInputBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    public FlatNumberTextListener flatRef;
    public HouseNumberTextListener houseNumberRef;
    public CountyTextListener countyRef;
    public HouseNameTextListener houseNameRef;
    public AddressLine1TextListener addressLine1Ref;
    public AddressLine2TextListener line2Ref;
    public AddressLine3TextListener line3Ref;
    public PostCodeTextListener postalCodeRef;
    public TownOrCityTextListener localityRef;
    public final LinearLayoutCompat rootLayout;
    public final CountyTextListener countyHandler;
    public final FlatNumberTextListener flatHandler;
    public final HouseNameTextListener houseNameHandler;
    public final HouseNumberTextListener houseNumberHandler;
    public final AddressLine1TextListener addressLine1Handler;
    public final AddressLine2TextListener line2Handler;
    public final AddressLine3TextListener line3Handler;
    public final PostCodeTextListener postalCodeHandler;
    public final TownOrCityTextListener localityHandler;
    public long dirtyFlags1;
    public long dirtyFlags2;

    static {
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

    public IncludeAddressManualInputBindingImpl(androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
        // 12 must match the slot count given to INCLUDES; the constructor reads indices 0 to 11.
        this(bindings, root, mapBindings(bindings, root, 12, INCLUDES, null));
    }

    private IncludeAddressManualInputBindingImpl(
            androidx.databinding.DataBindingComponent bindings, View root, Object[] rawBindings) {
        // 40 equals the number of local field ids, 0 to 39, that o() dispatches on. Slots 1 to 11
        // go to the base fields, and slot 0 is the root layout taken below.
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
        this.countyHandler = new CountyTextListener(this, 25);
        this.flatHandler = new FlatNumberTextListener(this, 25);
        this.houseNameHandler = new HouseNameTextListener(this, 25);
        this.houseNumberHandler = new HouseNumberTextListener(this, 25);
        this.addressLine1Handler = new AddressLine1TextListener(this, 25);
        this.line2Handler = new AddressLine2TextListener(this, 25);
        this.line3Handler = new AddressLine3TextListener(this, 25);
        this.postalCodeHandler = new PostCodeTextListener(this, 25);
        this.localityHandler = new TownOrCityTextListener(this, 25);
        // Every bit starts pending. k() at the end of the constructor replaces this with bit 55
        // alone.
        this.dirtyFlags1 = -1L;
        this.dirtyFlags2 = -1L;
        // Each included child that is present gets this binding stored on it.
        if (sizeFilter != null) {
            setContainedBinding(sizeFilter);
        }
        if (brandFilter != null) {
            setContainedBinding(brandFilter);
        }
        if (priceFilter != null) {
            setContainedBinding(priceFilter);
        }
        if (categoryFilter != null) {
            setContainedBinding(categoryFilter);
        }
        if (colourFilter != null) {
            setContainedBinding(colourFilter);
        }
        if (materialFilter != null) {
            setContainedBinding(materialFilter);
        }
        if (styleFilter != null) {
            setContainedBinding(styleFilter);
        }
        if (ratingFilter != null) {
            setContainedBinding(ratingFilter);
        }
        if (sortFilter != null) {
            setContainedBinding(sortFilter);
        }
        this.rootLayout = (LinearLayoutCompat) rawBindings[0];
        this.rootLayout.setTag(null);
        sortSpinner.setTag(null);
        titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, after all fields and tags are in place, so the first pass sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public final void setHasFilter(Boolean hasFilter) {
        this.hasSort = hasFilter;
        synchronized (this) {
            this.dirtyFlags1 |= 0x10000000000L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public final void setHasSort(Boolean hasSort) {
        this.hasFilter = hasSort;
        synchronized (this) {
            this.dirtyFlags1 |= 0x200000000000L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    /**
     * Applies every pending change in one pass. Dirty bits 0 to 39 match the local field ids
     * handled in o(). Bits 40, 41, 44, 45, 46 and 49 are set by the six setters, and bit 55 is the
     * full-bind bit set by k(). Each block below tests a mask made of bit 55 plus the bits it
     * depends on, so a full bind always refreshes everything.
     */
    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under the same lock means a change flagged while this pass runs sets
        // its bit again. The next pass then applies it instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags1;
            this.dirtyFlags1 = 0L;
            this.dirtyFlags2 = 0L;
        }
        Boolean hasSort = this.hasSort;
        address.AddressFieldsState viewOption = this.viewOption;
        address.AddressFieldsState filterOption = this.filterOption;
        Boolean hasFilter = this.hasFilter;
        address.AddressFieldsState sortOption = this.sortOption;
        address.AddressFieldsState layoutOption = this.layoutOption;
        // The mask is bit 55 plus bit 40, which setHasFilter sets after storing into mHasSort. The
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
            boolean hasSortValue = safeUnbox(hasSort);
            if (lengthsDirty != 0L) {
                dirtyFlags |= hasSortValue ? -6196953087261802496L : 6124895493223874560L;
            }
            line1Length = 60;
            line2Length = hasSortValue ? 60 : 36;
            postCodeLength = hasSortValue ? 10 : 8;
            townLength = hasSortValue ? 50 : 30;
            if (!hasSortValue) {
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
        // Field states from viewOption: a field is shown unless its state is GONE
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
        // Union of the ten view-state masks below: bit 55, bit 41 (viewOption, set by
        // setLayoutOption) and ids 1, 4, 5, 7, 16, 23, 25, 32, 34 and 39.
        if ((dirtyFlags & 0x800285028100b2L) != 0L) {
            String goneState = address.ValidationState.GONE.name();
            if ((dirtyFlags & 0x80020000000002L) != 0L) {
                androidx.lifecycle.MutableLiveData line1StateData = viewOption != null ? viewOption.getAddressLine1() : null;
                // The first argument equals the case in o() that handles this holder. o() maps
                // case 1 to onChangeViewOptionAddressLine1, which sets bit 1 (0x2), the bit in
                // this mask.
                updateLiveDataRegistration(1, line1StateData);
                line1State = line1StateData != null ? (String) line1StateData.getValue() : null;
                // A null state, including when viewOption or its holder is null, is not GONE, so
                // the field counts as visible. The comparison is by reference against GONE.name().
                line1Visible = line1State != goneState;
            } else {
                line1State = null;
                line1Visible = false;
            }
            if ((dirtyFlags & 0x80020000000010L) != 0L) {
                androidx.lifecycle.MutableLiveData houseNumberStateData = viewOption != null ? viewOption.getHouseNumber() : null;
                updateLiveDataRegistration(4, houseNumberStateData);
                houseNumberState = houseNumberStateData != null ? (String) houseNumberStateData.getValue() : null;
                houseNumberVisible = houseNumberState != goneState;
            } else {
                houseNumberState = null;
                houseNumberVisible = false;
            }
            if ((dirtyFlags & 0x80020000000020L) != 0L) {
                androidx.lifecycle.MutableLiveData houseNameStateData = viewOption != null ? viewOption.getHouseName() : null;
                updateLiveDataRegistration(5, houseNameStateData);
                houseNameState = houseNameStateData != null ? (String) houseNameStateData.getValue() : null;
                houseNameVisible = houseNameState != goneState;
            } else {
                houseNameState = null;
                houseNameVisible = false;
            }
            if ((dirtyFlags & 0x80020000000080L) != 0L) {
                androidx.lifecycle.MutableLiveData flatStateData = viewOption != null ? viewOption.getFlatNumber() : null;
                updateLiveDataRegistration(7, flatStateData);
                flatState = flatStateData != null ? (String) flatStateData.getValue() : null;
                flatVisible = flatState != goneState;
            } else {
                flatState = null;
                flatVisible = false;
            }
            if ((dirtyFlags & 0x80020000010000L) != 0L) {
                androidx.lifecycle.MutableLiveData postCodeStateData = viewOption != null ? viewOption.getPostCode() : null;
                updateLiveDataRegistration(16, postCodeStateData);
                postCodeState = postCodeStateData != null ? (String) postCodeStateData.getValue() : null;
                postCodeVisible = postCodeState != goneState;
            } else {
                postCodeState = null;
                postCodeVisible = false;
            }
            if ((dirtyFlags & 0x80020000800000L) != 0L) {
                androidx.lifecycle.MutableLiveData line3StateData = viewOption != null ? viewOption.getAddressLine3() : null;
                updateLiveDataRegistration(23, line3StateData);
                line3State = line3StateData != null ? (String) line3StateData.getValue() : null;
                line3Visible = line3State != goneState;
            } else {
                line3State = null;
                line3Visible = false;
            }
            if ((dirtyFlags & 0x80020002000000L) != 0L) {
                androidx.lifecycle.MutableLiveData townStateData = viewOption != null ? viewOption.getTownOrCity() : null;
                updateLiveDataRegistration(25, townStateData);
                townState = townStateData != null ? (String) townStateData.getValue() : null;
                townVisible = townState != goneState;
            } else {
                townState = null;
                townVisible = false;
            }
            if ((dirtyFlags & 0x80020100000000L) != 0L) {
                androidx.lifecycle.MutableLiveData line2StateData = viewOption != null ? viewOption.getAddressLine2() : null;
                updateLiveDataRegistration(32, line2StateData);
                line2State = line2StateData != null ? (String) line2StateData.getValue() : null;
                line2Visible = line2State != goneState;
            } else {
                line2State = null;
                line2Visible = false;
            }
            if ((dirtyFlags & 0x80020400000000L) != 0L) {
                androidx.lifecycle.MutableLiveData addressPickerStateData = viewOption != null ? viewOption.getCountry() : null;
                updateLiveDataRegistration(34, addressPickerStateData);
                // The picker's state string is not kept, only whether it is GONE. That one flag
                // drives both sortSpinner and titleText.
                addressPickerVisible =
                        (addressPickerStateData != null ? (String) addressPickerStateData.getValue() : null) != goneState;
            } else {
                addressPickerVisible = false;
            }
            if ((dirtyFlags & 0x80028000000000L) != 0L) {
                androidx.lifecycle.MutableLiveData countyStateData = viewOption != null ? viewOption.getCounty() : null;
                updateLiveDataRegistration(39, countyStateData);
                countyState = countyStateData != null ? (String) countyStateData.getValue() : null;
                countyVisible = countyState != goneState;
            } else {
                countyState = null;
                countyVisible = false;
            }
        } else {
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
        // Same union as the view-state block minus id 34, since the address picker has no optional
        // flag.
        if ((dirtyFlags & 0x800281028100b2L) != 0L) {
            String optionalState = address.ValidationState.OPTIONAL.name();
            // Each flag also requires its own mask, so a field whose state did not change gets
            // false here. That value is only applied under the same mask, so it never reaches the
            // view.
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
        long houseNumberFormDirty = dirtyFlags & 0x80080000000000L;
        String countyHint;
        String flatHint;
        String postCodeHint;
        String line2Hint;
        String line3Hint;
        String houseNameHint;
        String townHint;
        String line1Hint;
        String houseNumberHint;
        // Union of bit 55, bit 44 (filterOption, set by setSortOption) and the hint ids 10, 11,
        // 13, 19, 20, 28, 30, 36 and 37.
        if ((dirtyFlags & 0x80103050182c00L) != 0L) {
            if ((dirtyFlags & 0x80100000000400L) != 0L) {
                androidx.lifecycle.MutableLiveData line2HintData = filterOption != null ? filterOption.getAddressLine2() : null;
                updateLiveDataRegistration(10, line2HintData);
                line2Hint = line2HintData != null ? (String) line2HintData.getValue() : null;
            } else {
                line2Hint = null;
            }
            if ((dirtyFlags & 0x80100000000800L) != 0L) {
                androidx.lifecycle.MutableLiveData houseNumberHintData = filterOption != null ? filterOption.getHouseNumber() : null;
                updateLiveDataRegistration(11, houseNumberHintData);
                houseNumberHint = houseNumberHintData != null ? (String) houseNumberHintData.getValue() : null;
            } else {
                houseNumberHint = null;
            }
            if ((dirtyFlags & 0x80100000002000L) != 0L) {
                androidx.lifecycle.MutableLiveData townHintData = filterOption != null ? filterOption.getTownOrCity() : null;
                updateLiveDataRegistration(13, townHintData);
                townHint = townHintData != null ? (String) townHintData.getValue() : null;
            } else {
                townHint = null;
            }
            if ((dirtyFlags & 0x80100000080000L) != 0L) {
                androidx.lifecycle.MutableLiveData houseNameHintData = filterOption != null ? filterOption.getHouseName() : null;
                updateLiveDataRegistration(19, houseNameHintData);
                houseNameHint = houseNameHintData != null ? (String) houseNameHintData.getValue() : null;
            } else {
                houseNameHint = null;
            }
            if ((dirtyFlags & 0x80100000100000L) != 0L) {
                androidx.lifecycle.MutableLiveData line3HintData = filterOption != null ? filterOption.getAddressLine3() : null;
                updateLiveDataRegistration(20, line3HintData);
                line3Hint = line3HintData != null ? (String) line3HintData.getValue() : null;
            } else {
                line3Hint = null;
            }
            if ((dirtyFlags & 0x80100010000000L) != 0L) {
                androidx.lifecycle.MutableLiveData flatHintData = filterOption != null ? filterOption.getFlatNumber() : null;
                updateLiveDataRegistration(28, flatHintData);
                flatHint = flatHintData != null ? (String) flatHintData.getValue() : null;
            } else {
                flatHint = null;
            }
            if ((dirtyFlags & 0x80100040000000L) != 0L) {
                androidx.lifecycle.MutableLiveData postCodeHintData = filterOption != null ? filterOption.getPostCode() : null;
                updateLiveDataRegistration(30, postCodeHintData);
                postCodeHint = postCodeHintData != null ? (String) postCodeHintData.getValue() : null;
            } else {
                postCodeHint = null;
            }
            if ((dirtyFlags & 0x80101000000000L) != 0L) {
                androidx.lifecycle.MutableLiveData line1HintData = filterOption != null ? filterOption.getAddressLine1() : null;
                updateLiveDataRegistration(36, line1HintData);
                line1Hint = line1HintData != null ? (String) line1HintData.getValue() : null;
            } else {
                line1Hint = null;
            }
            if ((dirtyFlags & 0x80102000000000L) != 0L) {
                androidx.lifecycle.MutableLiveData countyHintData = filterOption != null ? filterOption.getCounty() : null;
                updateLiveDataRegistration(37, countyHintData);
                countyHint = countyHintData != null ? (String) countyHintData.getValue() : null;
            } else {
                countyHint = null;
            }
        } else {
            houseNumberHint = null;
            line1Hint = null;
            houseNameHint = null;
            countyHint = null;
            flatHint = null;
            townHint = null;
            line2Hint = null;
            line3Hint = null;
            postCodeHint = null;
        }
        // Bit 45 is set by setHasSort, which stores into mHasFilter. That Boolean only drives the
        // root layout's visibility.
        long rootVisibleDirty = dirtyFlags & 0x80200000000000L;
        boolean rootVisible;
        if (rootVisibleDirty != 0L) {
            rootVisible = safeUnbox(hasFilter);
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
        // Union of bit 55, bit 46 (sortOption, set by setFilterOption) and the value ids 0, 9, 15,
        // 17, 22, 24, 27, 29 and 31.
        if ((dirtyFlags & 0x804000a9428201L) != 0L) {
            if ((dirtyFlags & 0x80400000000001L) != 0L) {
                androidx.lifecycle.MutableLiveData line3ValueData = sortOption != null ? sortOption.getAddressLine3() : null;
                updateLiveDataRegistration(0, line3ValueData);
                line3Value = line3ValueData != null ? (String) line3ValueData.getValue() : null;
            } else {
                line3Value = null;
            }
            if ((dirtyFlags & 0x80400000000200L) != 0L) {
                androidx.lifecycle.MutableLiveData flatValueData = sortOption != null ? sortOption.getFlatNumber() : null;
                updateLiveDataRegistration(9, flatValueData);
                flatValue = flatValueData != null ? (String) flatValueData.getValue() : null;
            } else {
                flatValue = null;
            }
            if ((dirtyFlags & 0x80400000008000L) != 0L) {
                androidx.lifecycle.MutableLiveData houseNumberValueData = sortOption != null ? sortOption.getHouseNumber() : null;
                updateLiveDataRegistration(15, houseNumberValueData);
                houseNumberValue = houseNumberValueData != null ? (String) houseNumberValueData.getValue() : null;
            } else {
                houseNumberValue = null;
            }
            if ((dirtyFlags & 0x80400000020000L) != 0L) {
                androidx.lifecycle.MutableLiveData houseNameValueData = sortOption != null ? sortOption.getHouseName() : null;
                updateLiveDataRegistration(17, houseNameValueData);
                houseNameValue = houseNameValueData != null ? (String) houseNameValueData.getValue() : null;
            } else {
                houseNameValue = null;
            }
            if ((dirtyFlags & 0x80400000400000L) != 0L) {
                androidx.lifecycle.MutableLiveData line1ValueData = sortOption != null ? sortOption.getAddressLine1() : null;
                updateLiveDataRegistration(22, line1ValueData);
                line1Value = line1ValueData != null ? (String) line1ValueData.getValue() : null;
            } else {
                line1Value = null;
            }
            if ((dirtyFlags & 0x80400001000000L) != 0L) {
                androidx.lifecycle.MutableLiveData countyValueData = sortOption != null ? sortOption.getCounty() : null;
                updateLiveDataRegistration(24, countyValueData);
                countyValue = countyValueData != null ? (String) countyValueData.getValue() : null;
            } else {
                countyValue = null;
            }
            if ((dirtyFlags & 0x80400008000000L) != 0L) {
                androidx.lifecycle.MutableLiveData postCodeValueData = sortOption != null ? sortOption.getPostCode() : null;
                updateLiveDataRegistration(27, postCodeValueData);
                postCodeValue = postCodeValueData != null ? (String) postCodeValueData.getValue() : null;
            } else {
                postCodeValue = null;
            }
            if ((dirtyFlags & 0x80400020000000L) != 0L) {
                androidx.lifecycle.MutableLiveData townValueData = sortOption != null ? sortOption.getTownOrCity() : null;
                updateLiveDataRegistration(29, townValueData);
                townValue = townValueData != null ? (String) townValueData.getValue() : null;
            } else {
                townValue = null;
            }
            if ((dirtyFlags & 0x80400080000000L) != 0L) {
                androidx.lifecycle.MutableLiveData line2ValueData = sortOption != null ? sortOption.getAddressLine2() : null;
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
        long townIconDirty = dirtyFlags & 0x81000000000000L;
        String townSubtitle;
        String postCodeText;
        String line1Subtitle;
        if ((dirtyFlags & 0x82000804000004L) != 0L) {
            if ((dirtyFlags & 0x82000000000004L) != 0L) {
                androidx.lifecycle.MutableLiveData line1SubtitleData = layoutOption != null ? layoutOption.getAddressLine1() : null;
                updateLiveDataRegistration(2, line1SubtitleData);
                line1Subtitle = line1SubtitleData != null ? (String) line1SubtitleData.getValue() : null;
            } else {
                line1Subtitle = null;
            }
            if ((dirtyFlags & 0x82000004000000L) != 0L) {
                androidx.lifecycle.MutableLiveData townSubtitleData = layoutOption != null ? layoutOption.getTownOrCity() : null;
                updateLiveDataRegistration(26, townSubtitleData);
                townSubtitle = townSubtitleData != null ? (String) townSubtitleData.getValue() : null;
            } else {
                townSubtitle = null;
            }
            if ((dirtyFlags & 0x82000800000000L) != 0L) {
                androidx.lifecycle.MutableLiveData postCodeTextData = layoutOption != null ? layoutOption.getPostCode() : null;
                updateLiveDataRegistration(35, postCodeTextData);
                postCodeText = postCodeTextData != null ? (String) postCodeTextData.getValue() : null;
            } else {
                postCodeText = null;
            }
        } else {
            townSubtitle = null;
            line1Subtitle = null;
            postCodeText = null;
        }
        // The icon and form-state masks pair bit 55 with bits 42, 43, 48 and 50 to 54. No setter
        // or onChange handler in this class sets those bits, so here only k() reaches these
        // resets, through bit 55.
        long line2IconDirty = dirtyFlags & 0x84000000000000L;
        long line1IconDirty = dirtyFlags & 0x88000000000000L;
        long flatAndHouseNameIconDirty = dirtyFlags & 0x90000000000000L;
        long line3IconDirty = dirtyFlags & 0xa0000000000000L;
        long countyIconDirty = dirtyFlags & 0xc0000000000000L;
        long initDirty = dirtyFlags & 0x80000000000000L;
        // One-time setup on a full bind: autofill hints, subtitles from string resources and fixed limits.
        // It runs before the length block, so colourFilter gets setMaxLength(1) first and
        // setMinLength(line1Length) later in the same pass.
        if (initDirty != 0L) {
            this.sizeFilter.setError("addressRegion");
            this.sizeFilter.setSubtitle(getRoot().getResources().getString(uk.co.ralvavio.nbrownapp.StringResourceIds.address_county));
            // countyRef here is still the previously stored ref, null before the first full bind.
            // The refs are only replaced at the end of f(), so t(...) is given the stored ref
            // before countyHandler.
            setBindingInverseListener(this.sizeFilter, countyRef, this.countyHandler);
            this.brandFilter.setSubtitle(getRoot().getResources().getString(uk.co.ralvavio.nbrownapp.StringResourceIds.address_flat_number));
            setBindingInverseListener(this.brandFilter, flatRef, this.flatHandler);
            this.priceFilter.setSubtitle(getRoot().getResources().getString(uk.co.ralvavio.nbrownapp.StringResourceIds.address_house_name));
            setBindingInverseListener(this.priceFilter, houseNameRef, this.houseNameHandler);
            this.categoryFilter.setLabel("streetAddress");
            this.categoryFilter.setFirstValue(getRoot().getResources().getString(uk.co.ralvavio.nbrownapp.StringResourceIds.address_house_number));
            setBindingInverseListener(this.categoryFilter, houseNumberRef, this.houseNumberHandler);
            this.colourFilter.setError("postalAddress");
            this.colourFilter.setMaxLength(1);
            setBindingInverseListener(this.colourFilter, addressLine1Ref, this.addressLine1Handler);
            this.materialFilter.setError("postalAddress");
            this.materialFilter.setSubtitle(getRoot().getResources().getString(uk.co.ralvavio.nbrownapp.StringResourceIds.address_line2));
            setBindingInverseListener(this.materialFilter, line2Ref, this.line2Handler);
            this.styleFilter.setError("postalAddress");
            this.styleFilter.setSubtitle(getRoot().getResources().getString(uk.co.ralvavio.nbrownapp.StringResourceIds.address_line3));
            setBindingInverseListener(this.styleFilter, line3Ref, this.line3Handler);
            this.ratingFilter.setLabel("postalCode");
            // ratingFilter gets a fixed minimum of 6 here and a maximum of 8 or 10 from the length
            // block.
            this.ratingFilter.setMinLength(6);
            setBindingInverseListener(this.ratingFilter, postalCodeRef, this.postalCodeHandler);
            // Set only on a full bind. Later passes change this field only through setEnabledState
            // and setFormState.
            this.ratingFilter.setRequiredState(Boolean.TRUE);
            this.sortFilter.setError("addressLocality");
            setBindingInverseListener(this.sortFilter, localityRef, this.localityHandler);
        }
        if ((dirtyFlags & 0x80400001000000L) != 0L) {
            this.sizeFilter.setValue(countyValue);
        }
        // Seven fields get a minimum, while categoryFilter and ratingFilter get a maximum. All of
        // them change only when bit 40 or bit 55 is dirty.
        if ((dirtyFlags & 0x80010000000000L) != 0L) {
            this.sizeFilter.setMinLength(countyLength);
            this.brandFilter.setMinLength(flatLength);
            this.priceFilter.setMinLength(houseNameLength);
            this.categoryFilter.setMaxLength(houseNumberLength);
            this.colourFilter.setMinLength(line1Length);
            this.materialFilter.setMinLength(line2Length);
            this.styleFilter.setMinLength(line3Length);
            this.ratingFilter.setMaxLength(postCodeLength);
            this.sortFilter.setMinLength(townLength);
        }
        // A field's text is passed down only when it differs from the box's own: the box reports every
        // text it is given back through its listener, which would set the LiveData and rebind again.
        if ((dirtyFlags & 0x80102000000000L) != 0L && !java.util.Objects.equals(countyHint, this.sizeFilter.value)) {
            this.sizeFilter.setHint(countyHint);
        }
        // The required flag and the visibility share the view-state mask, so they always update
        // together for a field.
        if ((dirtyFlags & 0x80028000000000L) != 0L) {
            this.sizeFilter.setRequired(countyOptional);
            BindingAdapters.setVisible(this.sizeFilter.getRoot(), countyVisible);
        }
        if (countyIconDirty != 0L) {
            this.sizeFilter.setIcon(null);
        }
        if ((dirtyFlags & 0x80400000000200L) != 0L) {
            this.brandFilter.setValue(flatValue);
        }
        if ((dirtyFlags & 0x80100010000000L) != 0L && !java.util.Objects.equals(flatHint, this.brandFilter.value)) {
            this.brandFilter.setHint(flatHint);
        }
        if ((dirtyFlags & 0x80020000000080L) != 0L) {
            this.brandFilter.setRequired(flatOptional);
            BindingAdapters.setVisible(this.brandFilter.getRoot(), flatVisible);
        }
        if (flatAndHouseNameIconDirty != 0L) {
            this.brandFilter.setIcon(null);
            this.priceFilter.setIcon(null);
        }
        if ((dirtyFlags & 0x80400000020000L) != 0L) {
            this.priceFilter.setValue(houseNameValue);
        }
        if ((dirtyFlags & 0x80100000080000L) != 0L && !java.util.Objects.equals(houseNameHint, this.priceFilter.value)) {
            this.priceFilter.setHint(houseNameHint);
        }
        if ((dirtyFlags & 0x80020000000020L) != 0L) {
            this.priceFilter.setRequired(houseNameOptional);
            BindingAdapters.setVisible(this.priceFilter.getRoot(), houseNameVisible);
        }
        // For categoryFilter and ratingFilter the sortOption value goes to setHint and the
        // filterOption hint goes to setSecondValue. The other seven fields use setValue and
        // setHint instead.
        if ((dirtyFlags & 0x80400000008000L) != 0L) {
            this.categoryFilter.setHint(houseNumberValue);
        }
        if ((dirtyFlags & 0x80100000000800L) != 0L && !java.util.Objects.equals(houseNumberHint, this.categoryFilter.hintValue)) {
            this.categoryFilter.setSecondValue(houseNumberHint);
        }
        if ((dirtyFlags & 0x80020000000010L) != 0L) {
            this.categoryFilter.setEnabledState(houseNumberOptional);
            BindingAdapters.setVisible(this.categoryFilter.getRoot(), houseNumberVisible);
        }
        if (houseNumberFormDirty != 0L) {
            this.categoryFilter.setFormState(null);
        }
        if ((dirtyFlags & 0x80400000400000L) != 0L) {
            this.colourFilter.setValue(line1Value);
        }
        if ((dirtyFlags & 0x82000000000004L) != 0L) {
            this.colourFilter.setSubtitle(line1Subtitle);
        }
        if ((dirtyFlags & 0x80101000000000L) != 0L && !java.util.Objects.equals(line1Hint, this.colourFilter.value)) {
            this.colourFilter.setHint(line1Hint);
        }
        if ((dirtyFlags & 0x80020000000002L) != 0L) {
            this.colourFilter.setRequired(line1Optional);
            BindingAdapters.setVisible(this.colourFilter.getRoot(), line1Visible);
        }
        if (line1IconDirty != 0L) {
            this.colourFilter.setIcon(null);
        }
        if ((dirtyFlags & 0x80400080000000L) != 0L) {
            this.materialFilter.setValue(line2Value);
        }
        if ((dirtyFlags & 0x80100000000400L) != 0L && !java.util.Objects.equals(line2Hint, this.materialFilter.value)) {
            this.materialFilter.setHint(line2Hint);
        }
        if ((dirtyFlags & 0x80020100000000L) != 0L) {
            this.materialFilter.setRequired(line2Optional);
            BindingAdapters.setVisible(this.materialFilter.getRoot(), line2Visible);
        }
        if (line2IconDirty != 0L) {
            this.materialFilter.setIcon(null);
        }
        if ((dirtyFlags & 0x80400000000001L) != 0L) {
            this.styleFilter.setValue(line3Value);
        }
        if ((dirtyFlags & 0x80100000100000L) != 0L && !java.util.Objects.equals(line3Hint, this.styleFilter.value)) {
            this.styleFilter.setHint(line3Hint);
        }
        if ((dirtyFlags & 0x80020000800000L) != 0L) {
            this.styleFilter.setRequired(line3Optional);
            BindingAdapters.setVisible(this.styleFilter.getRoot(), line3Visible);
        }
        if (line3IconDirty != 0L) {
            this.styleFilter.setIcon(null);
        }
        if ((dirtyFlags & 0x80400008000000L) != 0L) {
            this.ratingFilter.setHint(postCodeValue);
        }
        if ((dirtyFlags & 0x82000800000000L) != 0L) {
            this.ratingFilter.setFirstValue(postCodeText);
        }
        if ((dirtyFlags & 0x80100040000000L) != 0L && !java.util.Objects.equals(postCodeHint, this.ratingFilter.hintValue)) {
            this.ratingFilter.setSecondValue(postCodeHint);
        }
        if ((dirtyFlags & 0x80020000010000L) != 0L) {
            this.ratingFilter.setEnabledState(postCodeOptional);
            BindingAdapters.setVisible(this.ratingFilter.getRoot(), postCodeVisible);
        }
        if (postCodeFormDirty != 0L) {
            this.ratingFilter.setFormState(null);
        }
        if ((dirtyFlags & 0x80400020000000L) != 0L) {
            this.sortFilter.setValue(townValue);
        }
        if ((dirtyFlags & 0x82000004000000L) != 0L) {
            this.sortFilter.setSubtitle(townSubtitle);
        }
        if ((dirtyFlags & 0x80100000002000L) != 0L && !java.util.Objects.equals(townHint, this.sortFilter.value)) {
            this.sortFilter.setHint(townHint);
        }
        if ((dirtyFlags & 0x80020002000000L) != 0L) {
            this.sortFilter.setRequired(townOptional);
            BindingAdapters.setVisible(this.sortFilter.getRoot(), townVisible);
        }
        if (townIconDirty != 0L) {
            this.sortFilter.setIcon(null);
        }
        if (rootVisibleDirty != 0L) {
            BindingAdapters.setVisible(this.rootLayout, rootVisible);
        }
        // The spinner and the title share one visibility, taken from viewOption.addressPicker.
        if ((dirtyFlags & 0x80020400000000L) != 0L) {
            BindingAdapters.setVisible(this.sortSpinner, addressPickerVisible);
            BindingAdapters.setVisible(this.titleText, addressPickerVisible);
        }
        // These are stored after all the t(...) calls above, so those calls saw the earlier refs.
        // The handlers are final, so from the second full bind on the stored ref and the handler
        // are the same object.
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
        executeBindingsOn(categoryFilter);
        executeBindingsOn(priceFilter);
        executeBindingsOn(brandFilter);
        executeBindingsOn(colourFilter);
        executeBindingsOn(materialFilter);
        executeBindingsOn(styleFilter);
        executeBindingsOn(sortFilter);
        executeBindingsOn(sizeFilter);
        executeBindingsOn(ratingFilter);
    }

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
        if (categoryFilter.hasPendingBindings()) {
            return true;
        }
        if (priceFilter.hasPendingBindings()) {
            return true;
        }
        if (brandFilter.hasPendingBindings()) {
            return true;
        }
        if (colourFilter.hasPendingBindings()) {
            return true;
        }
        if (materialFilter.hasPendingBindings()) {
            return true;
        }
        if (styleFilter.hasPendingBindings()) {
            return true;
        }
        if (sortFilter.hasPendingBindings()) {
            return true;
        }
        if (sizeFilter.hasPendingBindings()) {
            return true;
        }
        if (ratingFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags1 = 36028797018963968L;
            this.dirtyFlags2 = 0L;
        }
        categoryFilter.invalidateAll();
        priceFilter.invalidateAll();
        brandFilter.invalidateAll();
        colourFilter.invalidateAll();
        materialFilter.invalidateAll();
        styleFilter.invalidateAll();
        sortFilter.invalidateAll();
        sizeFilter.invalidateAll();
        ratingFilter.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object localFieldObject, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSortOptionAddressLine3((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 1:
                return onChangeViewOptionAddressLine1((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 2:
                return onChangeLayoutOptionAddressLine1((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 3:
                return onChangeSizeFilter((InputFieldBinding) localFieldObject, fieldId);
            case 4:
                return onChangeViewOptionHouseNumber((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 5:
                return onChangeViewOptionHouseName((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 6:
                return onChangeBrandFilter((InputFieldBinding) localFieldObject, fieldId);
            case 7:
                return onChangeViewOptionFlatNumber((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 8:
                return onChangePriceFilter((InputFieldBinding) localFieldObject, fieldId);
            case 9:
                return onChangeSortOptionFlatNumber((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 10:
                return onChangeFilterOptionAddressLine2((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 11:
                return onChangeFilterOptionHouseNumber((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 12:
                return onChangeStyleFilter((InputFieldBinding) localFieldObject, fieldId);
            case 13:
                return onChangeFilterOptionTownOrCity((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 14:
                return onChangeColourFilter((InputFieldBinding) localFieldObject, fieldId);
            case 15:
                return onChangeSortOptionHouseNumber((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 16:
                return onChangeViewOptionPostCode((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 17:
                return onChangeSortOptionHouseName((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 18:
                return onChangeMaterialFilter((InputFieldBinding) localFieldObject, fieldId);
            case 19:
                return onChangeFilterOptionHouseName((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 20:
                return onChangeFilterOptionAddressLine3((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 21:
                return onChangeCategoryFilter((IncludeCheckoutInputBoxShorterBinding) localFieldObject, fieldId);
            case 22:
                return onChangeSortOptionAddressLine1((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 23:
                return onChangeViewOptionAddressLine3((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 24:
                return onChangeSortOptionCounty((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 25:
                return onChangeViewOptionTownOrCity((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 26:
                return onChangeLayoutOptionTownOrCity((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 27:
                return onChangeSortOptionPostCode((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 28:
                return onChangeFilterOptionFlatNumber((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 29:
                return onChangeSortOptionTownOrCity((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 30:
                return onChangeFilterOptionPostCode((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 31:
                return onChangeSortOptionAddressLine2((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 32:
                return onChangeViewOptionAddressLine2((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 33:
                return onChangeRatingFilter((IncludeCheckoutInputBoxShorterBinding) localFieldObject, fieldId);
            case 34:
                return onChangeViewOptionAddressPicker((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 35:
                return onChangeLayoutOptionPostCode((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 36:
                return onChangeFilterOptionAddressLine1((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 37:
                return onChangeFilterOptionCounty((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            case 38:
                return onChangeSortFilter((InputFieldBinding) localFieldObject, fieldId);
            case 39:
                return onChangeViewOptionCounty((androidx.lifecycle.MutableLiveData) localFieldObject, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSortOptionAddressLine3(androidx.lifecycle.MutableLiveData sortOptionAddressLine3, int fieldId) {
        // Only field id 0 marks the binding dirty. Any other id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewOptionAddressLine1(androidx.lifecycle.MutableLiveData viewOptionAddressLine1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutOptionAddressLine1(androidx.lifecycle.MutableLiveData layoutOptionAddressLine1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Ids 3, 6, 8, 12, 14, 18, 21, 33 and 38 belong to the included children rather than to a
     * holder read in f().
     */
    private boolean onChangeSizeFilter(InputFieldBinding sizeFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewOptionHouseNumber(androidx.lifecycle.MutableLiveData viewOptionHouseNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewOptionHouseName(androidx.lifecycle.MutableLiveData viewOptionHouseName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBrandFilter(InputFieldBinding brandFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewOptionFlatNumber(androidx.lifecycle.MutableLiveData viewOptionFlatNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePriceFilter(InputFieldBinding priceFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSortOptionFlatNumber(androidx.lifecycle.MutableLiveData sortOptionFlatNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterOptionAddressLine2(androidx.lifecycle.MutableLiveData filterOptionsAddressLine2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterOptionHouseNumber(androidx.lifecycle.MutableLiveData filterOptionsHouseNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStyleFilter(InputFieldBinding styleFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterOptionTownOrCity(androidx.lifecycle.MutableLiveData filterOptionsTownOrCity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeColourFilter(InputFieldBinding colourFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSortOptionHouseNumber(androidx.lifecycle.MutableLiveData sortOptionHouseNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewOptionPostCode(androidx.lifecycle.MutableLiveData viewOptionPostCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSortOptionHouseName(androidx.lifecycle.MutableLiveData sortOptionHouseName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMaterialFilter(InputFieldBinding materialFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterOptionHouseName(androidx.lifecycle.MutableLiveData filterOptionsHouseName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterOptionAddressLine3(androidx.lifecycle.MutableLiveData filterOptionsAddressLine3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCategoryFilter(IncludeCheckoutInputBoxShorterBinding categoryFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSortOptionAddressLine1(androidx.lifecycle.MutableLiveData sortOptionAddressLine1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewOptionAddressLine3(androidx.lifecycle.MutableLiveData viewOptionAddressLine3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSortOptionCounty(androidx.lifecycle.MutableLiveData sortOptionCounty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewOptionTownOrCity(androidx.lifecycle.MutableLiveData viewOptionTownOrCity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutOptionTownOrCity(androidx.lifecycle.MutableLiveData layoutOptionTownOrCity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSortOptionPostCode(androidx.lifecycle.MutableLiveData sortOptionPostCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterOptionFlatNumber(androidx.lifecycle.MutableLiveData filterOptionsFlatNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSortOptionTownOrCity(androidx.lifecycle.MutableLiveData sortOptionTownOrCity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterOptionPostCode(androidx.lifecycle.MutableLiveData filterOptionsPostCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x40000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSortOptionAddressLine2(androidx.lifecycle.MutableLiveData sortOptionAddressLine2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x80000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewOptionAddressLine2(androidx.lifecycle.MutableLiveData viewOptionAddressLine2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x100000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRatingFilter(IncludeCheckoutInputBoxShorterBinding ratingFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x200000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewOptionAddressPicker(androidx.lifecycle.MutableLiveData viewOptionAddressPicker, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x400000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutOptionPostCode(androidx.lifecycle.MutableLiveData layoutOptionPostCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x800000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterOptionAddressLine1(androidx.lifecycle.MutableLiveData filterOptionsAddressLine1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterOptionCounty(androidx.lifecycle.MutableLiveData filterOptionsCounty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSortFilter(InputFieldBinding sortFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewOptionCounty(androidx.lifecycle.MutableLiveData viewOptionCounty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags1 |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.categoryFilter.setLifecycleOwner(lifecycleOwner);
        this.priceFilter.setLifecycleOwner(lifecycleOwner);
        this.brandFilter.setLifecycleOwner(lifecycleOwner);
        this.colourFilter.setLifecycleOwner(lifecycleOwner);
        this.materialFilter.setLifecycleOwner(lifecycleOwner);
        this.styleFilter.setLifecycleOwner(lifecycleOwner);
        this.sortFilter.setLifecycleOwner(lifecycleOwner);
        this.sizeFilter.setLifecycleOwner(lifecycleOwner);
        this.ratingFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setFilterOption(address.AddressFieldsState filterOption) {
        this.sortOption = filterOption;
        synchronized (this) {
            this.dirtyFlags1 |= 0x400000000000L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void setSortOption(address.AddressFieldsState sortOption) {
        this.filterOption = sortOption;
        synchronized (this) {
            this.dirtyFlags1 |= 0x100000000000L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final void setLayoutOption(address.AddressFieldsState layoutOption) {
        this.viewOption = layoutOption;
        synchronized (this) {
            this.dirtyFlags1 |= 0x20000000000L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final void setViewOption(address.AddressFieldsState viewOption) {
        this.layoutOption = viewOption;
        synchronized (this) {
            this.dirtyFlags1 |= 0x2000000000000L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
