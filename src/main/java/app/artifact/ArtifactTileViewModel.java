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

import util.CalendarUtils;

/**
 * View model for one month's artifact tile. It loads the image index and title for yearMonth once,
 * in the constructor.
 */
public final class ArtifactTileViewModel extends AndroidViewModel {
    public final ChallengeRepository itemDao;

    public final DailyChallengeRepository artifactDao;

    public final Calendar yearMonth;

    public final int currentImageIndex;

    public final String title;

    public ArtifactTileViewModel(Application application, Calendar yearMonth) {
        super(application);
        this.yearMonth = yearMonth;
        this.artifactDao = new DailyChallengeRepository(AppDatabase.Companion.getInstance(application).getPuzzleDao());
        this.itemDao = new ChallengeRepository(AppDatabase.Companion.getInstance(application).getChallengeDao());
        // The constructor waits for each coroutine's result before it continues, so building the
        // model costs two database reads.
        this.currentImageIndex = ((Number) vc.f_2.d(vc.l0_2.b, new CurrentImageIndexCoroutine(null))).intValue();
        // If no stored month matches yearMonth, this throws NoSuchElementException and
        // construction of the model fails.
        this.title = (String) vc.f_2.d(vc.l0_2.b, new TitleCoroutine(null));
        
        // Building this model turns the daily-challenge tip flag off by writing false under its
        // preference key. apply() saves that change asynchronously.
        if (new GamePrefs(application).needsDailyChallengeTip()) {
            SharedPreferences.Editor editor = new GamePrefs(application).prefs.sharedPreferences.edit();
            editor.putBoolean("need_to_show_daily_challenge_tool_tips", false);
            editor.apply();
        }
    }

    @ba.e_2(c = "com.melvanex.sudoku.kingdom.ui.screen.artifact.ArtifactTileViewModel$currentImageIndex$1", f = "ArtifactTileViewModel.kt", l = {}, m = "invokeSuspend")
    private final class CurrentImageIndexCoroutine extends ba.j_2 implements ga.p_2 {
        public CurrentImageIndexCoroutine(z9.d_2<? super CurrentImageIndexCoroutine> continuation) {
            super(2, (z9.d_2) continuation);
        }

        @Override
        public final z9.d_2<w9.k_2> create(Object object, z9.d_2<?> continuation) {
            return (z9.d_2<w9.k_2>) (z9.d_2) new CurrentImageIndexCoroutine((z9.d_2) continuation);
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            return ((CurrentImageIndexCoroutine) (z9.d_2) create(p1, (z9.d_2) p2)).invokeSuspend(w9.k_2.a);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            t3.v0.I(result);
            DailyChallengeRepository dailyChallengeRepository = artifactDao;
            int year;
                                
            year = CalendarUtils.getYear(yearMonth);
            int month;
                                
            month = CalendarUtils.getMonth(yearMonth);
            return new Integer(dailyChallengeRepository.dao.getImageIndex(year, month));
        }
    }

    @ba.e_2(c = "com.melvanex.sudoku.kingdom.ui.screen.artifact.ArtifactTileViewModel$title$1", f = "ArtifactTileViewModel.kt", l = {}, m = "invokeSuspend")
    private final class TitleCoroutine extends ba.j_2 implements ga.p_2 {
        public TitleCoroutine(z9.d_2<? super TitleCoroutine> continuation) {
            super(2, (z9.d_2) continuation);
        }

        @Override
        public final z9.d_2<w9.k_2> create(Object object, z9.d_2<?> continuation) {
            return (z9.d_2<w9.k_2>) (z9.d_2) new TitleCoroutine((z9.d_2) continuation);
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            return ((TitleCoroutine) (z9.d_2) create(p1, (z9.d_2) p2)).invokeSuspend(w9.k_2.a);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            t3.v0.I(result);
            Iterable months = itemDao.getAll();
            
            Iterator iterator = months.iterator();
            
            while (iterator.hasNext()) {
                DailyChallengeMonth element = (DailyChallengeMonth) iterator.next();
                DailyChallengeMonth candidate = element;
                
                int year;
                                
                year = CalendarUtils.getYear(yearMonth);
                if (candidate.year == year) {
                    int month;
                                        
                    month = CalendarUtils.getMonth(yearMonth);
                    if (candidate.month == month) {
                        return candidate.getTitle(getApplication());
                    }
                }
            }
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
    }
}
