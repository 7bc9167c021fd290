/*
 * Gson shape of the reciter list reply: each entry has a url and a name, and
 * ListenQuranSearchFilter matches queries against the name.
 */
package com.prilalor.bean

import com.google.gson.annotations.SerializedName

data class ListenQuranAudioModel(
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: String,
    @SerializedName("status_code")
    val statusCode: Int
) {
    data class Data(
        @SerializedName("name")
        val name: String,
        @SerializedName("url")
        val url: String
    )
}
