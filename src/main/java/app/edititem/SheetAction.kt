package app.edititem

/**
 * The options of the edit-item bottom sheet of a bag item. The sheet's builder (BagItemMenuClickListener) and its
 * handler (BagItemEditOptionLambda) name the same options two ways: the handler's SIZE/COLOUR are the change options,
 * its DELETE removes the item and saves it to the wishlist (SAVE), its CANCEL only removes it (REMOVE).
 */
enum class SheetAction {
    MAIN,
    CHANGE_SIZE,
    CHANGE_COLOUR,
    QUANTITY,
    SAVE,
    REMOVE;

    companion object {
        val SIZE = CHANGE_SIZE
        val COLOUR = CHANGE_COLOUR
        val DELETE = SAVE
        val CANCEL = REMOVE
    }
}
