/*
 * Saved state for a suspended startCompletionAnimation$startCrownAnimation call: L$0 to L$2 and
 * J$0 keep values across the suspension, result holds the resumed value and label holds the resume
 * point.
 */
package app.home;

import com.melvanex.sudoku.kingdom.ui.screen.main.home.HomePuzzleItemView;

import channel.ContinuationImpl;
import channel.DebugMetadata;
import continuation.Continuation;

@DebugMetadata(c = "com.melvanex.sudoku.kingdom.ui.screen.main.home.HomePuzzleItemView", f = "HomePuzzleItemView.kt", l = {129}, m = "startCompletionAnimation$startCrownAnimation")
public final class StartCrownAnimationContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public long J$0;
    public Object result;
    public int label;

    public StartCrownAnimationContinuation(Continuation<? super StartCrownAnimationContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All three arguments are null here because, with the sign bit of label set, the function
        // resumes from this object's saved fields.
        return HomePuzzleItemView.startCompletionAnimation$startCrownAnimation(null, null, null, this);
    }
}
