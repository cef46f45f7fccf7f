/*
 * Checks two things on a fresh Robolectric run. Launching the app must leave the four main-menu
 * cards shown, with their expected labels in order. The database that SQLiteHelper opens on a new
 * install must start at level 1, with 29 levels.
 */
package com.oblatra

import android.widget.TextView
import androidx.cardview.widget.CardView
import com.oblatra.helpers.QuestionType
import com.oblatra.helpers.SQLiteHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherHandsOverToTheMainMenu() {
        val main = AppStart.launch()
        val words = listOf(R.id.btnStart, R.id.btnLevels, R.id.btnPractice, R.id.btnSettings).map {
            val card = main.findViewById<CardView>(it)!!
            // isShown is true only if the card and every ancestor are visible and attached to a
            // window.
            assertTrue(card.isShown)
            (card.getChildAt(0) as TextView).text.toString()
        }
        assertEquals(listOf("ابدأ الاختبار", "المستويات", "تدرب", "الاعدادات"), words)
    }

    @Test
    fun bundledDatabaseOpensOnANewInstall() {
        SQLiteHelper.init(RuntimeEnvironment.getApplication())
        assertEquals(1, SQLiteHelper.getCurrentLevel())
        assertEquals(29, SQLiteHelper.getLevelsDetails().size)
        val questions = SQLiteHelper.getLevelQuestions("Level_1")!!
        assertEquals(15, questions.size)
        // Between them, Level_1's 15 questions must use every QuestionType value, so adding a
        // value to that enum fails this test until some question in the level uses it.
        assertEquals(QuestionType.values().toSet(), questions.map { it.type }.toSet())
    }
}
