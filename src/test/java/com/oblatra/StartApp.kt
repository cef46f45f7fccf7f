/*
 * Launches the app through AppStart, prints the label of each of the four main-menu cards and the
 * current level that SQLiteHelper reports, then renders the window's decor view into a PNG file
 * under target.
 */
package com.oblatra

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.oblatra.helpers.SQLiteHelper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app under Robolectric, its host (`mvn -q test -Dtest=StartApp`), prints what the main
 * menu shows and draws it into target/main-menu.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val main = AppStart.launch()
        println("Main menu:")
        for (id in listOf(R.id.btnStart, R.id.btnLevels, R.id.btnPractice, R.id.btnSettings)) {
            // The label is the card's first child; the `!!` and the cast end the run at once if an
            // id is missing from the layout or that child is not a TextView.
            println("  [" + (main.findViewById<CardView>(id)!!.getChildAt(0) as TextView).text + "]")
        }
        println("Current level: " + SQLiteHelper.getCurrentLevel())
        val view = main.window.decorView
        // The bitmap takes the decor view's laid-out size, so the window must already be measured
        // when launch returns; a zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val png = File("target/main-menu.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + png.absolutePath)
    }
}
