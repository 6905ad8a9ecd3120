package app.edititem

/**
 * The options of the edit-item bottom sheet of a bag or wishlist item.
 */
enum class SheetAction {
    MAIN,
    SIZE,
    COLOUR,
    QUANTITY,
    DELETE,
    CHANGE_SIZE,
    CHANGE_COLOUR,
    REMOVE,
    SAVE,
    CANCEL
}
