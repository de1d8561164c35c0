/*
 * Zero-argument callback that opens a puzzle by passing its stored id, owning fragment and list
 * position to HomeFragment.navigateToPuzzle. FindAndAnimateFunction hands it to runBeforePuzzle,
 * so navigation comes after that step.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdapterUpdateFunction extends Lambda<Unit> implements Function0<Unit> {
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
    public Unit invoke() {
        HomeFragment.navigateToPuzzle(this.puzzleId, this.owner, this.position);
        return Unit.INSTANCE;
    }
}
