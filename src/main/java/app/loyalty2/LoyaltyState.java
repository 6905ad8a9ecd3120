package app.loyalty2;

import androidx.compose.foundation.text.d3_2;

/**
 * Three of the four states are signed-in variants.
 */
public enum LoyaltyState {
    NOT_SIGNED_IN,
    SIGNED_IN_HAS_LOYALTY,
    SIGNED_IN_DOESNT_HAVE_LOYALTY,
    SIGNED_IN_ON_DIFFERENT_BRAND;

    private static final enums.EnumEntries $ENTRIES = d3_2.x1(values());
}
