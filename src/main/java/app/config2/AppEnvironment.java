package app.config2;

import androidx.compose.foundation.text.d3_2;

/**
 * Ordinals follow declaration order (TEST 0, PREPROD 1, LIVE 2); reordering changes them.
 */
public enum AppEnvironment {
    TEST,
    PREPROD,
    LIVE;

    private static final enums.EnumEntries $ENTRIES = d3_2.x1(values());
}
