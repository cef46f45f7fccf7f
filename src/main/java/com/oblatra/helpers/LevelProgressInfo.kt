/*
 * Nullable record of a level's result: pass flag, stars, answered count, per-question summary.
 */
package com.oblatra.helpers

data class LevelProgressInfo(
    val isPassed: Boolean?,
    val levelName: Int?,
    val stars: Int?,
    val answeredQuestionsNumber: Int?,
    val summary: ArrayList<LevelSummaryProgress>?,
)
