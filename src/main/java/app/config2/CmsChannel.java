package app.config2;

import androidx.compose.foundation.text.d3_2;

/**
 * Mirrors ContentChannel's constants; the types are unrelated, so convert through name() and
 * valueOf.
 */
public enum CmsChannel {
    Web,
    Native,
    FirebaseCms;

    private static final enums.EnumEntries $ENTRIES = d3_2.x1(values());
}
