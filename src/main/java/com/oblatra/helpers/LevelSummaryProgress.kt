/*
 * Nullable record of one question: correctness, type, its text, the given answer and the correct
 * answer.
 */
package com.oblatra.helpers

data class LevelSummaryProgress(
    val isCorrect: Boolean?,
    val questionType: QuestionType?,
    val questionTypeName: String?,
    val question: String?,
    val answer: String?,
    val correctAnswer: String?,
)
