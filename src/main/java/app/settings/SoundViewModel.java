/*
 * Loads a fixed set of raw sound resources into a SoundPoolManager and plays them on request,
 * unless sound is off. The constructor reads the initial sound_enabled value from GamePrefs and
 * loads every resource in soundIds order. It then registers a SettingsChangeListener of kind 0,
 * which keeps soundEnabled in step with the preference. playSound maps a resource id to its
 * position in soundIds and plays the pool sound loaded at that same position. onCleared
 * unregisters the listener and releases the pool.
 */
package app.settings;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;

import app.progress.GamePrefs;

import logging.Logger2;

import audio.SoundPoolManager;

import com.melvanex.sudoku.kingdom.R;
import com.melvanex.sudoku.kingdom.SudokuApplication;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class SoundViewModel extends AndroidViewModel {
    public static SoundViewModel INSTANCE;
    public final GamePrefs preferences;
    public final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
    public final SoundPoolManager soundPool;
    public final List<Integer> soundIds;
    public boolean soundEnabled;

    public SoundViewModel(Application application) {
        super(application);
        Context applicationContext = application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
        GamePrefs gamePrefs = new GamePrefs(applicationContext);
        this.preferences = gamePrefs;
        SudokuApplication application2 = SudokuApplication.Companion.getApplication();
        this.soundPool = new SoundPoolManager(application2);
        // List order matters: position i here must match position i in loadedSounds. For an id
        // listed more than once, indexOf picks the first position.
        this.soundIds = CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.raw.click), Integer.valueOf(R.raw.bonus_one), Integer.valueOf(R.raw.increase_life), Integer.valueOf(R.raw.point), Integer.valueOf(R.raw.number_change), Integer.valueOf(R.raw.stage_appear), Integer.valueOf(R.raw.sfx_block_filled), Integer.valueOf(R.raw.validation_hint), Integer.valueOf(R.raw.sfx_artifact_acquire), Integer.valueOf(R.raw.jingle), Integer.valueOf(R.raw.magic_two), Integer.valueOf(R.raw.poly_switch_long), Integer.valueOf(R.raw.clock), Integer.valueOf(R.raw.sfx_clue_card), Integer.valueOf(R.raw.puzzle_finish), Integer.valueOf(R.raw.pop_four), Integer.valueOf(R.raw.open_one), Integer.valueOf(R.raw.magic_twelve), Integer.valueOf(R.raw.native_button), Integer.valueOf(R.raw.open_tile), Integer.valueOf(R.raw.open_tile), Integer.valueOf(R.raw.fireworks_1), Integer.valueOf(R.raw.fireworks_2), Integer.valueOf(R.raw.fireworks_3), Integer.valueOf(R.raw.fireworks_4), Integer.valueOf(R.raw.sfx_artifact_complete), Integer.valueOf(R.raw.column_change), Integer.valueOf(R.raw.pemp5_000118), Integer.valueOf(R.raw.level_up), Integer.valueOf(R.raw.puzzle_flyaway_success), R.raw.sfx_inapp_popup_open, R.raw.smoke, R.raw.sound_music1, R.raw.sound_tab, R.raw.thumb_flyaway_finish, R.raw.thumb_flyaway_start});
        this.preferenceListener = new SettingsChangeListener(this, 0);
        // Read before the listener is registered; from then on only the listener updates this
        // flag.
        this.soundEnabled = gamePrefs.isSoundEnabled();
        SoundPoolManager soundPoolManager = this.soundPool;
        Objects.requireNonNull(soundPoolManager);
        // Clearing first restarts indices at 0, keeping loadedSounds aligned position by position
        // with soundIds.
        soundPoolManager.loadedSounds.clear();
        Iterator<Integer> it = this.soundIds.iterator();
        while (it.hasNext()) {
            int intValue = ((Number) it.next()).intValue();
            // SoundPool.load returns the pool's own sound id, which differs from the resource id;
            // 0 is the load priority argument.
            int load = soundPoolManager.soundPool.load(soundPoolManager.context, intValue, 0);
            soundPoolManager.loadedSounds.add(Integer.valueOf(load));
        }
        Logger2.log("sound files are prepared.");
        // Registered last, once the flag and the loaded sounds are ready.
        gamePrefs.registerListener(this.preferenceListener);
    }

    /** The instance form of playSound. */
    public final void playSound(int i) {
        playSound(this, i);
    }

    /**
     * Static form of playSound, taking the view model explicitly.
     */
    public static final void playSound(SoundViewModel soundViewModel, int i) {
        if (soundViewModel.soundEnabled) {
            SudokuApplication.Companion companion = SudokuApplication.Companion;
            SudokuApplication sudokuApplication = SudokuApplication.Companion.getApplication();
            boolean z = false;
            // A null application leaves z false, so the sound is not suppressed on that account.
            if (sudokuApplication != null && sudokuApplication.getActivityTracker().getAppStatus() == 1) {
                z = true;
            }
            if (z) {
                return;
            }
            // For example, R.raw.point sits at index 3, so the pool sound at loadedSounds index 3
            // is played; an unlisted id gives -1 and plays nothing.
            int indexOf = soundViewModel.soundIds.indexOf(Integer.valueOf(i));
            SoundPoolManager soundPoolManager = soundViewModel.soundPool;
            Objects.requireNonNull(soundPoolManager);
            if (indexOf >= 0 && indexOf < soundPoolManager.loadedSounds.size()) {
                // Plays at full left and right volume, priority 0, with no loop and normal rate.
                soundPoolManager.soundPool.play(((Number) soundPoolManager.loadedSounds.get(indexOf)).intValue(), 1.0f, 1.0f, 0, 0, 1.0f);
            }
            // Logged even when nothing was played, so -1 shows up for unknown ids.
            Logger2.log("index:" + indexOf);
        }
    }

    @Override // androidx.lifecycle.AndroidViewModel, androidx.lifecycle.ViewModel
    public void onCleared() {
        // Unregistering first keeps preference changes from reaching this view model once it is
        // cleared.
        this.preferences.unregisterListener(this.preferenceListener);
        this.soundPool.soundPool.release();
        super.onCleared();
    }
}
