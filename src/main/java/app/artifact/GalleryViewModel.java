/*
 * Loads the daily challenge months once, when the view model is constructed, by blocking the
 * calling thread until the repository returns them on the IO dispatcher. The loaded list is then
 * fixed for the view model's lifetime. Construction also sets the gallery tooltip flag to false in
 * shared preferences.
 */
package app.artifact;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;

import app.database.entity.DailyChallengeMonth;
import app.progress.GamePrefs;
import com.melvanex.sudoku.kingdom.database.AppDatabase;
import puzzle.repository.ChallengeRepository;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class GalleryViewModel extends AndroidViewModel {
    public final ChallengeRepository repository;
    public final List<DailyChallengeMonth> displayedDailyChallenges;

    public GalleryViewModel(final Application application) {
        super(application);
        GamePrefs prefs = new GamePrefs(application);
        this.repository = new ChallengeRepository(AppDatabase.Companion.getInstance(application).getChallengeDao());
        try {
            // runBlocking waits for DisplayedChallengesLoader to finish; an interruption while
            // waiting is rethrown as IllegalStateException, so construction fails.
            this.displayedDailyChallenges = (List) BuildersKt.runBlocking(Dispatchers.getIO(), new DisplayedChallengesLoader(this, null));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        SharedPreferences.Editor editor = prefs.prefs.sharedPreferences.edit();
        editor.putBoolean("need_to_show_gallery_tool_tips", false);
        // apply writes the flag asynchronously, so the constructor does not wait for disk.
        editor.apply();
    }

    public static final class DisplayedChallengesLoader extends SuspendLambda implements Function2<Object, Object, Object> {
        public final GalleryViewModel viewModel;

        @Override
        public final Object invoke(Object p1, Object p2) {
            // Each invoke builds a fresh loader bound to the given continuation and runs its body
            // directly.
            DisplayedChallengesLoader loader = new DisplayedChallengesLoader(this.viewModel, (Continuation<? super DisplayedChallengesLoader>) p2);
            return loader.invokeSuspend(Unit.INSTANCE);
        }

        public DisplayedChallengesLoader(GalleryViewModel viewModel, Continuation<? super DisplayedChallengesLoader> completion) {
            super(2, (Continuation) completion);
            this.viewModel = viewModel;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows if the resumed result carries a failure, before the repository is queried.
            ResultKt.throwOnFailure(result);
            return this.viewModel.repository.getChallenges();
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new DisplayedChallengesLoader(this.viewModel, (Continuation<? super DisplayedChallengesLoader>) completion);
        }
    }
}
