package uk.co.ralvavio.nbrownapp.ui.components.notificationcard;

import androidx.compose.foundation.text.d3_2;
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors;

public enum NotificationType {
    SUCCESS(AppColors.deem),
    INFO(AppColors.dark_grey_1),
    WARNING(AppColors.mid_pink_4),
    ERROR(AppColors.dark_pink_2);

    /**
     * Enum constants are created before this initializer runs, so values() already holds all four.
     */
    private static final fk.a_2 $ENTRIES = d3_2.x1(values());
    /**
     * A fixed colour per constant, taken from AppColors. getColor returns it unchanged.
     */
    private final long color;

    NotificationType(long color) {
        this.color = color;
    }

    public final long getColor() {
        return this.color;
    }
}
