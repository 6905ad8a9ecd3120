package app.config2;

import androidx.compose.foundation.text.d3_2;

/**
 * Same constant names as CmsChannel, yet a separate type with no implicit conversion.
 */
public enum ContentChannel {
    Web,
    Native,
    FirebaseCms;

    private static final enums.EnumEntries $ENTRIES = d3_2.x1(values());
}
