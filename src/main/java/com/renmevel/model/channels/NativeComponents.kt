/*
 * Holds a native component's optional id, type and size as strings.
 */
package com.renmevel.model.channels

class NativeComponents(val id: String?, val type: String?, val size: String?)
