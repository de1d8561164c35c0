package app.popup.menu;

import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;

import functions.l_2;

import ha.j_2;

import w9.k_2;

import y1.c_2;

public final class ChangeToggleHandler extends j_2 implements l_2 {
    public final ToolbarPopup owner;

    public ChangeToggleHandler(ToolbarPopup toolbarPopup) {
        super(1);
        this.owner = toolbarPopup;
    }

    @Override
    public Object invoke(Object obj) {
        c_2.k((SoundEffectButton) obj, "it");
        ToolbarPopup.dispatchAction(this.owner, ToolbarPopup.MenuItem.CHANGE);
        return k_2.a;
    }
}
