package uk.co.ralvavio.nbrownapp.dev;

import androidx.compose.foundation.text.d3_2;

/**
 * TestToolsSettings starts every build type at IN_STOCK.
 */
public enum StockStatus {
    IN_STOCK,
    OUT_OF_STOCK;

    private static final fk.a_2 $ENTRIES = d3_2.x1(values());
}
