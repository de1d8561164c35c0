package grade.animation;

import androidx.annotation.NonNull;

import com.melvanex.sudoku.kingdom.ui.screen.grade.GradeIconTileDialogFragment;

import ad.p_2;
import functions.a_2;
import ha.j_2;
import vc.f_2;
import w9.k_2;

public final class GradeDialogAttachLambda extends j_2 implements a_2 {
    public final GradeIconTileDialogFragment fragment;

    public GradeDialogAttachLambda(GradeIconTileDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    @NonNull
    public Object invoke() {
        // Starts GradeDialogCoroutineBlock for this fragment through f_2.c, then returns k_2.a as
        // the unit result.
        f_2.c(y1.c_2.b(p_2.a), null, 0, new GradeDialogCoroutineBlock(fragment, null), 3, null);
        return k_2.a;
    }
}
