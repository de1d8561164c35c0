/*
 * Creates a SoundPool that plays at most four streams at once, with fixed audio usage and content
 * type. It also starts an empty loadedSounds list.
 */
package audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.List;

public final class SoundPoolManager {
    public Context context;
    public List<Integer> loadedSounds;
    public SoundPool soundPool;

    public SoundPoolManager(Context context) {
        this.context = context;
        this.loadedSounds = new ArrayList<>();
        AudioAttributes attributes = new AudioAttributes.Builder().setUsage(14).setContentType(4).build();
        SoundPool pool = new SoundPool.Builder().setAudioAttributes(attributes).setMaxStreams(4).build();
        this.soundPool = pool;
    }
}
