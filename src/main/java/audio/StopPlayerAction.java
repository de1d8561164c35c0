/*
 * A no-argument Kotlin function that stops and releases the owner's MediaPlayer and then nulls the
 * field. FadePlayer uses that field without null checks, so the action must run only after the
 * player is done with.
 */
package audio;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class StopPlayerAction extends Lambda implements Function0 {
    public final FadePlayer owner;

    public StopPlayerAction(FadePlayer fadePlayer) {
        super(0);
        this.owner = fadePlayer;
    }

    @Override
    public Object invoke() {
        this.owner.mediaPlayer.stop();
        this.owner.mediaPlayer.release();
        this.owner.mediaPlayer = null;
        return Unit.INSTANCE;
    }
}
