/*
 * Sorts products by the position of their product number in a given list.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen;

import java.util.Comparator;
import java.util.List;

import app.content.model.ProductDetailsObject;

public final class OrderByListComparator implements Comparator<ProductDetailsObject> {

  final public List<String> sortOrder;

  public OrderByListComparator(List<String> sortOrder) {
    this.sortOrder = sortOrder;
  }

  @Override
  public int compare(ProductDetailsObject o1, ProductDetailsObject o2) {
    // indexOf gives -1 for unlisted numbers, so those sort first; for list [A, B] the order is
    // unlisted, then A, then B.
    return kotlin.comparisons.ComparisonsKt.compareValues(sortOrder.indexOf(o1.getProductNumber()),sortOrder.indexOf(o2.getProductNumber()));
  }
}
