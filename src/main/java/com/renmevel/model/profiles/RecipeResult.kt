package com.renmevel.model.profiles

/**
 * The answer of a recipe's entry point; an oauth step carries the request to open.
 */
class RecipeResult(val response: Response?) {
    class Response(val payload: Payload?)
    class Payload(val urlRequest: UrlRequest?)
    class UrlRequest(val url: String?, val headers: Map<String, String>?)
}
