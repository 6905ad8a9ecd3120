package uk.co.ralvavio.nbrownapp;

/**
 * Layout resource ids for the screens and adapters that inflate them. The fields are static but not final, so they are read at run time.
 */
public final class LayoutIds {

    private LayoutIds() {
        // avoid instantiation
    }

    public static int fragment_address_change = R.layout.fragment_address_change;
    public static int fragment_be_inspired = R.layout.fragment_be_inspired;
    public static int fragment_free_format_page = R.layout.fragment_free_format_page;
    public static int item_address_change_show_more = R.layout.item_address_change_show_more;
    public static int item_address_suggestion = R.layout.item_address_suggestion;
    public static int item_address_suggestion_footer = R.layout.item_address_suggestion_footer;
    public static int item_address_suggestion_header = R.layout.item_address_suggestion_header;
    public static int item_delivery_instructions_paragraph = R.layout.item_delivery_instructions_paragraph;
    public static int item_delivery_instructions_title = R.layout.item_delivery_instructions_title;
    public static int item_delivery_nominated_day = R.layout.item_delivery_nominated_day;
    public static int item_product_tile_carousel = R.layout.item_product_tile_carousel;
}
