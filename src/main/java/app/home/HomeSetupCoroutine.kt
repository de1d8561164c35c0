package app.home

import kotlinx.coroutines.delay

suspend fun HomeFragment.setupHome() {

    val grade = viewModel.currentGrade()

    binding.gradeView.setGrade(
        grade,
       viewModel.gradeInfo(grade),
        viewModel.gradeIcons(grade),
    )

    delay(300L)

    // Items are reloaded only after the grade view is filled and a 300 ms pause.
    reloadItems(true)
}
