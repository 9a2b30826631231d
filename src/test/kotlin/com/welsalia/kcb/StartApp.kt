package com.welsalia.kcb

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app in Robolectric (not a test; the normal test run leaves it out):
 *   mvn -B test -Dtest=StartApp
 * It starts the backend stand-in, launches MyApplication and the manifest's launcher activity, agrees to the privacy
 * consent, runs the splash to the main screen, prints the texts on screen and saves the screen to target/screen.png.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    /**
     * Collects visible non-blank texts depth-first. A hidden view's whole subtree is skipped,
     * since isShown is false for it and every child.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        println("backend stand-in: ${AppTestSupport.server.baseUrl()}")
        val main = AppTestSupport.launchMain()
        val screen = main.window.decorView
        println("${main.javaClass.simpleName} on screen, texts:")
        texts(screen).forEach { println("  $it") }

        // GraphicsMode NATIVE on the class makes draw paint real pixels. The width and height come
        // from the layout done by setup.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // A relative path, resolved against the working directory of the test run.
        val png = File("target/screen.png")
        // PNG is lossless, so the quality value has no effect.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen saved to ${png.absolutePath} (${screen.width}x${screen.height})")
    }
}
