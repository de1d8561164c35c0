/*
 * Plays one looping sound resource and fades it in or out on a daemon timer. A fade-in starts
 * playback silent, and a fade-out ends by pausing. Each fade moves the volume 0.2 every 60 ms.
 * Only one fade runs at a time: a request made during a fade sets a pending flag, and the running
 * fade starts the opposite fade when it finishes. The prepared flag and PreparedListener defer a
 * fade-in until the player is ready.
 */
package audio;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import logging.Logger2;

public final class FadePlayer {
    /**
     * Set when a fade starts and set back to null when it completes; a non-null value is what
     * marks a fade as running.
     */
    public Timer fadeTimer;
    /**
     * Set by a fade-in requested during another fade; the finishing fade-out then fades in from
     * position 0.
     */
    public boolean fadeInPending;
    /**
     * Set by a fade-out requested during a fade-in; the finishing fade-in runs it without a
     * callback.
     */
    public boolean fadeOutPending;
    public MediaPlayer mediaPlayer;
    /**
     * Set when a fade-in arrives before the player is prepared; PreparedListener consumes it.
     */
    public boolean playPending;
    public boolean prepared;
    /**
     * Current fade volume, from 0 to 1, applied to both channels; the timer thread changes it.
     */
    public float volume;

    /**
     * i is the raw resource id passed to MediaPlayer.create.
     */
    public FadePlayer(Context context, int i) {
        this.mediaPlayer = MediaPlayer.create(context, i);
        // create() returns a player that is already prepared, so the listener below only hears of
        // later preparations.
        this.prepared = true;
        this.mediaPlayer.setOnPreparedListener(new PreparedListener(this));
        this.mediaPlayer.setLooping(true);
    }

    /**
     * i is the seek position in milliseconds. The call returns early if already playing with no
     * fade running, if a fade is running (queued) or if not prepared (deferred).
     */
    public final void fadeIn(int i) {
        if (this.mediaPlayer.isPlaying() && this.fadeTimer == null) {
            Logger2.log("music is playing.");
            return;
        }
        if (this.fadeTimer != null) {
            Logger2.log("other fading is running.");
            this.fadeInPending = true;
            return;
        }
        if (!this.prepared) {
            Logger2.log("music is not prepared.");
            this.playPending = true;
            return;
        }
        // Starting from zero, the task steps the volume 0.2, 0.4, 0.6, 0.8, then reaches 1.0 on
        // the fifth tick, about 300 ms in.
        this.volume = 0.0f;
        this.mediaPlayer.setVolume(0.0f, 0.0f);
        this.mediaPlayer.seekTo(i);
        this.mediaPlayer.start();
        // A daemon timer, so a running fade does not keep the process alive.
        this.fadeTimer = new Timer(true);
        // Raises the volume by 0.2 on every tick until it reaches full volume.
        TimerTask fadeInTask = new TimerTask() {
            @Override // java.util.TimerTask, java.lang.Runnable
            public void run() {
                FadePlayer.this.volume += 0.2f;
                if (FadePlayer.this.volume >= 1.0f) {
                    FadePlayer.this.volume = 1.0f;
                }
                // An uncaught exception would end the Timer thread, so an IllegalStateException is
                // logged and the fade still completes.
                try {
                    MediaPlayer mediaPlayer = FadePlayer.this.mediaPlayer;
                    float volume = FadePlayer.this.volume;
                    mediaPlayer.setVolume(volume, volume);
                } catch (IllegalStateException e) {
                    Logger2.logError(e);
                }
                if (FadePlayer.this.volume >= 1.0f) {
                    Logger2.log("fade in completed.");
                    Timer timer = FadePlayer.this.fadeTimer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    Timer timer2 = FadePlayer.this.fadeTimer;
                    if (timer2 != null) {
                        timer2.purge();
                    }
                    FadePlayer.this.fadeTimer = null;
                    // A fade-in queued during this one is done by it.
                    FadePlayer.this.fadeInPending = false;
                    // Only the flag was stored, so the queued fade-out runs now with no callback.
                    if (FadePlayer.this.fadeOutPending) {
                        FadePlayer.this.fadeOutPending = false;
                        FadePlayer.this.fadeOut(null);
                    }
                }
            }
        };
        Timer timer = this.fadeTimer;
        if (timer != null) {
            timer.schedule(fadeInTask, 60L, 60L);
        }
        Logger2.log("fade in started.");
    }

    /**
     * function0 is optional and runs on the timer thread after the pause. It is never called if
     * the player is not playing or if the request is queued behind another fade. From full volume,
     * the fade-out reaches 0 in five ticks.
     */
    public final void fadeOut(Function0<Unit> function0) {
        if (!this.mediaPlayer.isPlaying()) {
            Logger2.log("player is not playing.");
        } else if (this.fadeTimer != null) {
            Logger2.log("other fading is running.");
            this.fadeOutPending = true;
        } else {
            this.fadeTimer = new Timer(true);
            this.mediaPlayer.setOnCompletionListener(null);
            // Lowers the volume by 0.2 on every tick, then pauses the player.
            TimerTask fadeOutTask = new TimerTask() {
                @Override // java.util.TimerTask, java.lang.Runnable
                public void run() {
                    FadePlayer.this.volume -= 0.2f;
                    if (FadePlayer.this.volume <= 0.0f) {
                        FadePlayer.this.volume = 0.0f;
                    }
                    try {
                        MediaPlayer mediaPlayer = FadePlayer.this.mediaPlayer;
                        float volume = FadePlayer.this.volume;
                        mediaPlayer.setVolume(volume, volume);
                    } catch (IllegalStateException e) {
                        Logger2.logError(e);
                    }
                    if (FadePlayer.this.volume <= 0.0f) {
                        Logger2.log("fade out completed.");
                        Timer timer = FadePlayer.this.fadeTimer;
                        if (timer != null) {
                            timer.cancel();
                        }
                        Timer timer2 = FadePlayer.this.fadeTimer;
                        if (timer2 != null) {
                            timer2.purge();
                        }
                        FadePlayer.this.fadeTimer = null;
                        // The player is paused, not stopped, so a later fadeIn can restart the
                        // same player.
                        FadePlayer.this.mediaPlayer.pause();
                        // A queued fade-in restarts from position 0, not from where the pause left
                        // the track.
                        if (FadePlayer.this.fadeInPending) {
                            FadePlayer.this.fadeInPending = false;
                            FadePlayer.this.fadeIn(0);
                        }
                        // The callback runs last, after the pause and after any queued fade-in has
                        // started.
                        Function0<Unit> function02 = function0;
                        if (function02 != null) {
                            function02.invoke();
                        }
                    }
                }
            };
            Timer timer = this.fadeTimer;
            if (timer != null) {
                timer.schedule(fadeOutTask, 60L, 60L);
            }
            Logger2.log("fade out started.");
        }
    }
}
