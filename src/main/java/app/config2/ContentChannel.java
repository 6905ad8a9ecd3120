/*
 * Same three constant names as CmsChannel, but a separate type, so values are not interchangeable.
 */
package app.config2;

import kotlin.enums.EnumEntriesKt;

public enum ContentChannel {
    Web,
    Native,
    FirebaseCms;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
