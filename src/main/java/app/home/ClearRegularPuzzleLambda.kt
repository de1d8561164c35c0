/*
 * Sets persistent flags after a regular puzzle is cleared, reading the completed total once from
 * its flow instead of observing it.
 */
package app.home

import androidx.core.content.edit
import kotlinx.coroutines.flow.first

suspend fun ClearRegularPuzzleLambda(

        viewModel: HomeViewModel

) {

    // プレイ済みの通常パズルの数を取得する
    val playedRegularPuzzleCount = viewModel.stageRepository.observeCompletedTotal().first()

    // 通常パズル一つ目をプレイした場合はハウスのグレード変化インジケータの表示フラグを ON にする
    if (playedRegularPuzzleCount == 1) {
        viewModel.preferences.prefs.sharedPreferences.edit { putBoolean("need_to_show_home_grade_tool_tips", true) }
    }

    // レビュー訴求表示フラグを ON にする
    if (viewModel.getStageItem(viewModel.crown).id == 3) {
        // The review-ready flag is read back by FlagAnimationLambda before it opens the rating
        // screen.
        viewModel.preferences.prefs.sharedPreferences.edit { putBoolean("review_request_is_ready", true) }
    }

}
