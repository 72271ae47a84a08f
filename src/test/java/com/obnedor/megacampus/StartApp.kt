package com.obnedor.megacampus

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/**
 * The README's start command: the LMS stand-in, then the app from its launcher under Robolectric;
 * prints the visible texts of the screen it lands on, saves it as target/screen.png and prints the
 * warnings and errors the app logged.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        TestApp.server().use {
            val activity = TestApp.launch()
            val root = activity.window.decorView
            println("Screen: " + TestApp.visibleTexts(activity).joinToString(" | "))
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Saved target/screen.png")
            ShadowLog.getLogs().filter { it.type >= Log.WARN }.forEach { println("${it.tag}: ${it.msg} ${it.throwable?.stackTraceToString() ?: ""}") }
        }
    }
}
