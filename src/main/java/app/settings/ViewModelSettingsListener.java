package app.settings;

import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;

import app.home.HomeViewModel;

import applog.Logger2;

/**
 * kind selects the owner type: 0 expects a MusicViewModel and any other value a HomeViewModel. A
 * mismatched owner fails the cast.
 */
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
                y1.c_2.k(musicViewModel, "this$0");
                // Either key re-evaluates playback. Turning music off or revoking the agreement
                // stops it, and both must hold for it to start.
                if (y1.c_2.d(str, "music_enabled") || y1.c_2.d(str, "accepted_agreement")) {
                    if (musicViewModel.hasAcceptedAgreement()) {
                        musicViewModel.startMusic();
                        return;
                    } else {
                        musicViewModel.stopMusic();
                        return;
                    }
                }
                return;
            default:
                HomeViewModel homeViewModel = (HomeViewModel) this.owner;
                y1.c_2.k(homeViewModel, "this$0");
                // LiveData is updated only when the stored tip flag differs, which avoids repeat
                // notifications to observers.
                if (y1.c_2.d(str, "need_to_show_home_grade_tool_tips") && !y1.c_2.d(homeViewModel.completedLive.getValue(), homeViewModel.preferences.needsGradeTip())) {
                    homeViewModel.completedLive.setValue(homeViewModel.preferences.needsGradeTip());
                    return;
                } else if (y1.c_2.d(str, "current_stage")) {
                    Logger2.log("current stage changed -> " + homeViewModel.preferences.getCurrentStage());
                    return;
                } else if (y1.c_2.d(str, "current_puzzle_id")) {
                    Logger2.log("current puzzle ID changed -> " + homeViewModel.preferences.getCurrentPuzzleId());
                    return;
                } else {
                    return;
                }
        }
    }
}
