/*
 * Gson-mapped response listing tips, each with an id, a name, a description and any number of
 * images. Every nested level implements Serializable, so the whole tree can go through Java
 * serialization.
 */
package com.prilalor.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HIfdhToolsTipsModel(
    @SerializedName("data")
    val data: List<Data>,
    @SerializedName("message")
    val message: String,
    @SerializedName("status_code")
    val statusCode: Int
):Serializable {
    data class Data(
        @SerializedName("id")
        val id: Int,
        @SerializedName("image")
        val image: List<Image>,
        @SerializedName("option_des")
        val optionDes: String,
        @SerializedName("option_name")
        val optionName: String
    ):Serializable {
        /**
         * One tip image, given as a full-size URL and a thumbnail URL.
         */
        data class Image(
            @SerializedName("image_url")
            val imageUrl: String,
            @SerializedName("thumb_url")
            val thumbUrl: String
        ):Serializable
    }
}
