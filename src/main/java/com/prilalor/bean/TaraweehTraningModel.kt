/*
 * Gson shape of a reply that holds only message and status_code.
 */
package com.prilalor.bean

import com.google.gson.annotations.SerializedName

data class TaraweehTraningModel(
    @SerializedName("message")
    val message: String,
    @SerializedName("status_code")
    val statusCode: Int
)
