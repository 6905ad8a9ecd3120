package uk.co.ralvavio.nbrownapp.ui.theming;

import androidx.compose.foundation.text.d3_2;
import androidx.compose.runtime.i2_2;

public abstract class CompositionLocals {
    /**
     * Created once at class load from FontFamilyProvider.INSTANCE and shared by every reader.
     */
    public static final i2_2 localTextStyle = d3_2.m1(FontFamilyProvider.INSTANCE);
}
