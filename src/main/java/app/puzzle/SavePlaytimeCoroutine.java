package app.puzzle;

import puzzle.repository.PuzzleRepository;

/**
 * Stores the playtime for the view model's puzzle. The body has no suspension point, so the DAO
 * call runs whole on the launching dispatcher.
 */
@ba.e_2(c = "com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleViewModel$savePlaytime$1", f = "PuzzleViewModel.kt", l = {}, m = "invokeSuspend")
public final class SavePlaytimeCoroutine extends ba.j_2 implements ga.p_2 {
    public final /* synthetic */ PuzzleViewModel this$0;
    public final /* synthetic */ int $playtime;

    public SavePlaytimeCoroutine(PuzzleViewModel puzzleViewModel, int playtime, z9.d_2<? super SavePlaytimeCoroutine> continuation) {
        super(2, (z9.d_2) continuation);
        this.this$0 = puzzleViewModel;
        this.$playtime = playtime;
    }

    @Override
    public final z9.d_2<w9.k_2> create(Object obj, z9.d_2<?> continuation) {
        return (z9.d_2<w9.k_2>) (z9.d_2) new SavePlaytimeCoroutine(this.this$0, this.$playtime, (z9.d_2) continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        return ((SavePlaytimeCoroutine) create(obj, (z9.d_2<?>) continuation)).invokeSuspend(w9.k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        t3.v0.I(obj);
        PuzzleRepository puzzleRepository = this.this$0.puzzleRepository;
        // puzzleId is read from the view model when this runs, while playtime was fixed when the
        // coroutine was built.
        int puzzleId = this.this$0.puzzleId;
        int playtime = this.$playtime;
        puzzleRepository.dao.updatePlaytime(puzzleId, playtime);
        return w9.k_2.a;
    }
}
