/*
 * Click callback for one toolbar popup menu button: invoked with the clicked SoundEffectButton, it
 * forwards the MUSIC item to its ToolbarPopup's dispatchAction and returns Unit.
 */
package app.popup.menu;

import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class MusicToggleHandler extends Lambda implements Function1 {
    public final ToolbarPopup owner;

    public MusicToggleHandler(ToolbarPopup toolbarPopup) {
        super(1);
        this.owner = toolbarPopup;
    }

    @Override
    public Object invoke(Object obj) {
        // An argument of another type fails the cast, and null throws.
        Intrinsics.checkNotNullParameter((SoundEffectButton) obj, "it");
        ToolbarPopup.dispatchAction(this.owner, ToolbarPopup.MenuItem.MUSIC);
        return Unit.INSTANCE;
    }
}
