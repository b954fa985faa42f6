package com.renmevel.model.productDetails

/**
 * The details of a product offered near a location: the product and the stores that sell it.
 */
class ProductDetails(
    val id: String? = null,
    val name: String? = null,
    val description: String? = null,
    val image: String? = null,
    val stores: List<Store>? = null
) {
    class Store(
        val id: String? = null,
        val label: String? = null,
        val image: String? = null,
        val minPrice: Double = 0.0,
        val maxPrice: Double = 0.0
    )
}
