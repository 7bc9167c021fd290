/*
 * Gson shape of the category list reply: each category has an id, a name and its sub-categories,
 * and each sub-category has a c_name and an id. The nested classes are Serializable as well,
 * because Java serialization of the outer object fails on any member that is not.
 */
package com.prilalor.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable because the sub-category list travels in an Intent.
 */
data class ReadAndListenModel(
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: String,
    @SerializedName("status_code")
    val statusCode: Int
) : Serializable {
    data class Data(
        @SerializedName("sub_category")
        val subCategory: List<SubCategory>,
        @SerializedName("category")
        val category: String,
        @SerializedName("id")
        val id: Int
    ) : Serializable {
        data class SubCategory(
            @SerializedName("c_name")
            val cName: String,
            @SerializedName("id")
            val id: Int
        ) : Serializable
    }
}
