package com.renmevel.model.discovery

/**
 * The result of an action, sent to the step's result url.
 */
class Result(val id: String?, var result: String?)
