package com.renmevel.model.profiles

import com.renmevel.model.discovery.Action

/**
 * The answer of a recipe's entry point: what the app does next (no action once the recipe is
 * done), where it posts what came of it, and what the step needs: the request an oauth step
 * opens, the actions a list_devices or udp step runs, the text a show_info step shows.
 */
class RecipeResult(val action: RecipeAction?, val entryPoint: String?, val response: Response?) {
    class Response(val payload: Payload?)
    class Payload(val urlRequest: UrlRequest?, val actions: List<Action>?, val title: String?, val text: String?)
    class UrlRequest(val url: String?, val headers: Map<String, String>?)
}
