/*
 * Shared UI helpers: Picasso image loading, URL and share intents, a privacy-policy dialog that
 * saves the user's choice in Prefs, and a redirect dialog. goNextApp and dialogRedirect read the
 * global ITEM_MODEL when they are called, so it must be assigned before they run. goNextApp and
 * goRateApp both end in shareIntentForUrl.
 */
package com.welneren.freefire.diamonds.tips.helper

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.Window
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.welneren.freefire.diamonds.tips.R
import com.welneren.freefire.diamonds.tips.model.ItemModel
import com.welneren.freefire.diamonds.tips.model.MoreModel
import com.squareup.picasso.Picasso

/**
 * Declared var so it can be replaced as a whole; until then the helpers see a fresh ItemModel().
 */
var ITEM_MODEL = ItemModel()
var MORE_MODEL_ARRAY_LIST = ArrayList<MoreModel>()

/**
 * The same drawable serves as placeholder and error image, so the thumbnail shows both while
 * loading and when the URL cannot be loaded.
 */
fun initImageUrl(imageView: ImageView, imageUrl: String?) {
    Picasso.get().load(imageUrl)
        .placeholder(R.drawable.ic_thumbnail)
        .error(R.drawable.ic_thumbnail)
        .into(imageView)
}

fun Context.goNextApp() {
    val moreApp = ITEM_MODEL.more_app
    // isValidUrl is also false for null or empty strings, so a missing more_app falls back to this
    // app's store page.
    if (URLUtil.isValidUrl(moreApp)){
        shareIntentForUrl(moreApp)
    }else{
        goRateApp()
    }
}

fun Context.goShareApp() {
    shareString("Get ${this.resources?.getString(R.string.app_name)} application on Google Play \n https://play.google.com/store/apps/details?id=${this.packageName}")
}

fun Context.goRateApp() {
    shareIntentForUrl("https://play.google.com/store/apps/details?id=${this.packageName}")
}

fun Context.shareIntentForUrl(myUrl: String?) {
    Log.d("LOG", "Open URL $myUrl")
    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(myUrl))
    // NO_HISTORY keeps the opened page off the back stack; NEW_DOCUMENT together with
    // MULTIPLE_TASK opens it as its own task.
    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
    startActivity(browserIntent)
}

fun Context.shareString(str: String?) {
    val myIntent = Intent()
    myIntent.action = Intent.ACTION_SEND
    myIntent.putExtra(Intent.EXTRA_TEXT, str)
    myIntent.type = "text/plain"
    startActivity(Intent.createChooser(myIntent, "Share using..."))
}

fun Context.dialogPrivacyPolicy() {
    val prefs = Prefs(this)

    val dialog = Dialog(this)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.dialog_privacy_policy)
    dialog.setCancelable(true)
    val lp = WindowManager.LayoutParams()
    // Copies the window's attributes, then forces full width and wrapped height; lp is applied
    // only after show(), at the end.
    lp.copyFrom(dialog.window?.attributes)
    lp.width = WindowManager.LayoutParams.MATCH_PARENT
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT

    dialog.findViewById<TextView>(R.id.tv_content).movementMethod = LinkMovementMethod.getInstance()
    // Accept stores true and decline stores false; dismissing with back or an outside touch leaves
    // the stored value as it was.
    dialog.findViewById<Button>(R.id.bt_accept).setOnClickListener {
        prefs.privacy_policy = true
        dialog.dismiss()
    }

    dialog.findViewById<Button>(R.id.bt_decline).setOnClickListener {
        prefs.privacy_policy = false
        dialog.dismiss()
    }

    dialog.show()
    dialog.window?.attributes = lp

}

fun Activity.dialogRedirect() {
    var redirectUrl: String? = ITEM_MODEL.redirect_url
    // Takes the package from the URL's id query parameter, e.g. a URL ending in ?id=a.b yields
    // a.b; it is null if the URL or the parameter is missing.
    var appPackage = redirectUrl?.let { Uri.parse(it) }?.getQueryParameter("id")

    // A latest version code above 1 replaces the URL with this app's own store page, e.g. 2
    // redirects to packageName.
    if (ITEM_MODEL.android_latest_version_code > 1) {
        redirectUrl = "https://play.google.com/store/apps/details?id=$packageName"
        appPackage = packageName
    }
    // The dialog appears only with a valid URL and a non-empty package; otherwise the function
    // does nothing.
    if (URLUtil.isValidUrl(redirectUrl) and (appPackage != null && appPackage.isNotEmpty())) {

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_redirect)
        if (ITEM_MODEL.redirect_cancelable){
            dialog.setCancelable(true)
        }else{
            dialog.setCancelable(false)
        }

        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window?.attributes)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT

        if (!ITEM_MODEL.redirect_image_url.isNullOrEmpty()){
            Picasso.get().load(ITEM_MODEL.redirect_image_url)
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .fit()
                .into(dialog.findViewById<ImageView>(R.id.imageView))
        }

        dialog.findViewById<TextView>(R.id.txtTitle).text = ITEM_MODEL.redirect_title
        dialog.findViewById<TextView>(R.id.txtContent).text = ITEM_MODEL.redirect_content

        val btnUpdate = dialog.findViewById<Button>(R.id.btnUpdate)

        var intent: Intent? = null
        // Only for version codes below 2 is the target app looked up as installed. If a launch
        // intent exists, the button reads Open and starts the app; otherwise it shows
        // redirect_button and opens the URL.
        if (ITEM_MODEL.android_latest_version_code < 2){
            intent = packageManager.getLaunchIntentForPackage(appPackage!!)
        }
        if (intent == null) {
            btnUpdate.text = ITEM_MODEL.redirect_button
        } else {
            btnUpdate.text = "Open"
        }

        // Copied to a val so the click lambda can smart-cast it after the null check.
        val launchIntent = intent
        dialog.findViewById<Button>(R.id.btnUpdate).setOnClickListener {
            if (launchIntent == null) {
                shareIntentForUrl(redirectUrl)
            } else {
                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                startActivity(launchIntent)
            }
        }

        dialog.findViewById<Button>(R.id.btnClose).setOnClickListener {
            dialog.dismiss()
            // When the dialog is not cancelable, Close also finishes the activity, so the user
            // cannot stay on it.
            if (!ITEM_MODEL.redirect_cancelable){
                this@dialogRedirect.finish()
            }
        }

        dialog.show()
        dialog.window?.attributes = lp

    }
}


fun String.toHtmlSpanned(): Spanned {
    // Android N and later need an explicit mode; FROM_HTML_MODE_LEGACY matches the older
    // single-argument behaviour.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(this)
}
