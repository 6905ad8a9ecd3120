/*
 * Receives the result of a product details query for a CMS repository. On success it stores the
 * list and the requested codes on the repository, then hands both to handleProductDetails with the
 * mapper and ZenriMex handler. On failure it sends one fixed error event.
 */
package uk.co.ralvavio.nbrownapp.network.objects.cms

import app.content.model.ProductDetailsList
import errors.ErrorResponse
import uk.co.ralvavio.nbrownapp.helpers.ProductItemMapper
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class ProductsCallback(
    private val viewModel: CmsContentRepository,
    private val productCodes: List<String>,
    private val queryHelper: ProductItemMapper,
    private val resultHandler: ZenriMex
) : ResultCallback<ProductDetailsList> {
    /**
     * The incoming code and message are dropped; every failure sends the same "Querying products
     * failed" error with code 0.
     */
    override fun onError(code: Int, message: String) {
        viewModel.errorEvents.send(
            ErrorResponse(
                null,
                "Querying products failed",
                0
            )
        )
    }

    override fun onSuccess(response: ProductDetailsList) {
        // Both fields are set before handleProductDetails runs.
        viewModel.productDetailsList = response
        viewModel.productCodes = productCodes
        viewModel.handleProductDetails(response, productCodes, queryHelper, resultHandler)
    }
}
