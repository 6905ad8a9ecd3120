/*
 * Holds a singleton and two d_2 values built at class load by w_2.l0, one from the notifications
 * title and one from the back arrow icon. The static block also passes the two screen preview
 * objects to w_2.l0, each with its own key.
 */
package uk.co.ralvavio.nbrownapp.account.feature.notification;

import androidx.compose.runtime.internal.d_2;
import wb.w_2;

public final class NotificationScreenComposables {
    public static final NotificationScreenComposables INSTANCE = new NotificationScreenComposables();

    public static final d_2 firstLambda = w_2.l0(2051508259, NotificationsTitle.INSTANCE, false);

    public static final d_2 secondLambda = w_2.l0(-629748031, BackArrowIcon.INSTANCE, false);

    static {
        w_2.l0(2000142360, NotificationScreenPreview.INSTANCE, false);
        w_2.l0(-131008000, NotificationScreenPreviewContent.INSTANCE, false);
    }
}
