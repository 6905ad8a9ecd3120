package billing2;

import androidx.compose.foundation.text.d3_2;
import enums.EnumEntries;

public enum ServiceType {
    DS,

    STA,

    NONDS;

    /**
     * Built once from values() when the enum class initializes.
     */
    private static final EnumEntries $ENTRIES = d3_2.x1(values());
}
