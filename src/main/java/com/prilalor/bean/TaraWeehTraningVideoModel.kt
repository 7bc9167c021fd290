/*
 * Gson shape shared by the taraweeh_list and taraweeh_training_video replies: each video has a
 * title, a description, a thumbnail url and a video url.
 */
package com.prilalor.bean

import com.google.gson.annotations.SerializedName

data class TaraWeehTraningVideoModel(
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: String,
    @SerializedName("status_code")
    val statusCode: Int
) {
    data class Data(
        @SerializedName("description")
        val description: String,
        @SerializedName("thumb_url")
        val thumbUrl: String,
        @SerializedName("video_title")
        val videoTitle: String,
        @SerializedName("video_url")
        val videoUrl: String
    )
}
