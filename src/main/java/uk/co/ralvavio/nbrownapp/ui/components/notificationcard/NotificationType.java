/*
 * Lists four notification severities, each carrying a colour from AppColors stored as a long and
 * returned by getColor.
 */
package uk.co.ralvavio.nbrownapp.ui.components.notificationcard;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors;

public enum NotificationType {
    SUCCESS(AppColors.green),
    INFO(AppColors.darkGrey),
    WARNING(AppColors.amber),
    ERROR(AppColors.red);

    /**
     * Built from values() during class initialization, after all four constants exist.
     */
    private static final EnumEntries<NotificationType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final long color;

    NotificationType(long color) {
        this.color = color;
    }

    public final long getColor() {
        return this.color;
    }
}
