/*
 * Drives background music through a FadePlayer over the music_set resource, gated on two stored
 * preferences. The constructor registers a ViewModelSettingsListener of kind 0. That listener
 * calls startMusic or stopMusic whenever music_enabled or accepted_agreement changes. startMusic
 * fades in only when hasAcceptedAgreement holds. onCleared detaches the listener before fading out
 * with a stop action.
 */
package app.settings;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;

import app.progress.GamePrefs;

import logging.Logger2;

import audio.FadePlayer;
import audio.StopPlayerAction;

import com.melvanex.sudoku.kingdom.R;

import kotlin.jvm.internal.Intrinsics;

public final class MusicViewModel extends AndroidViewModel {
    public static MusicViewModel musicPlayer;
    public final FadePlayer player;
    public final GamePrefs preferences;
    public final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

    public MusicViewModel(Application application) {
        super(application);
        Context applicationContext = application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
        this.player = new FadePlayer(applicationContext, R.raw.music_set);
        Context applicationContext2 = application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext2, "application.applicationContext");
        GamePrefs gamePrefs = new GamePrefs(applicationContext2);
        this.preferences = gamePrefs;
        this.preferenceListener = new ViewModelSettingsListener(this, 0);
        gamePrefs.registerListener(this.preferenceListener);
    }

    /**
     * True only when music is enabled and accepted_agreement is stored as true; a missing key
     * reads as false.
     */
    public final boolean hasAcceptedAgreement() {
        if (this.preferences.isMusicEnabled()) {
            if (this.preferences.prefs.sharedPreferences.getBoolean("accepted_agreement", false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Logs the current playing state, then fades out with no follow-up action, unlike onCleared,
     * which also stops the player.
     */
    public final void stopMusic() {
        StringBuilder message = new StringBuilder("isPlaying:");
        message.append(this.player.mediaPlayer.isPlaying());
        Logger2.log(message.toString());
        this.player.fadeOut(null);
    }

    @Override // androidx.lifecycle.AndroidViewModel, androidx.lifecycle.ViewModel
    public void onCleared() {
        Logger2.log("destroy looperMediaPlayer");
        // Unregistering first keeps a late preference change from calling startMusic while the
        // player is being torn down.
        this.preferences.unregisterListener(this.preferenceListener);
        this.player.fadeOut(new StopPlayerAction(this.player));
        super.onCleared();
    }

    public final void startMusic() {
        StringBuilder message = new StringBuilder("isPlaying:");
        message.append(this.player.mediaPlayer.isPlaying());
        Logger2.log(message.toString());
        // When the gate fails, nothing happens here; the player is neither stopped nor faded.
        if (hasAcceptedAgreement()) {
            this.player.fadeIn(0);
        }
    }
}
