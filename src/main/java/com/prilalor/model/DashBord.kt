/*
 * Holds a mutable nullable name paired with an Int image value.
 */
package com.prilalor.model

data class DashBord (
        var name: String?,
        var image: Int
    )
