/*
 * Tracks asynchronous preparation of a supplied MediaPlayer. prepare stores the player and path,
 * installs a listener that sets the prepared flag and forwards to the currently registered
 * listener, then calls prepareAsync. isPrepared and setPreparedListener share the same lock, so a
 * listener registered after preparation finishes is never invoked, and callers should check
 * isPrepared instead.
 */
package com.anythink.expressad.foundation.player;

import android.media.MediaPlayer;

public final class MediaPlayerWrapper {
    private String dataSourcePath;
    private volatile MediaPlayer.OnPreparedListener preparedListener;
    private volatile boolean prepared = false;
    /**
     * Guards prepared, sourceSet and preparedListener so the flag update and the forwarding happen
     * as one step relative to setPreparedListener.
     */
    Object lock = new Object();
    private MediaPlayer mediaPlayer;
    private volatile boolean sourceSet = false;

    /** Stores the player and its source, then starts asynchronous preparation. */
    public final void prepare(MediaPlayer mediaPlayer, String path) {
        this.mediaPlayer = mediaPlayer;
        this.dataSourcePath = path;
        this.sourceSet = true;
        this.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public final void onPrepared(MediaPlayer player) {
                synchronized (lock) {
                    prepared = true;
                    if (preparedListener != null) {
                        preparedListener.onPrepared(player);
                    }
                }
            }
        });
        try {
            // Any error here is swallowed, leaving prepared false.
            this.mediaPlayer.prepareAsync();
        } catch (Throwable ignored) {
        }
    }

    private boolean isSourceSet() {
        synchronized (this.lock) {
            return this.sourceSet;
        }
    }

    public final boolean isPrepared() {
        synchronized (this.lock) {
            return this.prepared;
        }
    }

    public final void setPreparedListener(MediaPlayer.OnPreparedListener onPreparedListener) {
        synchronized (this.lock) {
            this.preparedListener = onPreparedListener;
        }
    }

    private String getDataSourcePath() {
        return this.dataSourcePath;
    }

    public final MediaPlayer getMediaPlayer() {
        return this.mediaPlayer;
    }
}
