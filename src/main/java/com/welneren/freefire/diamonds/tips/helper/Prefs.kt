/*
 * Typed properties over the app's private preferences file, which is named after the package. Each
 * getter reads its key with a default, and each setter writes through apply(), which commits in
 * the background.
 */
package com.welneren.freefire.diamonds.tips.helper

import android.content.Context
import android.content.SharedPreferences

class Prefs(context: Context) {

    val prefs: SharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    var privacy_policy: Boolean
        get() = prefs.getBoolean("privacy_policy", false)
        set(value) = prefs.edit().putBoolean("privacy_policy", value).apply()

    /**
     * Unset keys read as an empty string.
     */
    var itemResponse: String?
        get() = prefs.getString("itemResponse", "")
        set(value) = prefs.edit().putString("itemResponse", value).apply()

    var currentPageView: String?
        get() = prefs.getString("currentPageView", "")
        set(value) = prefs.edit().putString("currentPageView", value).apply()
}
