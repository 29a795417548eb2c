package com.welneren.freefire.diamonds.tips.model

/** The config that the config URL serves, read with Gson. */
data class ItemModel(
    var more_app: String? = null,
    var redirect_url: String? = null,
    var redirect_image_url: String? = null,
    var redirect_title: String? = null,
    var redirect_content: String? = null,
    var redirect_button: String? = null,
    var android_latest_version_code: Int = 0,
    var redirect_cancelable: Boolean = true,
)
