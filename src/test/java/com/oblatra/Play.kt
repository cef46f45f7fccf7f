package com.oblatra

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.oblatra.dialogs.DialogMain
import com.oblatra.fragment.StartFragment
import com.oblatra.helpers.Question
import com.oblatra.helpers.QuestionType

fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

/** Plays runs as a user would: taps what is shown and enabled, types, and waits for the app. */
object Play {

    fun tap(view: View?) {
        check(view != null && view.isShown && view.isEnabled) { "not tappable: $view" }
        view.performClick()
        AppStart.waitUntil { true }
    }

    fun tap(root: View, id: Int) = tap(root.find<View>(id))

    val run: StartFragment get() = StartFragment.instance!!

    val question: Question get() = run.questions!![run.quesCounter]

    /** The form shown for the current question, once the run has put it on screen. */
    fun form(): View {
        AppStart.waitUntil { run.view?.findViewById<ViewGroup>(R.id.StartParent)?.childCount == 1 }
        return run.requireView().find<ViewGroup>(R.id.StartParent).getChildAt(0)
    }

    /** Waits for the run to show its next question (the one after [previous]). */
    fun nextForm(previous: View?): View {
        AppStart.waitUntil { run.view?.findViewById<ViewGroup>(R.id.StartParent)?.getChildAt(0).let { it != null && it !== previous } }
        return form()
    }

    /** The option view showing [text], or, with [text] null, one showing a wrong option. */
    fun option(form: View, text: String?, ids: List<Int>): View = ids.map { form.find<TextView>(it) }
        .first { if (text != null) it.text.toString() == text else it.text.toString() != question.correctAnswer && it.isShown }

    /** Answers the current question right or wrong and presses the check button. */
    fun answer(right: Boolean) {
        val form = form()
        val q = question
        val answer = if (right) q.correctAnswer!!.split(",")[0] else null
        when (q.type) {
            QuestionType.Translate -> form.find<EditText>(R.id.EditTextAnswerTranslate).setText(answer ?: "wrong")
            QuestionType.ListenAndWrite -> form.find<EditText>(R.id.EditTextAnswerListen).setText(answer ?: "wrong")
            QuestionType.TranslateWithOptions -> tap(option(form, answer, listOf(R.id.TranslateWoption1, R.id.TranslateWoption2, R.id.TranslateWoption3, R.id.TranslateWoption4)))
            QuestionType.Completing -> tap(option(form, answer, listOf(R.id.compOption1, R.id.compOption2, R.id.compOption3, R.id.compOption4)))
            QuestionType.Ctco -> tap(option(form, answer, listOf(R.id.ctcoOptionTV1, R.id.ctcoOptionTV2, R.id.ctcoOptionTV3)).parent as View)
            null -> error("untyped question")
        }
        check()
    }

    /** The back key, as the user presses it. */
    fun back(main: MainActivity) {
        main.onBackPressedDispatcher.onBackPressed()
        AppStart.waitUntil { true }
    }

    /** The DialogMain sheet MainActivity shows, while it is shown. */
    fun dialogMain(main: MainActivity): View? =
        (main.supportFragmentManager.findFragmentByTag("DialogMain") as? DialogMain)?.takeIf { it.isAdded }?.view

    fun check() = tap(run.requireView(), R.id.CheckBtn)

    /** The correction toast's text, once it shows. */
    fun toast(): String {
        AppStart.waitUntil { run.view?.findViewById<View>(R.id.CorrectionToastContainer)?.isShown == true }
        return run.requireView().find<TextView>(R.id.CorrectionToastTV).text.toString()
    }

    /** Goes on from the correction toast to the next question (or the end of the run). */
    fun goOn() {
        val previous = run.view?.findViewById<ViewGroup>(R.id.StartParent)?.getChildAt(0)
        tap(run.requireView(), R.id.CorrectionToastBtn)
        AppStart.waitUntil { run.view?.findViewById<ViewGroup>(R.id.StartParent)?.getChildAt(0) !== previous || !run.isAdded }
    }
}
