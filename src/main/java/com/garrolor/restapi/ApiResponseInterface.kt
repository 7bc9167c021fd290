/*
 * Callback that a request uses to hand its result, wrapped with a type code, to a screen.
 */
package com.garrolor.restapi

interface ApiResponseInterface {
    fun getApiResponse(apiResponseManager: ApiResponseManager<*>)
}
