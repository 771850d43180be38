/*
 * Holds one navigation bar entry whose type is one of the companion's int constants; isSoon
 * defaults to false.
 */
package com.elrino.findphone.model

data class NavBarModel(val icon: Int, val name: String, val type: Int, val isSoon: Boolean = false) {
    companion object {
        const val TYPE_SECURE_DEVICE = 11
        const val TYPE_BATTERY = 22
        const val TYPE_CALL_AND_SMS = 33
        const val TYPE_OTHER = 44
    }
}
