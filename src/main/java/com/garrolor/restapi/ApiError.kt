/*
 * Holds an error status code and message; message() throws if no message was set.
 */
package com.garrolor.restapi

class ApiError {

    private var message: String? = null
    var status_code: Int = 0
        private set

    fun status(): Int {
        return status_code
    }

    fun message(): String {
        return message!!
    }

}
