/*
 * Kinds of question; SQLiteHelper maps stored type strings to these values.
 */
package com.oblatra.helpers

enum class QuestionType {
    ListenAndWrite, Translate, TranslateWithOptions, Completing, Ctco
}
