package app.daily;

/**
 * Reads the month list from the repository. The view model constructor waits for this result, so
 * the read blocks construction.
 */
@ba.e_2(c = "com.melvanex.sudoku.kingdom.ui.screen.main.daily.DailyChallengeViewModel$getMonthsList$displayedDailyChallenges$1", f = "DailyChallengeViewModel.kt", l = {}, m = "invokeSuspend")
public final class DisplayedDailyChallengesCoroutine extends ba.j_2 implements ga.p_2 {
    public final DailyChallengeViewModel viewModel;

    public DisplayedDailyChallengesCoroutine(DailyChallengeViewModel dailyChallengeViewModel, z9.d_2<? super DisplayedDailyChallengesCoroutine> continuation) {
        super(2, (z9.d_2) continuation);
        this.viewModel = dailyChallengeViewModel;
    }

    @Override
    public final z9.d_2<w9.k_2> create(Object obj, z9.d_2<?> continuation) {
        return (z9.d_2<w9.k_2>) (z9.d_2) new DisplayedDailyChallengesCoroutine(this.viewModel, (z9.d_2) continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((DisplayedDailyChallengesCoroutine) create(coroutineScope, (z9.d_2) continuation)).invokeSuspend(w9.k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        t3.v0.I(obj);
        // Any repository exception propagates out to the constructor, which rethrows it unchanged.
        return this.viewModel.repository.getMonths();
    }
}
