/*
 * ViewModel for the daily challenge screen. During construction it loads the stored challenge
 * months from ChallengeRepository and turns each year and month into a Calendar kept in
 * displayedCalendars. It also exposes, as LiveData, whether the gallery tooltip should show. A
 * kind-0 SettingsChangeListener keeps that LiveData in step with GamePrefs; it is registered at
 * the end of the constructor and unregistered in onCleared.
 */
package app.daily;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.melvanex.sudoku.kingdom.database.AppDatabase;

import calendar.CalendarUtils;
import app.database.entity.DailyChallengeMonth;
import app.progress.GamePrefs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import puzzle.repository.ChallengeRepository;

public final class DailyChallengeViewModel extends AndroidViewModel {

    public final ChallengeRepository repository;
    public final GamePrefs preferenceStore;
    public final MutableLiveData<Boolean> showTooltipsLive;
    public final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
    public final List<Calendar> displayedCalendars = new ArrayList<>();
    /**
     * The same object as showTooltipsLive.
     */
    public final MutableLiveData<Boolean> showTooltips;

    public DailyChallengeViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.repository = new ChallengeRepository(AppDatabase.Companion.getInstance(application).getChallengeDao());
        this.preferenceStore = new GamePrefs(application);
        this.showTooltipsLive = new MutableLiveData<>(preferenceStore.needsGalleryTip());
        this.preferenceListener = new SettingsChangeListener(this, 0);
        this.showTooltips = this.showTooltipsLive;

        List<DailyChallengeMonth> displayedDailyChallenges;
        try {
            // Blocks the constructing thread until the query finishes on the IO dispatcher, so the
            // month list is complete before the constructor returns. Any failure propagates
            // unchanged through rethrow.
            displayedDailyChallenges = (List<DailyChallengeMonth>) BuildersKt.runBlocking(Dispatchers.getIO(), new DisplayedDailyChallengesCoroutine(this, null));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

        ArrayList<Calendar> dailyChallengeMonths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(displayedDailyChallenges, 10));

        for (DailyChallengeMonth month : displayedDailyChallenges) {
          // Each Calendar starts from Calendar.getInstance(), and setYearMonth then applies the
          // stored year and month.
          Calendar calendar = Calendar.getInstance();
          Intrinsics.checkNotNullExpressionValue(calendar, "");
          CalendarUtils.setYearMonth(calendar, month.year, month.month);
          dailyChallengeMonths.add(calendar);
        }

        this.displayedCalendars.addAll(CollectionsKt.toList(dailyChallengeMonths));
        preferenceStore.registerListener(this.preferenceListener);
    }

    /**
     * Returns a separate list, so changes made to the result do not reach displayedCalendars.
     */
    public final List<Calendar> getCalendars() {
        return CollectionsKt.toList(this.displayedCalendars);
    }

    @Override
    public void onCleared() {
        this.preferenceStore.unregisterListener(this.preferenceListener);
        super.onCleared();
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
