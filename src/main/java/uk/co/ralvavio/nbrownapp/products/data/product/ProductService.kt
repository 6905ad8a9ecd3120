package uk.co.ralvavio.nbrownapp.products.data.product

import app.annotations.f_2
import app.annotations.s_2
import app.annotations.t_2

interface ProductService {

    @f_2("product-detail-service/products/{brand}")
    suspend fun fetchProducts(
        @s_2("brand") brand: String,
        @t_2("baseProducts") skus: String,
    ): GetProductsResponse
}
