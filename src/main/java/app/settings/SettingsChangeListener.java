/*
 * Serves three view models with one preference listener, choosing the target by kind. Kind 0 means
 * SoundViewModel, kind 1 means DailyChallengeViewModel2, and any other value means
 * PuzzleListViewModel. The owner passed to the constructor must be of the type that matches kind,
 * or the cast in the callback throws. Each branch reacts to a single preference key and ignores
 * all others.
 */
package app.settings;

import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;

import app.daily.DailyChallengeViewModel2;

import app.ui.grade.PuzzleListViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int kind;
    public final Object owner;

    public SettingsChangeListener(AndroidViewModel androidViewModel, int i) {
        this.kind = i;
        this.owner = androidViewModel;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        switch (this.kind) {
            case 0:
                SoundViewModel soundViewModel = (SoundViewModel) this.owner;
                Intrinsics.checkNotNullParameter(soundViewModel, "this$0");
                // Copies the new value into soundEnabled; if the key was removed, getBoolean
                // yields false.
                if (Intrinsics.areEqual(str, "sound_enabled")) {
                    soundViewModel.soundEnabled = sharedPreferences.getBoolean(str, false);
                    return;
                }
                return;
            case 1:
                DailyChallengeViewModel2 monthlyViewModel = (DailyChallengeViewModel2) this.owner;
                Intrinsics.checkNotNullParameter(monthlyViewModel, "this$0");
                // Writes the LiveData only when its current value differs from the preference, so
                // observers are not notified with an unchanged value.
                if (Intrinsics.areEqual(str, "need_to_show_daily_challenge_tool_tips") && !Intrinsics.areEqual(monthlyViewModel.getPuzzleCleared().getValue(), monthlyViewModel.getPreferences().needsDailyChallengeTip())) {
                    monthlyViewModel.getPuzzleCleared().setValue(monthlyViewModel.getPreferences().needsDailyChallengeTip());
                    return;
                }
                return;
            // Any kind other than 0 or 1 ends up here.
            default:
                PuzzleListViewModel puzzleListViewModel = (PuzzleListViewModel) this.owner;
                Intrinsics.checkNotNullParameter(puzzleListViewModel, "this$0");
                if (Intrinsics.areEqual(str, "need_to_show_grade_icon_tool_tips")) {
                    // A removed key reads as true, so the tooltip defaults to visible.
                    boolean z2 = sharedPreferences.getBoolean(str, true);
                    if (!Intrinsics.areEqual(puzzleListViewModel.getGradeTooltipVisible().getValue(), Boolean.valueOf(z2))) {
                        puzzleListViewModel.getGradeTooltipVisible().setValue(Boolean.valueOf(z2));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
