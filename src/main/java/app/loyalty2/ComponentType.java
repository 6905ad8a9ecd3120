/*
 * Component kinds, each paired with a string key and a view type from 1 to 17. Throughout, the
 * view type equals ordinal plus one; for example LOGO has ordinal 2 and view type 3.
 */
package app.loyalty2;

import kotlin.enums.EnumEntriesKt;

public enum ComponentType {
    TEXT("text", 1),
    BOLD_TEXT("boldText", 2),
    LOGO("logo", 3),
    IMAGE("image", 4),
    DETAIL("detail", 5),
    WELCOME_MESSAGE("welcome", 6),
    CAROUSEL("carousel", 7),
    ACTION_BUTTON("button", 8),
    NEED_A_HAND_CAROUSEL("needAHandCarousel", 9),
    OPT_OUT("optOut", 10),
    FAQ("faq", 11),
    FEEDBACK("feedback", 12),
    WEB_LINK("webLink", 13),
    DORRANO_OBJECT("dorranoObject", 14),
    OPT_OUT_MESSAGE("optOutMessage", 15),
    LEAVE_FEEDBACK("leaveFeedback", 16),
    EMAIL_ADDRESS("emailAddress", 17);

        ComponentType(final String value, final int viewType) {
        this.value = value;
        this.viewType = viewType;
    }

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    /**
     * Returns the camelCase key, for example "boldText" for BOLD_TEXT, which differs from name().
     */
    public final String getValue() {
        return value;
    }

    private final int viewType;

    public final int getViewType() {
        return viewType;
    }


}
