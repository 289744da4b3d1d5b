package com.miveria.fastpdfcamerascanner

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.miveria.fastpdfcamerascanner.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.time.Duration

/** The start command: boots the app and its launcher screen, prints what it shows, writes target/start.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {
    @After fun tearDown() { stopKoin() }

    @Test fun startShowsSplash() {
        val activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        val texts = visibleTexts(activity.window.decorView)
        println("Screen " + activity.javaClass.simpleName + ": " + texts)
        writePng(activity, File("target/start.png"))
        assertTrue(texts.contains(activity.getString(R.string.privacy)))
    }
}

/** The dashboard, once its layout (inflated off the main thread) is in place and its listeners set. */
fun openDashboard(): com.miveria.fastpdfcamerascanner.ui.dashboard.MainActivity {
    val a = Robolectric.buildActivity(com.miveria.fastpdfcamerascanner.ui.dashboard.MainActivity::class.java).setup().get()
    var n = 0
    while (a.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_menus).adapter == null && n++ < 300) {
        Thread.sleep(50); ShadowLooper.idleMainLooper()
    }
    return a
}

/** FileProvider keeps its roots in a static cache for the process; each test has its own storage folders. */
fun clearFileProviderCache() =
    (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

/** A device reports its memory (the filters screen logs the free share); Robolectric reports 0 of 0. */
fun reportDeviceMemory(app: android.app.Application) =
    org.robolectric.Shadows.shadowOf(app.getSystemService(android.app.ActivityManager::class.java))
        .setMemoryInfo(android.app.ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30; availMem = 1L shl 30 })

fun visibleTexts(v: View): List<String> = when {
    !v.isShown -> emptyList()
    v is ViewGroup -> (0 until v.childCount).flatMap { visibleTexts(v.getChildAt(it)) }
    v is TextView && v.text.isNotEmpty() -> listOf(v.text.toString())
    else -> emptyList()
}

fun writePng(activity: Activity, file: File) {
    val root = activity.window.decorView
    // A window never laid out (activity not made visible) has no size: use the display's, not a
    // larger canvas that would shrink the screen's contents in the picture.
    val w = if (root.width > 0) root.width else activity.resources.displayMetrics.widthPixels
    val h = if (root.height > 0) root.height else activity.resources.displayMetrics.heightPixels
    root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, w, h)
    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    file.parentFile?.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
