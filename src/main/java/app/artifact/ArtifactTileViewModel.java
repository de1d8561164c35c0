/*
 * View model for one month's tile screen. It opens both repositories from the shared database,
 * then, while it is being constructed, blocks on the IO dispatcher to load the highest acquired
 * image index and the month's title for yearMonth. Both values are final and stay fixed for the
 * model's lifetime. Construction also clears the daily-challenge tip flag in preferences when that
 * flag is still set.
 */
package app.artifact;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;

import com.melvanex.sudoku.kingdom.database.AppDatabase;

import app.database.entity.DailyChallengeMonth;
import app.progress.GamePrefs;

import java.util.Calendar;
import java.util.Iterator;
import java.util.NoSuchElementException;

import puzzle.repository.ChallengeRepository;
import puzzle.repository.DailyChallengeRepository;

import calendar.CalendarUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class ArtifactTileViewModel extends AndroidViewModel {
    /**
     * Repository over the challenge DAO; TitleCoroutine searches its list of months.
     */
    public final ChallengeRepository itemDao;

    /**
     * Repository over the puzzle DAO; CurrentImageIndexCoroutine calls its DAO's
     * maxAcquiredImageIndex.
     */
    public final DailyChallengeRepository artifactDao;

    /**
     * Selects the month; both coroutines read its year and month through CalendarUtils.
     */
    public final Calendar yearMonth;

    public final int currentImageIndex;

    public final String title;

    public ArtifactTileViewModel(Application application, Calendar yearMonth) {
        super(application);
        this.yearMonth = yearMonth;
        // The repositories are assigned before the blocking loads below, because both coroutines
        // read them.
        this.artifactDao = new DailyChallengeRepository(AppDatabase.Companion.getInstance(application).getPuzzleDao());
        this.itemDao = new ChallengeRepository(AppDatabase.Companion.getInstance(application).getChallengeDao());
        try {
        // runBlocking holds the calling thread until the IO work finishes, so the constructor
        // returns only after both queries. Interruption is rethrown as IllegalStateException, and
        // any query failure propagates out of the constructor.
        this.currentImageIndex = ((Number) BuildersKt.runBlocking(Dispatchers.getIO(), new CurrentImageIndexCoroutine(null))).intValue();
        // Runs after the image index query. If no stored month matches yearMonth, this throws
        // NoSuchElementException and no model is created.
        this.title = (String) BuildersKt.runBlocking(Dispatchers.getIO(), new TitleCoroutine(null));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        
        // The flag is cleared only while GamePrefs still reports the tip as needed. apply writes
        // to storage asynchronously, so the constructor does not wait for the write.
        if (new GamePrefs(application).needsDailyChallengeTip()) {
            SharedPreferences.Editor editor = new GamePrefs(application).prefs.sharedPreferences.edit();
            editor.putBoolean("need_to_show_daily_challenge_tool_tips", false);
            editor.apply();
        }
    }

    @DebugMetadata(c = "com.melvanex.sudoku.kingdom.ui.screen.artifact.ArtifactTileViewModel$currentImageIndex$1", f = "ArtifactTileViewModel.kt", l = {}, m = "invokeSuspend")
    private final class CurrentImageIndexCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public CurrentImageIndexCoroutine(Continuation<? super CurrentImageIndexCoroutine> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new CurrentImageIndexCoroutine((Continuation) continuation);
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            return ((CurrentImageIndexCoroutine) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows if the coroutine was resumed with a failure; otherwise the result argument
            // is not used.
            ResultKt.throwOnFailure(result);
            DailyChallengeRepository dailyChallengeRepository = artifactDao;
            int year;
                                
            year = CalendarUtils.year(yearMonth);
            int month;
                                
            month = CalendarUtils.month(yearMonth);
            // Queries with the numeric year and month taken from yearMonth, then boxes the int so
            // that runBlocking can return it as an object.
            return new Integer(dailyChallengeRepository.dao.maxAcquiredImageIndex(year, month));
        }
    }

    @DebugMetadata(c = "com.melvanex.sudoku.kingdom.ui.screen.artifact.ArtifactTileViewModel$title$1", f = "ArtifactTileViewModel.kt", l = {}, m = "invokeSuspend")
    private final class TitleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public TitleCoroutine(Continuation<? super TitleCoroutine> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new TitleCoroutine((Continuation) continuation);
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            return ((TitleCoroutine) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            // Linear search over every stored month. The first entry whose year and month both
            // equal those of yearMonth wins, so with duplicates the earliest one in list order is
            // used.
            Iterable months = itemDao.getAll();
            
            Iterator iterator = months.iterator();
            
            while (iterator.hasNext()) {
                DailyChallengeMonth element = (DailyChallengeMonth) iterator.next();
                DailyChallengeMonth candidate = element;
                
                int year;
                                
                year = CalendarUtils.year(yearMonth);
                if (candidate.year == year) {
                    int month;
                                        
                    month = CalendarUtils.month(yearMonth);
                    if (candidate.month == month) {
                        return candidate.getTitle(getApplication());
                    }
                }
            }
            // No month matched; this exception passes out through runBlocking and the constructor.
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
    }
}
