// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): ExoPlayer, the Player that plays a MediaSource through Renderers.
package com.google.android.exoplayer2;

import android.os.Looper;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.source.MediaSource;

/** A Player that is prepared with a MediaSource and plays it through renderers. */
public interface ExoPlayer extends Player {

    /**
     * A message to a target (old form of {@link PlayerMessage}).
     *
     * @deprecated Use {@link ExoPlayer#createMessage(PlayerMessage.Target)}.
     */
    @Deprecated
    final class ExoPlayerMessage {

        public final PlayerMessage.Target target;
        public final int messageType;
        public final Object message;

        @Deprecated
        public ExoPlayerMessage(PlayerMessage.Target target, int messageType, Object message) {
            this.target = target;
            this.messageType = messageType;
            this.message = message;
        }
    }

    Looper getPlaybackLooper();

    /** Prepares the player again after an error, with the same media source. */
    void retry();

    void prepare(MediaSource mediaSource);

    void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState);

    PlayerMessage createMessage(PlayerMessage.Target target);

    /** @deprecated Use {@link #createMessage(PlayerMessage.Target)}. */
    @Deprecated
    void sendMessages(ExoPlayerMessage... messages);

    /** @deprecated Use {@link #createMessage(PlayerMessage.Target)} and block until delivered. */
    @Deprecated
    void blockingSendMessages(ExoPlayerMessage... messages);

    void setSeekParameters(@Nullable SeekParameters seekParameters);

    SeekParameters getSeekParameters();
}
