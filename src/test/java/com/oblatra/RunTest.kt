/*
 * Plays whole runs through Play and checks what the run screen and the result screen show: a
 * graded pass, a graded fail made of a time-out and wrong answers, a practice run with skip and
 * requeued misses, and each question form's own rule for accepting an answer. View.text and
 * View.imageRes read a child's text and the resource id its drawable was loaded from, which most
 * assertions compare. Progress is read through SQLiteHelper, or straight from the database file,
 * inside AppStart.waitUntil, because the app writes it off the main thread.
 */
package com.oblatra

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.oblatra.fragment.FinishedLevelFragment
import com.oblatra.helpers.QuestionType
import com.oblatra.helpers.SQLiteHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.concurrent.CountDownLatch

fun View.text(id: Int) = find<TextView>(id).text.toString()

/**
 * createdFromResId comes from Robolectric's drawable shadow, so the helper works only for
 * drawables the shadow saw loaded from a resource.
 */
fun View.imageRes(id: Int) = shadowOf(find<ImageView>(id).drawable).createdFromResId

@RunWith(RobolectricTestRunner::class)
class GradedPassTest {
    /**
     * Fifteen right answers end the graded run of level 1 with 15 right, 0 wrong and 15 answered,
     * award the third star, and move the current level to 2.
     */
    @Test
    fun fifteenRightAnswersPassTheLevelWithThreeStars() {
        val main = AppStart.launch()
        Play.tap(main.findViewById(R.id.btnStart))
        for (i in 0 until 15) {
            Play.answer(right = true)
            assertEquals("اجابة صحيحة", Play.toast())
            assertEquals(R.drawable.ic_sentiment_very_satisfied_black_24dp, Play.run.requireView().imageRes(R.id.CorrectionToastIV))
            Play.goOn()
        }
        val result = FinishedLevelFragment.getInstance().requireView()
        AppStart.waitUntil { result.find<View>(R.id.summaryLayout).isShown }
        assertEquals("1", result.text(R.id.levelNumberPassed))
        assertEquals(listOf("15", "0", "15"), listOf(R.id.correctAnswered, R.id.incorrectAnswers, R.id.answeredQuestions).map { result.text(it) })
        assertEquals(R.drawable.ic_star, result.imageRes(R.id.ThirdStar))
        // The current level is written asynchronously, so the test waits for it before tapping
        // next level.
        AppStart.waitUntil { SQLiteHelper.getCurrentLevel() == 2 }
        Play.tap(result, R.id.btnNextLevel)
        Play.form()
        assertEquals(2, Play.run.levelName)
        assertFalse(Play.run.isPractice)
        // The result screen, left, holds no view of its own.
        assertNull(FinishedLevelFragment.getInstance().binding)
    }
}

@RunWith(RobolectricTestRunner::class)
class GradedFailTest {
    /**
     * The run ends after its third wrong answer: time-out, right, wrong, wrong gives 1 right, 3
     * wrong and 4 answered, and the current level stays at 1.
     */
    @Test
    fun timeOutAndTwoWrongAnswersFailTheLevel() {
        val main = AppStart.launch()
        Play.tap(main.findViewById(R.id.btnStart))
        val run = Play.run.requireView()
        Play.form()
        // Nothing is answered: after 45 s the time-out submits the empty answer.
        AppStart.waitUntil { true }
        // 46 seconds of looper time is one second past the 45-second limit.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(46))
        assertEquals("اجابة خاطئة", Play.toast())
        // The first lost heart turns to a border while the second stays filled, and the step bar
        // marks question 0 wrong and question 1 current.
        assertEquals(R.drawable.ic_heart_border_24, run.imageRes(R.id.firstHeart))
        assertEquals(R.drawable.ic_heart_filled_24dp, run.imageRes(R.id.secondHeart))
        assertEquals(R.drawable.incorrect_step, run.imageRes(R.id.ques0))
        assertEquals(R.drawable.current_step, run.imageRes(R.id.ques1))
        Play.goOn()
        Play.answer(right = true)
        assertEquals(R.drawable.correct_step, run.imageRes(R.id.ques1))
        Play.goOn()
        repeat(2) {
            Play.answer(right = false)
            Play.goOn()
        }
        val result = FinishedLevelFragment.getInstance().requireView()
        AppStart.waitUntil { result.find<View>(R.id.summaryLayout).isShown }
        assertTrue(result.find<View>(R.id.levelNameCardNotPassed).isShown)
        assertFalse(result.find<View>(R.id.btnNextLevel).isShown)
        assertEquals(listOf("1", "3", "4"), listOf(R.id.correctAnswered, R.id.incorrectAnswers, R.id.answeredQuestions).map { result.text(it) })
        assertEquals(1, SQLiteHelper.getCurrentLevel())
        // The failed screen offers practice of the same level.
        Play.tap(result, R.id.btnPracticeLevel)
        Play.form()
        assertTrue(Play.run.isPractice)
        assertEquals(1, Play.run.levelName)
        assertTrue(Play.run.requireView().find<View>(R.id.skipBtn).isShown)
    }
}

@RunWith(RobolectricTestRunner::class)
class PracticeRunTest {
    /**
     * Reads finishedPractice for one level directly from Levels_progress; moveToFirst is expected
     * to find the row for that level.
     */
    private fun finishedPractice(level: Int): Int {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        android.database.sqlite.SQLiteDatabase.openDatabase(app.filesDir.path + "main_v2.db", null, 0).use { db ->
            db.rawQuery("SELECT finishedPractice FROM Levels_progress WHERE Level = ?", arrayOf("$level")).use {
                it.moveToFirst()
                return it.getInt(0)
            }
        }
    }

    /** Opens a run with [button] while every IO thread is busy, so its questions can't load yet, and taps skip then. */
    private fun skipBeforeTheQuestionsLoad(button: View) {
        // Dispatchers.IO allows at most 64 threads, or the core count if that is larger, so this
        // many blocked coroutines occupy every IO thread.
        val threads = Runtime.getRuntime().availableProcessors().coerceAtLeast(64)
        // busy reaches zero only when every blocker is running, and held keeps them all parked
        // until it is counted down.
        val busy = CountDownLatch(threads)
        val held = CountDownLatch(1)
        repeat(threads) { CoroutineScope(Dispatchers.IO).launch { busy.countDown(); held.await() } }
        busy.await()
        // With every IO thread held, the run screen opens but its questions cannot load yet, so
        // skip is tapped with nothing to skip.
        Play.tap(button)
        Play.tap(Play.run.requireView(), R.id.skipBtn)
        // Releasing held frees the IO threads, so the run's start-up work can load the questions.
        held.countDown()
        // The run's start-up work on the IO threads ends before the looper goes on.
        Thread.sleep(300)
        Play.form()
        // A few short sleeps, each followed by a looper pass, give any late effect of the early
        // skip time to show before quesCounter is checked.
        repeat(5) { Thread.sleep(30); AppStart.waitUntil { true } }
        // Nothing was skipped: the run begins at its first question.
        assertEquals(0, Play.run.quesCounter)
    }

    /**
     * Answers right until the run fragment is removed, which happens once the result screen
     * replaces it.
     */
    private fun playToTheEnd() {
        while (Play.run.isAdded) {
            Play.answer(right = true)
            Play.goOn()
        }
    }

    /**
     * In practice the progress bar and hearts are hidden; a skipped question moves to the end of
     * the list, and so does one answered wrong, after the toast shows the first of its correct
     * alternatives.
     */
    @Test
    fun practiceHasSkipAndSendsMissedQuestionsBack() {
        val main = AppStart.launch()
        skipBeforeTheQuestionsLoad(main.findViewById(R.id.btnPractice)!!)
        val form = Play.form()
        val run = Play.run.requireView()
        assertFalse(run.find<View>(R.id.progressBarContainer).isShown)
        assertFalse(run.find<View>(R.id.hearts).isShown)
        val skipped = Play.question
        Play.tap(run, R.id.skipBtn)
        Play.nextForm(form)
        // The skipped question being last shows that skip appends it to the queue rather than
        // dropping it.
        assertEquals(skipped, Play.run.questions!!.last())
        val missed = Play.question
        Play.answer(right = false)
        assertEquals("اجابة خاطئة", Play.toast())
        AppStart.waitUntil { run.find<View>(R.id.CorrectionToastCorrectAnswerTV).isShown }
        assertEquals(missed.correctAnswer!!.split(",")[0], run.text(R.id.CorrectionToastCorrectAnswerTV))
        Play.goOn()
        assertEquals(missed, Play.run.questions!!.last())
        playToTheEnd()

        val end = FinishedLevelFragment.getInstance().requireView()
        assertEquals("1", end.text(R.id.levelNameCardNumber))
        assertFalse(end.find<View>(R.id.stars).isShown)
        assertFalse(end.find<View>(R.id.btnNextLevel).isShown)
        // finishedPractice becomes 1 once practice is done, while the current level stays at 1.
        AppStart.waitUntil { finishedPractice(1) == 1 }
        assertEquals(1, SQLiteHelper.getCurrentLevel())

        // Replay practises the level again; the next end screen's start begins the graded run.
        skipBeforeTheQuestionsLoad(end.find(R.id.btnReplay))
        assertTrue(Play.run.isPractice)
        playToTheEnd()
        // After a second practice, practiceStartLevel starts the graded run, which shows hearts
        // again.
        Play.tap(FinishedLevelFragment.getInstance().requireView(), R.id.practiceStartLevel)
        Play.form()
        assertFalse(Play.run.isPractice)
        assertTrue(Play.run.requireView().find<View>(R.id.hearts).isShown)
    }
}

/** Each form in a practice run of level 1: first answered wrong, then right by its own rule. */
@RunWith(RobolectricTestRunner::class)
class FormsTest {
    /**
     * Returns the option whose text matches exactly; first throws if none matches.
     */
    private fun pick(form: View, ids: List<Int>, text: String) = ids.map { form.find<TextView>(it) }.first { it.text.toString() == text }

    /**
     * The first question of each type is answered wrong, and later ones right by that type's rule;
     * the run must bring up every QuestionType.
     */
    @Test
    fun eachFormChecksItsAnswerByItsRule() {
        val main = AppStart.launch()
        Play.tap(main.findViewById(R.id.btnPractice))
        val answeredWrong = mutableSetOf<QuestionType>()
        while (Play.run.isAdded) {
            val form = Play.form()
            val q = Play.question
            val answers = q.correctAnswer!!.split(",")
            // Set.add returns true only the first time a type is seen, which picks exactly one
            // wrong answer per type.
            if (answeredWrong.add(q.type!!)) {
                Play.answer(right = false)
                assertEquals(q.type.toString(), "اجابة خاطئة", Play.toast())
                Play.goOn()
                continue
            }
            when (q.type) {
                QuestionType.Translate -> {
                    // Typed Arabic may carry hamza and diacritics; any listed alternative counts.
                    val typed = answers.last().let { if (it[0] in 'a'..'z') "  " + it.uppercase().replace(" ", "  ") else it.replaceFirst("ا", "أ") + "ً" }
                    form.find<EditText>(R.id.EditTextAnswerTranslate).setText(typed)
                }
                QuestionType.ListenAndWrite -> {
                    val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
                    Play.tap(form, R.id.BtnListenNwrite)
                    // The listen button is disabled while it speaks, so waiting for it to be
                    // enabled again marks the end of playback.
                    AppStart.waitUntil { form.find<View>(R.id.BtnListenNwrite).isEnabled }
                    assertEquals(q.question, tts.lastSpokenText)
                    tts.clearLastSpokenText()
                    // The second tap speaks the sentence word by word: the last spoken entries
                    // equal the question split on spaces.
                    Play.tap(form, R.id.BtnListenNwrite)
                    AppStart.waitUntil { form.find<View>(R.id.BtnListenNwrite).isEnabled }
                    assertEquals(q.question!!.split(" "), tts.spokenTextList.takeLast(q.question!!.split(" ").size))
                    // Upper-casing the first alternative checks that the comparison ignores case.
                    form.find<EditText>(R.id.EditTextAnswerListen).setText(answers[0].uppercase())
                }
                QuestionType.TranslateWithOptions -> {
                    val ids = listOf(R.id.TranslateWoption1, R.id.TranslateWoption2, R.id.TranslateWoption3, R.id.TranslateWoption4)
                    val wrong = Play.option(form, null, ids)
                    Play.tap(wrong)
                    Play.tap(pick(form, ids, answers[0]))
                    // After the right option is picked, the wrong one stays enabled but is no
                    // longer selected, so selection moves rather than accumulates.
                    assertTrue(wrong.isEnabled && !wrong.isSelected)
                }
                QuestionType.Completing -> {
                    val ids = listOf(R.id.compOption1, R.id.compOption2, R.id.compOption3, R.id.compOption4)
                    val wrong = Play.option(form, null, ids) as TextView
                    val sentence = form.find<TextView>(R.id.CompQuestionSrc)
                    Play.tap(wrong)
                    // The chosen option fills the blank in brackets, and a new choice replaces it:
                    // the sentence ends as the question with __ replaced by [answer], coloured by
                    // a ForegroundColorSpan.
                    assertTrue(sentence.text.contains("[" + wrong.text + "]"))
                    Play.tap(pick(form, ids, answers[0]))
                    assertEquals(q.question!!.replace("__", "[" + answers[0] + "]"), sentence.text.toString())
                    assertTrue((sentence.text as Spanned).getSpans(0, sentence.length(), ForegroundColorSpan::class.java).isNotEmpty())
                }
                QuestionType.Ctco -> {
                    val ids = listOf(R.id.ctcoOptionTV1, R.id.ctcoOptionTV2, R.id.ctcoOptionTV3)
                    // Ctco options are tapped through their parent views, which take the taps.
                    Play.tap(Play.option(form, null, ids).parent as View)
                    Play.tap(pick(form, ids, answers[0]).parent as View)
                }
                null -> {}
            }
            Play.check()
            assertEquals(q.type.toString(), "اجابة صحيحة", Play.toast())
            Play.goOn()
        }
        // values() lists every enum constant, so each question type must have appeared in level
        // 1's practice run.
        assertEquals(QuestionType.values().toSet(), answeredWrong)
    }
}
