/*
 * Kotlin function reference that toggles the expanded state of the HelpContentAdapter passed in as
 * its receiver.
 */
package app.helpcontent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

public final class ToggleExpandAction extends FunctionReferenceImpl implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        HelpContentAdapter adapter = (HelpContentAdapter) receiver;
        // The flag is written before notifying, so getItemCount already returns the new count (2
        // after expanding, 1 after collapsing).
        boolean expanded = !adapter.expanded;
        adapter.expanded = expanded;
        if (expanded) {
            adapter.notifyItemRangeInserted(1, 1);
            // Rebinding row 0 applies the new icon rotation, which RotationItemAnimator then
            // animates.
            adapter.notifyItemChanged(0);
        } else {
            adapter.notifyItemRangeRemoved(1, 1);
            adapter.notifyItemChanged(0);
        }
        return Unit.INSTANCE;
    }

    public ToggleExpandAction(Object obj) {
        super(0, obj, HelpContentAdapter.class, "toggleItemExpanded", "toggleItemExpanded()V", 0);
    }
}
