/*
 * Groups seven onboarding string resource identifiers as static int fields, and the private
 * constructor keeps the class from being instantiated.
 */
package uk.co.ralvavio.nbrownapp.onboarding.feature;

public final class OnboardingStrings {
    public static int enable_notifications = 2131951997;
    public static int enable_notifications_description = 2131951998;
    public static int not_now = 2131952298;
    public static int notifications_enabled = 2131952301;
    public static int notifications_enabled_description = 2131952302;
    public static int onboarding_next = 2131952307;
    public static int start_shopping = 2131952646;

    private OnboardingStrings() {
    }
}
