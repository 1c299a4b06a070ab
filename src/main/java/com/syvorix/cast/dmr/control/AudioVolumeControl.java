/*
 * Reports the music stream's volume as a 0–100 UPnP level for one rendering instance. It reads
 * AudioManager once, at construction, and answers later mute and volume queries from that
 * snapshot.
 */
package com.syvorix.cast.dmr.control;

import android.content.Context;
import android.media.AudioManager;

import org.jupnp.model.types.UnsignedIntegerFourBytes;
import org.jupnp.model.types.UnsignedIntegerTwoBytes;

/**
 * A volume control service based on Android's audio manager.
 *
 */
public final class AudioVolumeControl implements VolumeControl {

    private static final UnsignedIntegerTwoBytes ZERO_VOLUME = new UnsignedIntegerTwoBytes(0L);

    private final AudioManager audioManager;
    private final UnsignedIntegerFourBytes instanceId;

    private UnsignedIntegerTwoBytes currentVolume;
    private UnsignedIntegerTwoBytes initialVolume;

    public AudioVolumeControl(Context context) {
        // Instance 0 is the default UPnP instance.
        this(context, new UnsignedIntegerFourBytes(0L));
    }

    public AudioVolumeControl(Context context, UnsignedIntegerFourBytes instanceId) {
        this.instanceId = instanceId;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Integer division scales the stream index to percent, e.g. max 15 and current 7 give 700
        // / 15 = 46.
        long currentLevel = current * 100 / max;

        currentVolume = new UnsignedIntegerTwoBytes(currentLevel);
        initialVolume = new UnsignedIntegerTwoBytes(currentLevel);
    }

    @Override
    public UnsignedIntegerFourBytes getInstanceId() {
        return instanceId;
    }

    @Override
    public boolean isMuted(String channel) {
        // Mute is inferred from a level of zero; there is no separate mute flag.
        return getVolume(channel).getValue().longValue() == 0L;
    }

    @Override
    public UnsignedIntegerTwoBytes getVolume(String channel) {
        // The channel name is ignored; every channel gets the same snapshot.
        return currentVolume;
    }
}
