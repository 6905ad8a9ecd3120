package app.config2;

import androidx.compose.foundation.text.d3_2;

/**
 * Only two constants; no value stands for an unknown stock level.
 */
public enum StockStatus {
    IN_STOCK,
    OUT_OF_STOCK;

    private static final enums.EnumEntries $ENTRIES = d3_2.x1(values());
}
