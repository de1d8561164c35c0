/*
 * Serves two view models with one preference listener, choosing the target by kind. Kind 0 means
 * MusicViewModel, and any other value means HomeViewModel. The owner passed to the constructor
 * must be of the type that matches kind, or the cast in the callback throws. Keys that no branch
 * checks are ignored.
 */
package app.settings;

import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;

import app.home.HomeViewModel;

import logging.Logger2;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelSettingsListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int kind;
    public final Object owner;

    public ViewModelSettingsListener(AndroidViewModel androidViewModel, int i) {
        this.kind = i;
        this.owner = androidViewModel;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        switch (this.kind) {
            case 0:
                MusicViewModel musicViewModel = (MusicViewModel) this.owner;
                Intrinsics.checkNotNullParameter(musicViewModel, "this$0");
                // Both keys feed hasAcceptedAgreement, so a change to either one re-runs the gate;
                // the music starts if it passes and stops if it fails.
                if (Intrinsics.areEqual(str, "music_enabled") || Intrinsics.areEqual(str, "accepted_agreement")) {
                    if (musicViewModel.hasAcceptedAgreement()) {
                        musicViewModel.startMusic();
                        return;
                    } else {
                        musicViewModel.stopMusic();
                        return;
                    }
                }
                return;
            // Any kind other than 0 ends up here.
            default:
                HomeViewModel homeViewModel = (HomeViewModel) this.owner;
                Intrinsics.checkNotNullParameter(homeViewModel, "this$0");
                // Pushes the tooltip flag to the LiveData only when it differs from the current
                // value, avoiding redundant observer updates.
                if (Intrinsics.areEqual(str, "need_to_show_home_grade_tool_tips") && !Intrinsics.areEqual(homeViewModel.getCompletedLive().getValue(), homeViewModel.getPreferences().needsGradeTip())) {
                    homeViewModel.getCompletedLive().setValue(homeViewModel.getPreferences().needsGradeTip());
                    return;
                } else if (Intrinsics.areEqual(str, "current_stage")) {
                    Logger2.log("current stage changed -> " + homeViewModel.getPreferences().getCurrentStage());
                    return;
                } else if (Intrinsics.areEqual(str, "current_puzzle_id")) {
                    Logger2.log("current puzzle ID changed -> " + homeViewModel.getPreferences().getCurrentPuzzleId());
                    return;
                } else {
                    return;
                }
        }
    }
}
