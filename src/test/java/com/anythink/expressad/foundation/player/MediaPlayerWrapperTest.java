/*
 * Checks under Robolectric that MediaPlayerWrapper prepares a player asynchronously and calls its
 * prepared listener exactly once. The listener may be set before or after prepare. Each test
 * registers fake media info for one path so the shadow player can prepare it, then idles the main
 * looper so the prepared callback can run.
 */
package com.anythink.expressad.foundation.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerWrapperTest {
    private static final String PATH = "http://media.test/q1.mp3";

    private MediaPlayer player() throws Exception {
        // MediaInfo(1000, 0) means a one-second duration and no preparation delay, so one idle of
        // the looper completes preparing. It must be registered before setDataSource uses the
        // path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(PATH), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(PATH);
        return player;
    }

    @Test
    public void becomesPreparedOnceAndCallsTheListenerSetBefore() throws Exception {
        List<MediaPlayer> prepared = new ArrayList<>();
        MediaPlayerWrapper wrapper = new MediaPlayerWrapper();
        MediaPlayer player = player();
        wrapper.setPreparedListener(prepared::add);
        wrapper.prepare(player, PATH);
        // Preparation has not finished yet, because the looper has not run.
        assertFalse(wrapper.isPrepared());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wrapper.isPrepared());
        assertEquals(1, prepared.size());
        assertEquals(player, wrapper.getMediaPlayer());
    }

    @Test
    public void callsTheListenerSetAfterPrepare() throws Exception {
        List<MediaPlayer> prepared = new ArrayList<>();
        MediaPlayerWrapper wrapper = new MediaPlayerWrapper();
        wrapper.prepare(player(), PATH);
        // The listener is set after prepare but before the looper runs. The test expects it to be
        // called once.
        wrapper.setPreparedListener(prepared::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, prepared.size());
    }
}
