/*
 * Gson shape of the privacy policy reply. Its data is a single object holding the policy text, not
 * a list.
 */
package com.prilalor.bean

import com.google.gson.annotations.SerializedName

data class PrivacyPolicyModel(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("status_code")
    val statusCode: Int
) {
    data class Data(
        @SerializedName("privacy_text")
        val privacyText: String
    )
}
