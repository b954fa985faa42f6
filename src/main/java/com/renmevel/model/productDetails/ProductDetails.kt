package com.renmevel.model.productDetails

/**
 * The details of a product offered near a location.
 */
class ProductDetails
