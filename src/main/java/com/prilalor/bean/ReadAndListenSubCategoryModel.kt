/*
 * Gson shape of the sub_category reply, which is requested with a category id: a list of titles,
 * each with a file_url, plus message and status code.
 */
package com.prilalor.bean

import com.google.gson.annotations.SerializedName

data class ReadAndListenSubCategoryModel(
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: String,
    @SerializedName("status_code")
    val statusCode: Int
) {
    data class Data(
        @SerializedName("file_url")
        val fileUrl: String,
        @SerializedName("title")
        val title: String
    )
}
