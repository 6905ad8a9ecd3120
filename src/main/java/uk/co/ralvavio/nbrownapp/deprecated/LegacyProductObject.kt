package uk.co.ralvavio.nbrownapp.deprecated

import vf.c_2

data class LegacyProductObject
    /**
     * Zero defaults allow construction with no arguments.
     */
    constructor(
        @c_2("salesPrice")
        var salesPrice: Float = 0.0f,
        private var id: Long = 0):java.io.Serializable
