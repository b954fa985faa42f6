package com.renmevel.model.user

/**
 * A place of the user; id is its kind (home, work, gym, school).
 */
class Place(val id: String?, val name: String?, val address: String?, val wifi: List<Wifi>?) {
    class Wifi(val ssid: String?)
}
