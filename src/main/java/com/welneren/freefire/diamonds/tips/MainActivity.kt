/*
 * Shows the tips from the bundled posts.json, with a native ad as the second row, and loads a
 * config in the background. onCreate builds the rows and shows the privacy dialog while
 * prefs.privacy_policy is false. A worker thread then downloads the config, or on any failure
 * parses the body kept in prefs. The result becomes the shared ITEM_MODEL on the UI thread just
 * before dialogRedirect runs. The menu flips the stored layout and rebuilds the rows, or calls the
 * share, rate and more-apps helpers.
 */
package com.welneren.freefire.diamonds.tips

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.GridView
import com.google.gson.Gson
import com.welneren.freefire.diamonds.tips.helper.*
import com.welneren.freefire.diamonds.tips.holder.*
import com.welneren.freefire.diamonds.tips.model.*
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import java.net.URL
import kotlin.concurrent.thread

class MainActivity : Activity() {

    private lateinit var prefs: Prefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        prefs = Prefs(this)
        showPosts()
        if (!prefs.privacy_policy) dialogPrivacyPolicy()
        // The config is fetched off the main thread; when that fails, the last good body is used.
        thread {
            val model = try {
                val body = URL(getString(R.string.config_url)).readText()
                // also runs only after parsing succeeds, so a body that fails to parse never
                // replaces the kept one.
                Gson().fromJson(body, ItemModel::class.java).also { prefs.itemResponse = body }
            } catch (e: Exception) {
                Gson().fromJson(prefs.itemResponse, ItemModel::class.java)
            }
            runOnUiThread {
                // A null model, as Gson returns for an empty kept body, falls back to a default
                // ItemModel.
                ITEM_MODEL = model ?: ItemModel()
                dialogRedirect()
            }
        }
    }

    private fun showPosts() {
        val grid = prefs.currentPageView == "grid"
        val posts = assets.open("posts.json").reader().use { Gson().fromJson(it, Array<PostModel>::class.java) }
        val items = posts.map<PostModel, BindableItem<*>> { if (grid) GridViewHolder(this, it) else ListViewHolder(this, it) }
        val gridView = findViewById<GridView>(R.id.gridView)
        gridView.numColumns = if (grid) 2 else 1
        // The native ad is the second row.
        gridView.adapter = GroupieAdapter().apply { addAll(items.take(1) + AdmobHolder(this@MainActivity) + items.drop(1)) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_view -> {
                prefs.currentPageView = if (prefs.currentPageView == "grid") "list" else "grid"
                showPosts()
            }
            R.id.action_share -> goShareApp()
            R.id.action_rate -> goRateApp()
            R.id.action_more -> goNextApp()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
