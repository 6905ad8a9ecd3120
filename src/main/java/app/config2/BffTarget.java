package app.config2;

import androidx.compose.foundation.text.d3_2;

/**
 * valueOf matches these names exactly, including case, digits and underscores.
 */
public enum BffTarget {
    T9_BFFQA,
    T16_BFFPREPROD,
    NCFP,
    PROD_BFFPROD,
    T9_MOCK_PDS_BFFQA;

    private static final enums.EnumEntries $ENTRIES = d3_2.x1(values());
}
