/*
 * Holds a singleton and two d_2 values built at class load by w_2.l0. Each comes from an integer
 * key, a notification object (the permission preview, then the permission content) and false.
 */
package uk.co.ralvavio.nbrownapp.account.feature.notification;

import androidx.compose.runtime.internal.d_2;
import wb.w_2;

public final class NotificationComposables {
    public static final NotificationComposables INSTANCE = new NotificationComposables();

    public static final d_2 firstLambda = w_2.l0(-1332459817, NotificationPermissionPreview.INSTANCE, false);

    public static final d_2 secondLambda = w_2.l0(1630572801, NotificationPermissionContent.INSTANCE, false);
}
