package uk.co.ralvavio.nbrownapp.dev;

import androidx.compose.foundation.text.d3_2;

/**
 * Ordinals index BackendTargetSwitchMap. Debug builds start at T9_BFFQA and release builds at
 * PROD_BFFPROD.
 */
public enum BackendTarget {
    T9_BFFQA,
    T16_BFFPREPROD,
    NCFP,
    PROD_BFFPROD,
    T9_MOCK_PDSBFFQA,
    T9_BFFQA_PDSOAUTH;

    private static final fk.a_2 $ENTRIES = d3_2.x1(values());
}
