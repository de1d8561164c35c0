package app.artifact;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;

import app.database.entity.DailyChallengeMonth;
import app.progress.GamePrefs;
import base.Unit;
import channel.SuspendLambda;
import com.melvanex.sudoku.kingdom.database.AppDatabase;
import continuations.Continuation2;
import coroutines.BuildersKt;
import coroutines.Dispatchers;
import functions.Function2;
import puzzle.repository.ChallengeRepository;
import results.ResultKt;

import java.util.List;

public final class GalleryViewModel extends AndroidViewModel {
    public final ChallengeRepository repository;
    public final List<DailyChallengeMonth> displayedDailyChallenges;

    public GalleryViewModel(final Application application) {
        super(application);
        GamePrefs prefs = new GamePrefs(application);
        this.repository = new ChallengeRepository(AppDatabase.Companion.getInstance(application).getChallengeDao());
        this.displayedDailyChallenges = (List) BuildersKt.runBlocking(Dispatchers.IO, new DisplayedChallengesLoader(this, null));
        SharedPreferences.Editor editor = prefs.store.preferences.edit();
        editor.putBoolean("need_to_show_gallery_tool_tips", false);
        editor.apply();
    }

    public static final class DisplayedChallengesLoader extends SuspendLambda implements Function2 {
        public final GalleryViewModel viewModel;

        @Override
        public final Object invoke(Object p1, Object p2) {
            DisplayedChallengesLoader loader = new DisplayedChallengesLoader(this.viewModel, (Continuation2<? super DisplayedChallengesLoader>) p2);
            return loader.invokeSuspend(Unit.INSTANCE);
        }

        public DisplayedChallengesLoader(GalleryViewModel viewModel, Continuation2<? super DisplayedChallengesLoader> completion) {
            super(2, completion);
            this.viewModel = viewModel;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            return this.viewModel.repository.getChallenges();
        }

        @Override
        public final Continuation2<Unit> create(Object value, Continuation2<?> completion) {
            return (Continuation2<Unit>) (Continuation2) new DisplayedChallengesLoader(this.viewModel, (Continuation2<? super DisplayedChallengesLoader>) completion);
        }
    }
}
