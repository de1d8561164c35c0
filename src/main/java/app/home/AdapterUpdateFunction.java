package app.home;

import common.Unit;
import functions.Function0;
import runtime.Lambda;

public final class AdapterUpdateFunction extends Lambda implements Function0 {
    public final Integer puzzleId;
    public final HomeFragment owner;
    public final int position;

    public AdapterUpdateFunction(Integer num, HomeFragment homeFragment, int i) {
        super(0);
        this.puzzleId = num;
        this.owner = homeFragment;
        this.position = i;
    }

    @Override
    public Object invoke() {
        // Deferred navigation handed to runBeforePuzzle. puzzleId may be null and position is
        // fixed at creation.
        HomeFragment.navigateToPuzzle(this.puzzleId, this.owner, this.position);
        return Unit.INSTANCE;
    }
}
