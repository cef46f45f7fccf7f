/*
 * Holds a level's number as text, its finish state as Int, and its star count.
 */
package com.oblatra.helpers

data class Level(
    val levelNum: String,
    val isFinished: Int,
    val stars: Int
)
