package closeaccount

/**
 * The rows of the close-account page; viewType is the adapter's view type of each.
 */
enum class CloseAccountItemType(val viewType: Int) {
    OUTSTANDING_CREDIT(0),
    ADDITIONAL_INFO_TEXT(1),
    ADDITIONAL_INFO_LINK(2),
    CLOSE_ACCOUNT_GUIDANCE(3)
}
