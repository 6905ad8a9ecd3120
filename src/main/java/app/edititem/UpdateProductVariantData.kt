/*
 * Carries a product's details together with its variant before and after an edit, serializable for
 * passing along.
 */
package app.edititem

import app.content.model.ProductDetailsObject
import app.content.model.ProductVariant
import java.io.Serializable

data class UpdateProductVariantData(
  val detailsObject: ProductDetailsObject,
  val variantMatchingNewSku: ProductVariant,
  val variantBeforeEdit: ProductVariant
):Serializable
