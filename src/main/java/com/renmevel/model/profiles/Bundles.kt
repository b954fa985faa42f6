package com.renmevel.model.profiles

/**
 * The services and bundles a user can add. requiredCapability (discovery-recipe or
 * discovery-webview) and shopUrl may be absent.
 */
class Bundles(val services: List<Service>?, val bundles: List<Service>?) {

    class Service(
        val id: String?,
        val name: String?,
        val photoUrlSquared: String?,
        val requiredCapability: String?,
        val shopUrl: String?,
        val shopDescription: String?,
        val summary: Summary?,
        val profiles: List<Profile>?,
        val tutorial: Tutorial?
    )

    class Summary(val body: String?, val botUrl: String?, val topUrl: String?, val title: String?)

    class Tutorial(val steps: List<Step>?, val url: String?)

    class Step(val url: String?, val type: String?, val description: String?)
}
