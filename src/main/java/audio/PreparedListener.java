/*
 * Marks the owning FadePlayer as prepared when its MediaPlayer finishes preparing. It then starts
 * any fade-in that fadeIn deferred because the player was not ready.
 */
package audio;

import android.media.MediaPlayer;

import logging.Logger2;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final FadePlayer owner;

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        FadePlayer owner = this.owner;
        Logger2.log("current player is prepared.");
        owner.prepared = true;
        // Starts the playback that was requested before the player was ready.
        if (owner.playPending) {
            owner.fadeIn(0);
            // The flag is cleared after fadeIn returns; with prepared now true, fadeIn does not
            // set it again.
            owner.playPending = false;
        }
    }

    public PreparedListener(FadePlayer fadePlayer) {
        this.owner = fadePlayer;
    }
}
