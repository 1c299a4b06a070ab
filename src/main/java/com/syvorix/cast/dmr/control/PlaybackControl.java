package com.syvorix.cast.dmr.control;

import android.content.Context;

import com.syvorix.cast.dmr.MediaRenderer;
import lu4e28Li1LL.I1I.IL1Iii.iIu4e28LLL1.u4e28lu4e28.l1IIi1u4e28;
import lu4e28Li1LL.I1I.IL1Iii.u4e28il.Ilil.LI11;
import lu4e28Li1LL.I1I.IL1Iii.u4e28il.Ilil.LlLiLu4e28Lu4e28;
import lu4e28Li1LL.I1I.IL1Iii.u4e28il.Ilil.i1;
import lu4e28Li1LL.I1I.IL1Iii.u4e28il.Ilil.iIilII1;
import lu4e28Li1LL.I1I.IL1Iii.u4e28il.Ilil.iIl1ilu4e28;
import lu4e28Li1LL.I1I.IL1Iii.u4e28il.Ilil.lIIiIlLu4e28;
import lu4e28Li1LL.I1I.IL1Iii.u4e28il.Ilil.u4e28i1u4e281u4e28LL;

/**
 * A playback control service.
 *
 */
public class PlaybackControl implements TransportService {

    /**
     * Only Play is offered in states other than playing or paused.
     */
    private static final u4e28i1u4e281u4e28LL[] IDLE_ACTIONS = {u4e28i1u4e281u4e28LL.Play};
    private static final u4e28i1u4e281u4e28LL[] PLAYING_ACTIONS = {u4e28i1u4e281u4e28LL.Stop, u4e28i1u4e281u4e28LL.Pause,
            u4e28i1u4e281u4e28LL.Seek};
    private static final u4e28i1u4e281u4e28LL[] PAUSED_ACTIONS = {u4e28i1u4e281u4e28LL.Play, u4e28i1u4e281u4e28LL.Seek,
            u4e28i1u4e281u4e28LL.Stop};

    private final Context context;
    private final l1IIi1u4e28 instanceId;
    private final MediaRenderer renderer;

    private final iIl1ilu4e28 transportState = new iIl1ilu4e28();
    private final LI11 eventState = new LI11();
    private LlLiLu4e28Lu4e28 positionInfo = new LlLiLu4e28Lu4e28();
    private i1 mediaInfo = new i1();

    public PlaybackControl(Context context, MediaRenderer renderer) {
        this(context, new l1IIi1u4e28(0L), renderer);
    }

    public PlaybackControl(Context context, l1IIi1u4e28 instanceId, MediaRenderer renderer) {
        // The application context is kept so this object does not pin a shorter-lived context.
        this.context = context.getApplicationContext();
        this.instanceId = instanceId;
        this.renderer = renderer;
    }

    @Override
    public iIilII1 getRequirements() {
        return new iIilII1(new lIIiIlLu4e28[]{lIIiIlLu4e28.NETWORK});
    }

    @Override
    public i1 getMediaInfo() {
        return mediaInfo;
    }

    @Override
    public LlLiLu4e28Lu4e28 getPositionInfo() {
        // Renderer position and duration are divided by 1000 and truncated, so 90500 becomes 90;
        // they are read fresh on each call.
        return new LlLiLu4e28Lu4e28(positionInfo,
                renderer.getPosition() / 1000L,
                renderer.getDuration() / 1000L);
    }

    @Override
    public iIl1ilu4e28 getTransportState() {
        return transportState;
    }

    @Override
    public l1IIi1u4e28 getInstanceId() {
        return this.instanceId;
    }

    /**
     * Synchronized so the state read and the chosen action set stay consistent with other
     * synchronized callers; the returned shared arrays must not be modified.
     */
    @Override
    public synchronized u4e28i1u4e281u4e28LL[] getAllowedActions() {
        // The branch follows the current transport state; any state other than PLAYING or
        // PAUSED_PLAYBACK falls to the idle set.
        switch (transportState.ILil()) {
            case PLAYING:
                return PLAYING_ACTIONS;
            case PAUSED_PLAYBACK:
                return PAUSED_ACTIONS;
            default:
                return IDLE_ACTIONS;
        }
    }

    @Override
    public LI11 getEvents() {
        return eventState;
    }
}
