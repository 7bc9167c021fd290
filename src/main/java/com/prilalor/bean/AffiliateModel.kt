/*
 * Gson-mapped response whose data list holds affiliate companies, each with a name, a link URL, an
 * id and full-size plus thumbnail image URLs, sent alongside a status_code and a message.
 */
package com.prilalor.bean

import com.google.gson.annotations.SerializedName

data class AffiliateModel(
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: String,
    @SerializedName("status_code")
    val statusCode: Int
) {
    data class Data(
        @SerializedName("company_name")
        val companyName: String,
        @SerializedName("company_url")
        val companyUrl: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("image_url")
        val imageUrl: String,
        @SerializedName("thumb_url")
        val thumbUrl: String
    )
}
