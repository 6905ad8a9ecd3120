package uk.co.ralvavio.nbrownapp.product.feature.plp

public class ProductRowKeyLambdaSecond(
    private val items: List<*>,
) : (Int) -> Any? {
  // Content type of a grid item: the item is looked up, no type is given
  override fun invoke(index: Int): Any? {
    // Throws IndexOutOfBoundsException for an index outside items.
    items[index]
    // Null for every index, so all items share one content type.
    return null
  }
}
