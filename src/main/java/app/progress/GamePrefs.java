/*
 * Gives named, typed access to the game's stored settings and progress through one PrefsStore that
 * every instance shares. Most values go through PrefsStore's int and boolean helpers, while the
 * hint timestamp and the upcoming-stage list use its SharedPreferences directly. getAheadStages
 * fills the upcoming-stage list lazily. If nothing usable is stored, it draws puzzles for the next
 * three stages with StageSelector and saves them through saveAheadStages, so the stored text and
 * StageSelector.StagePuzzle's string form must agree.
 */
package app.progress;

import android.content.Context;
import android.content.SharedPreferences;

import c7.PrefsStore;

import com.melvanex.sudoku.kingdom.database.PuzzleLevel;
import com.melvanex.sudoku.kingdom.database.PuzzleType;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/** Typed getters/setters for game-specific [PrefsStore] keys. */
public final class GamePrefs {

    public final PrefsStore prefs;

    public GamePrefs(Context context) {
        PrefsStore.Companion companion = PrefsStore.Companion;
        PrefsStore store = PrefsStore.instance;
        // Double-checked creation: the unlocked read avoids locking once the store exists, and the
        // second read under the lock keeps two threads from each building one. Only the context of
        // the first caller to get this far builds the store, and later contexts are ignored.
        if (store == null) {
            synchronized (companion) {
                store = PrefsStore.instance;
                if (store == null) {
                    store = new PrefsStore(context);
                    PrefsStore.instance = store;
                }
            }
        }
        this.prefs = store;
    }

    public int getCurrentPuzzleId() { return prefs.getInt("current_puzzle_id", 1); }
    public void setCurrentPuzzleId(int id) { prefs.putInt("current_puzzle_id", id); }

    public int getFreeHintCount() { return prefs.getInt("free_hint_count", 0); }
    public void setFreeHintCount(int count) { prefs.putInt("free_hint_count", count); }

    /**
     * No setter exists here, because HintAllowance writes this key through the same
     * SharedPreferences editor. A result of 0 means no grant has been recorded yet, since 0 is the
     * default for a missing key.
     */
    public long getFreeHintTimestamp() { return prefs.sharedPreferences.getLong("free_hint_added_timestamp", 0L); }

    public int getMainResumeCount() { return prefs.getInt("main_resume_count", 0); }
    public void setMainResumeCount(int count) { prefs.putInt("main_resume_count", count); }

    /**
     * Defaults differ: the gallery tip counts as needed until stored false, while the grade and
     * daily challenge tips count as not needed until stored true.
     */
    public boolean needsGalleryTip() { return prefs.getBoolean("need_to_show_gallery_tool_tips", true); }
    public boolean needsGradeTip() { return prefs.getBoolean("need_to_show_home_grade_tool_tips", false); }
    public boolean needsDailyChallengeTip() { return prefs.getBoolean("need_to_show_daily_challenge_tool_tips", false); }

    public boolean isAutoRemoveMemo() { return prefs.getBoolean("settings_auto_remove_memo", true); }
    public boolean isHighlightNumber() { return prefs.getBoolean("settings_highlight_number", true); }
    public boolean isHighlightArea() { return prefs.getBoolean("settings_highlight_area", true); }
    public boolean isSoundEnabled() { return prefs.getBoolean("sound_enabled", true); }
    public boolean isMusicEnabled() { return prefs.getBoolean("music_enabled", true); }
    public boolean isAnimationEnabled() { return prefs.getBoolean("settings_enable_animation", true); }
    public boolean isLifeModeEnabled() { return prefs.getBoolean("settings_enable_life_mode", true); }
    public boolean isDebugMode() { return prefs.getBoolean("debug_mode", false); }

    public int getCurrentStage() { return prefs.getInt("current_stage", 1); }

    /** How far the first-run guidance has got; 0 until a step is reached. */
    public int getOnboardingStep() { return prefs.getInt("onboarding_step", 0); }
    public void setOnboardingStep(int step) { prefs.putInt("onboarding_step", step); }

    public List<StageSelector.StagePuzzle> getAheadStages() {
        // A missing key becomes "", so the blank check below covers both a missing and an empty
        // value.
        String str = prefs.sharedPreferences.getString("ahead_stage_levels", null);
        if (str == null) {
            str = "";
        }
        // Any non-blank text is parsed entry by entry. An entry with no ':' splits into one piece,
        // which first and last both return, so that piece serves as both the type text and the
        // level text.
        if (!str.isEmpty() && !StringsKt.isBlank(str)) {
            Iterable parts = StringsKt.split(str, new String[]{","}, false, 0);
            List<StageSelector.StagePuzzle> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
            for (String part : (Iterable<String>) parts) {
                // Each entry is "type:level"
                List pair = StringsKt.split(part, new String[]{":"}, false, 0);
                list.add(new StageSelector.StagePuzzle(
                        PuzzleType.Companion.fromTypeText((String) CollectionsKt.first(pair)),
                        PuzzleLevel.Companion.fromLevelText((String) CollectionsKt.last(pair))));
            }
            return list;
        }
        // With nothing stored, puzzles are drawn for the next three stages. At current stage 7
        // these are stages 8, 9 and 10, where 10 is the fixed Cross Easy entry and the other two
        // are random. The selector's own stage plays no part, because puzzleForStage uses only its
        // argument.
        StageSelector selector = new StageSelector(getCurrentStage());
        List<StageSelector.StagePuzzle> list = new ArrayList<>();
        for (int i = 1; i < 4; i++) {
            list.add(selector.puzzleForStage(getCurrentStage() + i));
        }
        // Saving the draw makes later calls return the same three puzzles until the key is
        // rewritten, instead of drawing again.
        saveAheadStages(list);
        return list;
    }

    public void saveAheadStages(List<StageSelector.StagePuzzle> list) {
        // Entries are StagePuzzle.toString() texts ("type:level") joined by commas, the form
        // getAheadStages splits. An empty list is stored as "", which getAheadStages treats like a
        // missing key and refills.
        String str = CollectionsKt.joinToString(list, ",", "", "", -1, "...", puzzle -> puzzle.toString());
        SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
        editor.putString("ahead_stage_levels", str);
        editor.apply();
    }

    /**
     * The listener sees changes to any key in this SharedPreferences, including those
     * HintAllowance writes. Pass the same object to unregisterListener to stop it.
     */
    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
