/*
 * Robolectric tests that start MainActivity repeatedly and check its rows, menu, dialogs and
 * config handling. State carries between starts through Prefs and the shared ITEM_MODEL, so tests
 * set both first. waitFor lets the activity's fetch thread finish.
 */
package com.welneren.freefire.diamonds.tips

import android.content.Intent
import android.os.Looper
import android.widget.*
import com.squareup.picasso.PicassoProvider
import com.sun.net.httpserver.HttpServer
import com.welneren.freefire.diamonds.tips.helper.*
import com.welneren.freefire.diamonds.tips.model.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val prefs = Prefs(RuntimeEnvironment.getApplication())

    /**
     * setup() runs create, start, resume and visible. Each call gives a fresh activity that reads
     * what earlier starts stored.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Checks up to 50 times. Each miss sleeps 50 ms for the worker thread, then runs main-looper
     * tasks due within 100 ms, such as runOnUiThread blocks, and it fails after about 2.5 s.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(50) {
            if (done()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        fail("timed out")
    }

    /** Starts past the privacy dialog with this config kept, and waits for the fetch to end. */
    private fun startWithKept(config: String): MainActivity {
        prefs.privacy_policy = true
        prefs.itemResponse = config
        val before = ItemModel()
        // The activity always assigns a new object to ITEM_MODEL after its fetch, even a default
        // one, so a changed identity marks the end.
        ITEM_MODEL = before
        return start().also { waitFor { ITEM_MODEL !== before } }
    }

    /**
     * toString on a null text gives the string null, so a missing dialog or view fails the compare
     * instead of throwing.
     */
    private fun redirectText(id: Int) = ShadowDialog.getLatestDialog()?.findViewById<TextView>(id)?.text.toString()

    @Test
    fun startShowsTipsAndAdRow() {
        val grid = start().findViewById<GridView>(R.id.gridView)!!
        assertEquals("Daily rewards: log in every day", grid.getChildAt(0).findViewById<TextView>(R.id.txtTitle)!!.text.toString())
        assertNotNull(grid.getChildAt(2).findViewById<ImageView>(R.id.imageView)!!.drawable)
        val headline = grid.getChildAt(1).findViewById<TextView>(R.id.ad_headline)!!.text
        // The ad loader here puts its ad unit id in the headline, so this shows the ad row came
        // from a load for the app's unit.
        assertTrue(headline.contains(grid.context.getString(R.string.native_ad_unit_id)))
    }

    @Test
    fun gridSwitchIsKeptForTheNextStart() {
        shadowOf(start()).clickMenuItem(R.id.action_view)
        // One toggle from the default gives grid, and a new start must read it from prefs and show
        // two columns.
        assertEquals(2, start().findViewById<GridView>(R.id.gridView)!!.numColumns)
    }

    @Test
    fun privacyPolicyShowsUntilAccepted() {
        start()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.bt_decline)!!.performClick()
        assertFalse(prefs.privacy_policy)
        start()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.bt_accept)!!.performClick()
        assertTrue(prefs.privacy_policy)
        // reset clears the latest dialog, so null here means the third start showed none.
        ShadowDialog.reset()
        start()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun servedConfigIsKeptAndShowsRedirectDialog() {
        val body = File("stubs/config.json").readBytes()
        // The port and path must match R.string.config_url. The kept body is empty, so the dialog
        // must come from the served body.
        val server = HttpServer.create(InetSocketAddress("localhost", 8765), 0)
        server.createContext("/config.json") { it.sendResponseHeaders(200, body.size.toLong()); it.responseBody.use { out -> out.write(body) } }
        server.start()
        try {
            startWithKept("")
        } finally {
            server.stop(0)
        }
        assertEquals(String(body), prefs.itemResponse)
        assertEquals("Install", redirectText(R.id.btnUpdate))
    }

    @Test
    fun redirectDialogFromKeptBodyNeedsPackageIdAndClosesActivity() {
        startWithKept("""{"redirect_url":"https://example.com/app","redirect_title":"None"}""")
        assertNull(ShadowDialog.getLatestDialog())
        val activity = startWithKept("""{"redirect_url":"https://example.com/app?id=a.b","redirect_title":"Kept","redirect_cancelable":false}""")
        assertEquals("Kept", redirectText(R.id.txtTitle))
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnClose)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun menuStartsShareRateAndMoreApps() {
        val activity = startWithKept("""{"more_app":"https://example.com/more"}""")
        // Clicks a menu item and returns the next intent the activity started.
        val started = { id: Int -> shadowOf(activity).clickMenuItem(id); shadowOf(activity).nextStartedActivity }
        val store = "https://play.google.com/store/apps/details?id=com.welneren.freefire.diamonds.tips"
        assertEquals(Intent.ACTION_CHOOSER, started(R.id.action_share).action)
        assertEquals(store, started(R.id.action_rate).dataString)
        assertEquals("https://example.com/more", started(R.id.action_more).dataString)
        ITEM_MODEL = ItemModel(more_app = "not a url")
        // A more_app that is not a URL falls back to the store page.
        assertEquals(store, started(R.id.action_more).dataString)
    }

    @Test
    fun initImageUrlKeepsThumbnailWhenLoadFails() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val view = ImageView(RuntimeEnvironment.getApplication())
        initImageUrl(view, "http://localhost:1/none.png")
        waitFor { view.drawable != null }
        assertEquals(R.drawable.ic_thumbnail, shadowOf(view.drawable).createdFromResId)
    }
}
