package com.welneren.freefire.diamonds.tips.model

/** A tip: post_title is HTML, post_image an asset path. */
data class PostModel(var post_title: String? = null, var post_image: String? = null)
