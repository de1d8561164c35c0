package app.artifact;

import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;

/**
 * Button click handler. It reads the owner's dayIndex at click time, not at construction. When no
 * listener is set, a click does nothing.
 */
public final class SoundEffectButtonClickHandler extends ha.j_2 implements ga.l_2<SoundEffectButton, w9.k_2> {
    public final ArtifactTileView2 owner;

    public SoundEffectButtonClickHandler(ArtifactTileView2 owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public w9.k_2 invoke(SoundEffectButton it) {
        y1.c_2.k(it, "it");
        ga.l_2<Integer, w9.k_2> onItemClick = owner.getOnItemClick();
        if (onItemClick != null) {
            onItemClick.invoke(Integer.valueOf(this.owner.dayIndex));
        }
        return w9.k_2.a;
    }
}
