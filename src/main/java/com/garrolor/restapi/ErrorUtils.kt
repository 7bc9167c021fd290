/*
 * Turns a Retrofit error response body into an ApiError, using the response-body converter from
 * ApiInitialize. If conversion throws an IOException, it returns an empty ApiError instead.
 */
package com.garrolor.restapi

import com.prilalor.restapi.ApiInitialize
import java.io.IOException
import retrofit2.Response

object ErrorUtils {
    fun parseError(response: Response<*>): ApiError {
        val converter = ApiInitialize.initialize()
            .responseBodyConverter<ApiError>(ApiError::class.java, arrayOfNulls<Annotation>(0))
        var error: ApiError
        try {
            error = converter.convert(response.errorBody()) as ApiError
        } catch (e: IOException) {
            // An empty ApiError has status 0 and a null message, so calling message() on it
            // throws.
            return ApiError()
        }

        return error
    }

}
