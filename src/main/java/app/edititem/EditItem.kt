package app.edititem

/**
 * Used in the bag list view to show edit options
 *
 * @param editItemOption                 [SheetAction] the selected action
 * @param title      the title label for the UI
 * @param img        the image asset ID
 */
data class EditItem(
  val editItemOption: SheetAction? = null,
  val title: String,
  val img:Int
)
