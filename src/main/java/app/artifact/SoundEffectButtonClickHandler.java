/*
 * Click handler for a tile's button that forwards the owning ArtifactTileView2's dayIndex to that
 * view's item-click callback.
 */
package app.artifact;

import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SoundEffectButtonClickHandler extends Lambda<Unit> implements Function1<SoundEffectButton, Unit> {
    public final ArtifactTileView2 owner;

    public SoundEffectButtonClickHandler(ArtifactTileView2 owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(SoundEffectButton it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Looked up on each click, so a callback set after construction is used; when none is set,
        // the click is ignored.
        Function1<Integer, Unit> onItemClick = owner.getOnItemClick();
        if (onItemClick != null) {
            onItemClick.invoke(Integer.valueOf(this.owner.dayIndex));
        }
        return Unit.INSTANCE;
    }
}
