package app.artifact;

import com.melvanex.sudoku.kingdom.ui.screen.artifact.ArtifactTileDialogFragment;

/**
 * No-argument callback. It passes a new OpenItemDelayCoroutine for the fragment to vc.f_2.c, then
 * returns.
 */
public final class FragmentLaunchAction extends ha.j_2 implements ga.a_2<w9.k_2> {
    public final ArtifactTileDialogFragment fragment;

    public FragmentLaunchAction(ArtifactTileDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public w9.k_2 invoke() {
        vc.y_2 dispatcher = vc.l0_2.a;
        vc.f_2.c(y1.c_2.b(ad.p_2.a), null, 0, new OpenItemDelayCoroutine(fragment, null), 3, null);
        return w9.k_2.a;
    }
}
