/*
 * Maps a JSON response read through Gson into a status code, a message and a list of entries, each
 * with option text and a list of PDF links; every level is Serializable so the whole tree can be
 * passed as one Serializable value.
 */
package com.prilalor.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FuthertHifdhRshouseModel(
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: String,
    @SerializedName("status_code")
    val statusCode: Int
) : Serializable {
    data class Data(
        @SerializedName("id")
        val id: Int,
        @SerializedName("option_des")
        val optionDes: String,
        @SerializedName("option_name")
        val optionName: String,
        @SerializedName("pdf")
        val pdf: List<Pdf>
    ) : Serializable {
        /**
         * Pairs a display name with the URL read from the pdf_url key.
         */
        data class Pdf(
            @SerializedName("name")
            val name: String,
            @SerializedName("pdf_url")
            val pdfUrl: String
        ) : Serializable
    }
}
