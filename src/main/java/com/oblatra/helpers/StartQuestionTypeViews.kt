/*
 * Builds the answer screens for five kinds of quiz question and judges the student's answer. Each
 * nested form reads the question at the fragment's quesCounter from its questions list and fills
 * the binding's views. It also wires click or text listeners whose result is kept in a local
 * variable captured by the check button's listener. Pressing check disables the button and
 * compares the answer with the question's correctAnswer after trimming and lowercasing. It then
 * shows the fragment's correct or incorrect toast and calls addQuestionProgress with the answer,
 * then checkSteps, in that order. The companion helpers normalise text for these comparisons and
 * render the highlighted answer in the completing form.
 */
package com.oblatra.helpers

import android.annotation.SuppressLint
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.oblatra.MainActivity
import com.oblatra.databinding.FormCompletingBinding
import com.oblatra.databinding.FormCtcoBinding
import com.oblatra.databinding.FormListenAndWriteBinding
import com.oblatra.databinding.FormTranslateBinding
import com.oblatra.databinding.FormTranslateWithOptionsBinding
import com.oblatra.fragment.StartFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartQuestionTypeViews {

    companion object {
        /**
         * Converts an HTML string into styled text. From API 24 (N) it passes
         * FROM_HTML_MODE_LEGACY, while older devices use the single-argument overload, whose
         * deprecation warning is suppressed here.
         */
        @Suppress("deprecation")
        fun fromHtml(html: String): Spanned {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(html)
            }
        }

        /**
         * Only the first branch whose pattern is present runs, and it turns every run of spaces
         * into one: "a   b" becomes "a b".
         */
        fun clearSpaces(answer: String?): String? {
            // A null answer passes through as null, and a string without a double space is
            // returned unchanged.
            if (answer == null) return null
            var cleaned: String = answer
            when {
                cleaned.contains("  ") -> {
                    cleaned = cleaned.replace(Regex(" {2,}"), " ")
                }
                cleaned.contains("   ") -> {
                    cleaned = cleaned.replace("   ", " ")
                }
                cleaned.contains("    ") -> {
                    cleaned = cleaned.replace("    ", " ")
                }
                cleaned.contains("     ") -> {
                    cleaned = cleaned.replace("     ", " ")
                }
            }

            return cleaned
        }

        /**
         * Treats the text as non-Latin when its first character, after trimming and lowercasing,
         * is not one of the 26 English letters. For example "Hello" gives false and an Arabic word
         * gives true. Null or empty input gives false, and only the first character is looked at,
         * so a leading digit also gives true.
         */
        fun isArabicText(t: String?): Boolean {
            if (t == null || t.isEmpty()) return false
            val filteredText = t.trimAndLowerCase()
            return !"abcdefghijklmnopqrstuvwxyz".contains(filteredText[0])
        }

        /**
         * Rebuilds the string character by character so a vowelled Arabic word and its plain
         * spelling compare equal. The three alef forms with hamza or madda become a bare alef, and
         * the listed diacritics are dropped. Every other character, Latin ones included, is copied
         * unchanged.
         */
        fun cleanArabicText(t: String): String {
            var cleanText = ""
            val alefForms = "أآإ".toCharArray()
            // Arabic diacritics (harakat) that are dropped
            val diacritics = "\u0650\u064d\u0652\u064e\u064b\u064f\u064c".toCharArray()
            for(char in t.toCharArray()) {
                when {
                    char in alefForms -> cleanText += "ا"
                    char in diacritics -> continue
                    else -> cleanText += char
                }
            }

            return cleanText
        }

        /**
         * Works on a nullable receiver. toString on a null reference yields the text "null", so
         * null input returns "null" rather than an empty string. lowercase() uses
         * locale-independent rules.
         */
        fun String?.trimAndLowerCase(): String {
            return this.toString().trim().lowercase()
        }
    }

    class TranslateWithOptions {
        companion object {

            @SuppressLint("ClickableViewAccessibility")
            fun form(
                binding: FormTranslateWithOptionsBinding?,
                fragment: StartFragment?,
                checkBtn: Button?
            ) {
                // Holds the latest option tapped. The option click listeners write it and the
                // check listener reads it, so it stays empty until an option is picked.
                var studentAnswer = ""

                val quesCounter = fragment?.quesCounter ?: 0

                val questions = fragment?.questions
                val question = questions?.get(quesCounter)

                val correctAnswer = question?.correctAnswer
                val options = question?.options
                val questionText = question?.question
                val details = question?.details

                // Options arrive as one comma-separated string that is lowercased, split and
                // shuffled each time the form is built. Pieces are not trimmed one by one, so
                // "cat, dog" yields "cat" and " dog".
                val optionsList = options.trimAndLowerCase().split(",").shuffled()

                binding?.QuestionDetailsTWO?.text = details
                binding?.QuestionTranslateWoptions?.text = questionText

                val optionsTVs = listOf(
                    binding?.TranslateWoption1,
                    binding?.TranslateWoption2,
                    binding?.TranslateWoption3,
                    binding?.TranslateWoption4
                )

                // Ensure the number of options matches the number of TextViews
                val numOptions = optionsList.size
                // Only the four TextViews are filled. With three options the fourth view is
                // hidden, and any option beyond the fourth is never shown.
                for (i in optionsTVs.indices) {
                    if (i < numOptions) {
                        optionsTVs[i]?.text = optionsList[i]
                        optionsTVs[i]?.setOnClickListener {
                            it.isEnabled = false // disable the clicked option
                            studentAnswer = selectOption(optionsTVs, optionsList, checkBtn, i)
                        }
                    } else {
                        optionsTVs[i]?.visibility =
                            View.GONE // hide TextViews for options that are not present
                    }
                }

                // Locks the button and compares the chosen option with the correct answer, both
                // trimmed and lowercased. Because the options were lowercased earlier, a
                // correctAnswer of "Cat" still matches the option "cat".
                checkBtn?.setOnClickListener {
                    it.isEnabled = false

                    val isStudentCorrect =
                        studentAnswer.trimAndLowerCase() == correctAnswer.trimAndLowerCase()
                    if (isStudentCorrect) {
                        fragment?.correctAnswerToast()
                    } else {
                        fragment?.incorrectAnswerToast()
                    }

                    fragment?.addQuestionProgress(studentAnswer)
                    fragment?.checkSteps()
                }
            }

            /**
             * Leaves the tapped view as the only disabled and selected one, re-enabling any
             * earlier pick so the student can change it. It then enables check and returns the
             * text at the same index. The index lines up because the form put optionsList[i] into
             * view i.
             */
            @SuppressLint("UseCompatLoadingForDrawables")
            private fun selectOption(
                optionsTVs: List<TextView?>,
                optionsList: List<String>,
                checkBtn: Button?,
                optionIndex: Int,
            ): String {
               for (i in optionsTVs.indices) {
                   optionsTVs[i]?.isEnabled = i != optionIndex // disable the clicked option, keep the others clickable
                   optionsTVs[i]?.isSelected =
                       i == optionIndex // highlight the selected option in case the user wants to change it
               }

                val studentAnswer = optionsList[optionIndex]
                checkBtn?.isEnabled = true

                return studentAnswer
            }
        }
    }

    class TranslateView {
        companion object {
            fun form(
                binding: FormTranslateBinding?,
                fragment: StartFragment?,
                checkBtn: Button?
            ) {
                // With no fragment the index falls back to 0, but questions is then null too, so
                // the question and every field derived from it are null.
                val quesCounter = fragment?.quesCounter ?: 0

                val questions = fragment?.questions
                val question = questions?.get(quesCounter)

                // The check listener disables this field after judging, so it is enabled here when
                // the form is set up.
                binding?.EditTextAnswerTranslate?.isEnabled = true

                // correctAnswer may list several accepted translations separated by commas. The
                // answer counts as correct when it equals any one of the list entries exactly.
                val correctAnswer = question?.correctAnswer.trimAndLowerCase().split(",")
                val questionText = question?.question

                binding?.QuestionTranslate?.text = questionText

                // Check is usable only while the field holds non-blank text, so typing spaces
                // alone leaves it disabled.
                binding?.EditTextAnswerTranslate?.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        checkBtn?.isEnabled = s?.trim()?.isNotEmpty() ?: false
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                })

                checkBtn?.setOnClickListener { btn ->
                    btn.isEnabled = false

                    binding?.EditTextAnswerTranslate?.isEnabled = false

                    // The typed text is trimmed and lowercased, Arabic-looking text is normalised
                    // by cleanArabicText, and runs of spaces are collapsed. For example "  Good
                    // Morning " becomes "good morning", and an empty field stays "".
                    val answer = binding?.EditTextAnswerTranslate?.text.toString()
                        .trimAndLowerCase()
                        .let {
                            if (it.isNotEmpty()) {
                                if (isArabicText(it)) {
                                    cleanArabicText(it)
                                } else {
                                    it
                                }
                            } else {
                                ""
                            }
                        }
                        .let {
                            clearSpaces(it)
                        }

                    if (answer in correctAnswer) {
                        fragment?.correctAnswerToast()
                    } else {
                        fragment?.incorrectAnswerToast()
                    }

                    fragment?.addQuestionProgress(answer)
                    fragment?.checkSteps()
                }
            }
        }
    }

    class ListenWriteView {
        companion object {
            @SuppressLint("ClickableViewAccessibility")
            fun form(
                binding: FormListenAndWriteBinding?,
                fragment: StartFragment?,
                checkBtn: Button?
            ) {
                val quesCounter = fragment?.quesCounter ?: 0

                val questions = fragment?.questions
                val question = questions?.get(quesCounter)

                val correctAnswer = question?.correctAnswer.trimAndLowerCase().split(",")
                // Shared between presses of the listen button. A value of 0 means the next press
                // speaks the sentence whole, and 1 means it speaks it word by word.
                var listenBtnCounter = 0

                binding?.BtnListenNwrite?.setOnClickListener {
                    // The button stays disabled while speech runs and is re-enabled at the end of
                    // the coroutine, so one press's speech finishes before the next can start.
                    it?.isEnabled = false

                    MainActivity.scope.launch {
                        // First press speaks the whole sentence, the next one speaks it word by word
                        if(listenBtnCounter != 1) {
                            TextToSpeak.toSpeech(question?.question)
                            listenBtnCounter = 1
                        } else {
                            val words = question?.question?.trim()?.split(" ")
                            val wordCount = words?.size ?: 1
                            for(i in 0 until wordCount) {
                                TextToSpeak.toSpeech(words?.get(i))
                                listenBtnCounter = 0
                                delay(800)
                            }
                        }

                        // Switches to the main dispatcher before changing the view's enabled
                        // state.
                        withContext(Dispatchers.Main) {
                            it?.isEnabled = true
                        }
                    }
                }

                binding?.EditTextAnswerListen?.addTextChangedListener(object: TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {}

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {}

                    override fun afterTextChanged(s: Editable?) {
                        checkBtn?.isEnabled = s?.trim()?.isNotEmpty() ?: false
                    }
                })

                // The check listener is registered only when a binding exists, which lets the
                // closure use binding without null checks.
                if (binding != null) {
                    checkBtn?.setOnClickListener { btn ->
                        btn.isEnabled = false

                        binding.EditTextAnswerListen.isEnabled = false

                        // Unlike the translate form, this answer gets no Arabic normalisation. It
                        // is only trimmed, lowercased and space-collapsed before being matched
                        // against any comma-separated correct answer.
                        val answer = binding.EditTextAnswerListen.text.toString()
                            .trimAndLowerCase()
                            .let {
                                clearSpaces(it)
                            }

                        if (answer in correctAnswer) {
                            fragment?.correctAnswerToast()
                        } else {
                            fragment?.incorrectAnswerToast()
                        }

                        fragment?.addQuestionProgress(answer)
                        fragment?.checkSteps()
                    }
                }
            }
        }
    }

    class CompletingView {
        companion object {
            fun form(binding: FormCompletingBinding?,
                     fragment: StartFragment?, checkBtn: Button?) {
                // Set by the option click listeners and read by the check listener, so it stays
                // empty until an option is picked.
                var studentAnswer: String? = ""
                val quesCounter = fragment?.quesCounter ?: 0

                val questions = fragment?.questions
                val question = questions?.get(quesCounter)

                val correctAnswer = question?.correctAnswer
                val questionText = question?.question
                val options = question?.options
                // Options are split on commas and shuffled but not lowercased, so the text placed
                // into the sentence keeps its case. The later comparison lowercases both sides.
                val shuffledOptions = options?.split(",")?.shuffled()

                binding?.CompQuestionSrc?.text = questionText

                val compOptions = listOf(
                    binding?.compOption1,
                    binding?.compOption2,
                    binding?.compOption3,
                    binding?.compOption4
                )

                // Fills all four option views by index from the shuffled list, so this form
                // expects at least four options.
                val optionLoop = {
                    for (i in compOptions.indices) {
                        compOptions[i]?.text = shuffledOptions?.get(i)
                        compOptions[i]?.setOnClickListener {
                            studentAnswer = selectOption(shuffledOptions, compOptions, binding, checkBtn, i)
                        }
                    }
                }

                optionLoop()

                checkBtn?.setOnClickListener {
                    it?.isEnabled = false
                    // Both the picked option and correctAnswer are trimmed and lowercased before
                    // the comparison. A null pick would become the text "null".
                    val isStudentWriteCorrect = studentAnswer.trimAndLowerCase() == correctAnswer.trimAndLowerCase()
                    if (isStudentWriteCorrect) fragment?.correctAnswerToast() else fragment?.incorrectAnswerToast()
                    fragment?.addQuestionProgress(studentAnswer)
                    fragment?.checkSteps()
                }
            }

            /**
             * Looks up the tapped option's text and leaves only that view disabled and selected.
             * It then writes the choice into the sentence and enables check.
             */
            private fun selectOption(
                shuffledOptions: List<String>?,
                compOptions: List<TextView?>,
                binding: FormCompletingBinding?,
                checkBtn: Button?,
                optionIndex: Int
            ): String? {
                val studentAnswer = shuffledOptions?.get(optionIndex)

                for (j in compOptions.indices) {
                    compOptions[j]?.isEnabled = j != optionIndex
                    compOptions[j]?.isSelected = j == optionIndex
                }

                checkOptionsAndPrintAnswer(binding, shuffledOptions, studentAnswer)

                checkBtn?.isEnabled = true

                return studentAnswer
            }

            // Puts the chosen answer, highlighted, into the blank or in place of a previously chosen option
            private fun checkOptionsAndPrintAnswer(
                binding: FormCompletingBinding?,
                options: List<String>?,
                answer: String?
            ) {
                // Wraps the answer in square brackets inside bold amber markup. The brackets stay
                // in the rendered text, which lets a later pick find and replace this answer.
                val text = "<b><font color='#ffb700'>[" + answer + "]</font></b>"

                // On the first pick, the blank marker "__" is swapped for the highlighted answer.
                // For "I __ home" and the option "go", the sentence shows "I [go] home".
                if(binding?.CompQuestionSrc?.text?.contains("__") == true) {
                    binding.CompQuestionSrc.text =
                        fromHtml(binding.CompQuestionSrc.text.toString().replace("__", text))
                    return
                }

                // On later picks, every option is tried in bracketed form, and the one already in
                // the sentence is replaced by the new answer. Choosing "went" after "go" turns "I
                // [go] home" into "I [went] home". The text is rebuilt from its plain string, so
                // only the inserted answer carries the highlight.
                for (i in 0..(options?.size ?: 1) - 1) {
                    if (binding?.CompQuestionSrc?.text?.contains("[" + options?.get(i) + "]") == true) {
                        binding.CompQuestionSrc.text =
                            fromHtml(
                                binding.CompQuestionSrc.text.toString()
                                    .replace("[" + options?.get(i) + "]", text)
                            )
                    }
                }
            }
        }
    }

    class CtcoView {
        companion object {
            @SuppressLint("ClickableViewAccessibility")
            fun form(binding: FormCtcoBinding?,
                     fragment: StartFragment?, checkBtn: Button?) {
                var studentAnswer: String? = ""

                val quesCounter = fragment?.quesCounter ?: 0

                // Three CardViews take the clicks while the TextViews ctcoOptionTV1 to
                // ctcoOptionTV3 show the text. Index i in both refers to the same shuffled option.
                val ctcoOptions = listOf(binding?.ctcoOption1, binding?.ctcoOption2, binding?.ctcoOption3)

                val questions = fragment?.questions
                val question = questions?.get(quesCounter)

                val correctAnswer = question?.correctAnswer
                val questionText = question?.question
                val options = question?.options
                // The whole options string is trimmed and lowercased before splitting and
                // shuffling. The first three entries are shown, so at least three options are
                // expected.
                val shuffledOptions = options?.trim()?.lowercase()?.split(",")?.shuffled()

                binding?.CTCOQuestionTV?.text = questionText

                binding?.ctcoOptionTV1?.text = shuffledOptions?.get(0)
                binding?.ctcoOptionTV2?.text = shuffledOptions?.get(1)
                binding?.ctcoOptionTV3?.text = shuffledOptions?.get(2)

                for (i in ctcoOptions.indices) {
                    ctcoOptions[i]?.setOnClickListener {
                        studentAnswer = selectOption(ctcoOptions, shuffledOptions, checkBtn, i)
                    }
                }

                checkBtn?.setOnClickListener {
                    it.isEnabled = false
                    // The lowercased option is compared with correctAnswer after both are trimmed
                    // and lowercased, so the case in correctAnswer does not matter.
                    val isStudentWriteCorrect = studentAnswer.trimAndLowerCase() == correctAnswer.trimAndLowerCase()

                    if (isStudentWriteCorrect) fragment?.correctAnswerToast() else fragment?.incorrectAnswerToast()

                    fragment?.addQuestionProgress(studentAnswer)
                    fragment?.checkSteps()
                }
            }

            /**
             * Leaves the tapped card as the only disabled and selected one, so an earlier pick
             * becomes tappable again. It then enables check and returns the option at the same
             * index from the shuffled list.
             */
            private fun selectOption(
                optionsCV: List<CardView?>,
                options: List<String>?,
                checkBtn: Button?,
                optionIndex: Int
            ): String? {
                for (i in optionsCV.indices) {
                    optionsCV[i]?.isEnabled =
                        i != optionIndex // disable the clicked option, keep the others clickable
                    optionsCV[i]?.isSelected =
                        i == optionIndex // highlight the selected option in case the user wants to change it
                }
                val studentAnswer = options?.get(optionIndex)
                checkBtn?.isEnabled = true

                return studentAnswer
            }
        }
    }

}
