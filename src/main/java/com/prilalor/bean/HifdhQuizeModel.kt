package com.prilalor.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson shape of the quiz reply: a list of questions, each with its answer and a list of option
 * strings, plus the reply's message and status_code.
 */
data class HifdhQuizeModel(
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: String,
    @SerializedName("status_code")
    val statusCode: Int
) {
    data class Data(
        @SerializedName("answer")
        val answer: String,
        @SerializedName("option")
        val option: MutableList<Option>,
        @SerializedName("question")
        val question: String
    ) {
        data class Option(
            @SerializedName("option")
            val option: String
        )
    }
}
