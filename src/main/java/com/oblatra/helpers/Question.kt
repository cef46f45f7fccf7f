/*
 * Holds one quiz question with its type, texts, answer and pass flag.
 */
package com.oblatra.helpers

data class Question(
    val type: QuestionType?,
    val details: String?,
    val question: String?,
    val options: String?,
    val correctAnswer: String?,
    var isPassed: Boolean = false
)
