package com.syvorix.cast.dmr.control;

import android.content.Context;
import android.media.AudioManager;

import lu4e28Li1LL.I1I.IL1Iii.iIu4e28LLL1.u4e28lu4e28.LIu4e28u4e28lu4e28l;
import lu4e28Li1LL.I1I.IL1Iii.iIu4e28LLL1.u4e28lu4e28.l1IIi1u4e28;

/**
 * A volume control service based on Android's audio manager.
 *
 */
public final class AudioVolumeControl implements VolumeControl {

    private static final LIu4e28u4e28lu4e28l ZERO_VOLUME = new LIu4e28u4e28lu4e28l(0L);

    private final AudioManager audioManager;
    private final l1IIi1u4e28 instanceId;

    private LIu4e28u4e28lu4e28l currentVolume;
    private LIu4e28u4e28lu4e28l initialVolume;

    public AudioVolumeControl(Context context) {
        this(context, new l1IIi1u4e28(0L));
    }

    public AudioVolumeControl(Context context, l1IIi1u4e28 instanceId) {
        this.instanceId = instanceId;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Integer division scales the stream index to 0..100, truncating: index 7 of max 15 gives
        // 700 / 15 = 46.
        long currentLevel = current * 100 / max;

        // Two separate objects hold the same starting level, so changing one does not change the
        // other.
        currentVolume = new LIu4e28u4e28lu4e28l(currentLevel);
        initialVolume = new LIu4e28u4e28lu4e28l(currentLevel);
    }

    @Override
    public l1IIi1u4e28 getInstanceId() {
        return instanceId;
    }

    @Override
    public boolean isMuted(String channel) {
        // Muted is inferred from a level of exactly zero, so any nonzero volume reports unmuted.
        return getVolume(channel).I1I().longValue() == 0L;
    }

    @Override
    public LIu4e28u4e28lu4e28l getVolume(String channel) {
        // The channel name is ignored; every channel returns the same level.
        return currentVolume;
    }
}
