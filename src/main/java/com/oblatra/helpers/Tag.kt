package com.oblatra.helpers

/**
 * Identifies which screen FragmentHost.showFragment should display.
 */
enum class Tag {
    MainFragment, StartFragment, PracticeFragment, LevelsFragment, FinishedLevelFragment, FinishedPracticeFragment
}
