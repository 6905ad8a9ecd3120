/*
 * Pairs each full-page error with a message string resource and an icon drawable resource, both
 * held as boxed Integers. Three of the four entries use the info-circle icon. Only the
 * server-connection error uses the no-internet signal icon.
 */
package uk.co.ralvavio.nbrownapp.helpers;

import uk.co.ralvavio.nbrownapp.DrawableIds;
import uk.co.ralvavio.nbrownapp.StringResourceIds;

public enum ErrorDisplay {

    ERROR_LOADING_PRODUCT_TRY_AGAIN(StringResourceIds.there_was_an_error_loading_this_product_please_retry, DrawableIds.ic_info_circle),
    ERROR_CONNECTING_TO_SERVER(StringResourceIds.error_connecting_to_server, DrawableIds.ic_signal_cellular_connected_no_internet),
    ERROR_LOADING_PAGE_TRY_AGAIN(StringResourceIds.there_was_an_error_loading_this_page_please_retry, DrawableIds.ic_info_circle),
    PAGE_NOT_AVAILABLE(StringResourceIds.page_unavailable_message, DrawableIds.ic_info_circle);

    private final Integer icon;
    private final Integer message;

    /**
     * The message id comes first and the icon id second, the reverse of the field order above.
     */
    private ErrorDisplay(Integer message, Integer icon) {
        this.message = message;
        this.icon = icon;
    }

    public final Integer getIcon() {
        return this.icon;
    }

    public final Integer getMessage() {
        return this.message;
    }
}
