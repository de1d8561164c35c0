/*
 * Forwards a popup window's dismissal to the owning ToolbarPopup's listener, if one is set,
 * reporting it as onClosed(false).
 */
package app.popup.menu;

import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final ToolbarPopup owner;

    public PopupDismissListener(ToolbarPopup toolbarPopup) {
        this.owner = toolbarPopup;
    }

    @Override
    public final void onDismiss() {
        ToolbarPopup this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        ToolbarPopup.Listener listener = this$0.callback;
        // A null callback makes the dismissal a no-op.
        if (listener != null) {
            listener.onClosed(false);
        }
    }
}
