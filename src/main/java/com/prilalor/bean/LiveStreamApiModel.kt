/*
 * Gson shape of a reply that carries only a message and status_code.
 */
package com.prilalor.bean

import com.google.gson.annotations.SerializedName

data class LiveStreamApiModel(
    @SerializedName("message")
    val message: String,
    @SerializedName("status_code")
    val statusCode: Int
)
