package app.puzzle;

/**
 * Sets isGameOver to true. The body never suspends and changes no other state.
 */
@ba.e_2(c = "com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleViewModel$selectCell$1", f = "PuzzleViewModel.kt", l = {}, m = "invokeSuspend")
public final class SelectCellCoroutine extends ba.j_2 implements ga.p_2 {
    public final /* synthetic */ PuzzleViewModel this$0;

    public SelectCellCoroutine(PuzzleViewModel puzzleViewModel, z9.d_2<? super SelectCellCoroutine> continuation) {
        super(2, (z9.d_2) continuation);
        this.this$0 = puzzleViewModel;
    }

    @Override
    public final z9.d_2<w9.k_2> create(Object obj, z9.d_2<?> continuation) {
        return (z9.d_2<w9.k_2>) (z9.d_2) new SelectCellCoroutine(this.this$0, (z9.d_2) continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        return ((SelectCellCoroutine) create(obj, (z9.d_2<?>) continuation)).invokeSuspend(w9.k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        t3.v0.I(obj);
        this.this$0.isGameOver.setValue(Boolean.TRUE);
        return w9.k_2.a;
    }
}
