/*
 * Binds the grade view for the current crown, then after 300 ms reloads items.
 */
package app.home

import kotlinx.coroutines.delay

suspend fun HomeFragment.setupHome() {

    val grade = viewModel.crown

    binding.gradeView.bindGrade(
        grade,
       viewModel.getStageItem(grade),
        viewModel.getHomeItem(grade),
    )

    delay(300L)

    reloadItems(true)
}
