package com.renmevel.model.channels

/**
 * Every field is nullable, so readers must null-check each one, including native.
 */
class Interface(val uuid: String?, val src: String?, val url: String?, val etag: String?, val native: List<NativeComponents>?)
