/*
 * Pairs each bag, wishlist or product-page message string resource with an action-label resource,
 * where 0 means the message has no action; both ids are read through the getters.
 */
package uk.co.ralvavio.nbrownapp.helpers;

import uk.co.ralvavio.nbrownapp.StringResourceIds;

public enum BagMessage {
    PDP_MSG_ERROR_ADDING_TO_BAG(StringResourceIds.pdp_msg_error_adding_to_bag, StringResourceIds.add_item_to_wishlist_instead),
    ADDED_TO_BAG(StringResourceIds.added_to_bag, StringResourceIds.view_action),
    ADDED_TO_WISHLIST(StringResourceIds.added_to_wish_list, StringResourceIds.view_action),
    PDP_MSG_NO_REVIEW(StringResourceIds.pdp_msg_no_reviews, 0),
    ADD_TO_BAG_OUT_OF_STOCK(StringResourceIds.add_to_bag_out_of_stock, 0),
    ERROR_ADDING_SIZE(StringResourceIds.error_adding_size, 0),
    TEST_UTILS_FORCE_FAIL(StringResourceIds.test_utils_force_fail, 0);

    /**
     * Resource id of the action label, or 0 for the four entries that carry no action.
     */
    private final int actionHint;

    private final int messageString;

    /**
     * The message id comes first and the action id second, the reverse of the field order above.
     */
    private BagMessage(int messageString, int actionHint) {
        this.messageString = messageString;
        this.actionHint = actionHint;
    }

    public final int getActionHint() {
        return actionHint;
    }

    public final int getMessageString() {
        return messageString;
    }
}
