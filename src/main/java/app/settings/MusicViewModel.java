package app.settings;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.media.e_2;

import androidx.lifecycle.AndroidViewModel;

import app.progress.GamePrefs;

import applog.Logger2;

import audio.FadePlayer;
import audio.StopPlayerAction;

import com.melvanex.sudoku.kingdom.R;

import ha.d_2;

/**
 * Plays background music only while both the music setting and the agreement flag are on, and
 * follows preference changes through its listener.
 */
public final class MusicViewModel extends AndroidViewModel {
    public static MusicViewModel INSTANCE;
    public final FadePlayer musicPlayer;
    public final GamePrefs preferences;
    public final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

    private MusicViewModel(Application application) {
        super(application);
        Context applicationContext = application.getApplicationContext();
        y1.c_2.j(applicationContext, "application.applicationContext");
        this.musicPlayer = new FadePlayer(applicationContext, R.raw.music_set, null);
        Context applicationContext2 = application.getApplicationContext();
        y1.c_2.j(applicationContext2, "application.applicationContext");
        GamePrefs gamePrefs = new GamePrefs(applicationContext2);
        this.preferences = gamePrefs;
        this.preferenceListener = new ViewModelSettingsListener(this, 0);
        gamePrefs.registerListener(this.preferenceListener);
    }

    public MusicViewModel(Application application, d_2 marker) {
        this(application);
    }

    /**
     * Both conditions are needed. A missing agreement key counts as not accepted.
     */
    public final boolean hasAcceptedAgreement() {
        if (this.preferences.isMusicEnabled()) {
            if (this.preferences.prefs.sharedPreferences.getBoolean("accepted_agreement", false)) {
                return true;
            }
        }
        return false;
    }

    public final void stopMusic() {
        StringBuilder message = e_2.a("isPlaying:");
        message.append(this.musicPlayer.mediaPlayer.isPlaying());
        Logger2.log(message.toString());
        // Passes no completion action, unlike onCleared, which stops the player after the fade.
        this.musicPlayer.fadeOut(null);
    }

    @Override // androidx.lifecycle.AndroidViewModel, androidx.lifecycle.ViewModel
    public void onCleared() {
        Logger2.log("destroy looperMediaPlayer");
        // Unregister first so a preference change during teardown cannot restart music that is
        // being shut down.
        this.preferences.unregisterListener(this.preferenceListener);
        this.musicPlayer.fadeOut(new StopPlayerAction(this.musicPlayer));
        super.onCleared();
    }

    public final void startMusic() {
        StringBuilder message = e_2.a("isPlaying:");
        message.append(this.musicPlayer.mediaPlayer.isPlaying());
        Logger2.log(message.toString());
        // Checked again so direct callers cannot start music without both flags.
        if (hasAcceptedAgreement()) {
            this.musicPlayer.fadeIn(0);
        }
    }
}
