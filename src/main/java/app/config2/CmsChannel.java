/*
 * Three channel constants, Web first, listed through the $ENTRIES EnumEntries field.
 */
package app.config2;

import kotlin.enums.EnumEntriesKt;

public enum CmsChannel {
    Web,
    Native,
    FirebaseCms;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
