package app.helpcontent;

import functions.Function0;

import kotlinsupport.FunctionHolder;

import runtime.Unit;

public final class ToggleExpandAction extends FunctionHolder implements Function0 {
    @Override // functions.Function0
    public Object invoke() {
        HelpContentAdapter adapter = (HelpContentAdapter) receiver;
        // The flag flips before notifying, so getItemCount already returns the new count (2 or 1).
        boolean expanded = !adapter.expanded;
        adapter.expanded = expanded;
        if (expanded) {
            // The answer row sits at position 1. Row 0 is marked changed so its icon rotation
            // animates.
            adapter.notifyItemRangeInserted(1, 1);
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
