package com.renmevel.model.stores

/**
 * The interface archives kept on the device: the main file's path and the etag of each uuid.
 */
class InterfacesStore {

    class Entry(val path: String?, val etag: String?)

    private val interfaces = HashMap<String, Entry>()

    fun addInterface(uuid: String, path: String?, etag: String?) {
        interfaces[uuid] = Entry(path, etag)
    }

    fun containsInterface(uuid: String) = interfaces.containsKey(uuid)

    fun isNewEtag(uuid: String, etag: String?) = interfaces[uuid]?.etag != etag

    fun getPath(uuid: String) = interfaces[uuid]?.path
}
