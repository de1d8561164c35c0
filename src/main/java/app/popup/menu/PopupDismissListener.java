package app.popup.menu;

import android.widget.PopupWindow;

import y1.c_2;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final ToolbarPopup owner;

    public PopupDismissListener(ToolbarPopup toolbarPopup) {
        this.owner = toolbarPopup;
    }

    @Override
    public final void onDismiss() {
        ToolbarPopup this$0 = this.owner;
        c_2.k(this$0, "this$0");

        ToolbarPopup.Listener listener = this$0.callback;
        if (listener != null) {
            listener.onClosed(false);
        }
    }
}
