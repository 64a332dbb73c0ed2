// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): PlayerMessage, a message delivered to a target by the player.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.util.Assertions;

/** A message (type and payload) that the player delivers to a target on a handler's thread. */
public final class PlayerMessage {

    /** Receives messages. */
    public interface Target {
        void handleMessage(int messageType, @Nullable Object payload) throws ExoPlaybackException;
    }

    /** Sends messages to their targets. */
    public interface Sender {
        void sendMessage(PlayerMessage message);
    }

    private final Target target;
    private final Sender sender;
    private final Timeline timeline;

    private int type;
    private @Nullable Object payload;
    private Handler handler;
    private int windowIndex;
    private long positionMs;
    private boolean deleteAfterDelivery;
    private boolean isSent;
    private boolean isDelivered;
    private boolean isProcessed;
    private boolean isCanceled;

    public PlayerMessage(Sender sender, Target target, Timeline timeline, int defaultWindowIndex, Handler handler) {
        this.sender = sender;
        this.target = target;
        this.timeline = timeline;
        this.handler = handler;
        this.windowIndex = defaultWindowIndex;
        this.positionMs = C.TIME_UNSET;
        this.deleteAfterDelivery = true;
    }

    public Timeline getTimeline() {
        return timeline;
    }

    public Target getTarget() {
        return target;
    }

    public PlayerMessage setType(int messageType) {
        Assertions.checkState(!isSent);
        this.type = messageType;
        return this;
    }

    public int getType() {
        return type;
    }

    public PlayerMessage setPayload(@Nullable Object payload) {
        Assertions.checkState(!isSent);
        this.payload = payload;
        return this;
    }

    @Nullable
    public Object getPayload() {
        return payload;
    }

    public PlayerMessage setHandler(Handler handler) {
        Assertions.checkState(!isSent);
        this.handler = handler;
        return this;
    }

    public Handler getHandler() {
        return handler;
    }

    public long getPositionMs() {
        return positionMs;
    }

    public int getWindowIndex() {
        return windowIndex;
    }

    public boolean getDeleteAfterDelivery() {
        return deleteAfterDelivery;
    }

    public PlayerMessage setDeleteAfterDelivery(boolean deleteAfterDelivery) {
        Assertions.checkState(!isSent);
        this.deleteAfterDelivery = deleteAfterDelivery;
        return this;
    }

    /** Hands the message to the player; it can no longer be changed. */
    public PlayerMessage send() {
        Assertions.checkState(!isSent);
        isSent = true;
        sender.sendMessage(this);
        return this;
    }

    public synchronized PlayerMessage cancel() {
        Assertions.checkState(isSent);
        isCanceled = true;
        markAsProcessed(false);
        return this;
    }

    public synchronized boolean isCanceled() {
        return isCanceled;
    }

    /**
     * Waits until the message was delivered or dropped; returns whether it was delivered. It must
     * not be called on the delivering thread while the message is still pending there.
     */
    public synchronized boolean blockUntilDelivered() throws InterruptedException {
        Assertions.checkState(isSent);
        while (!isProcessed) {
            Assertions.checkState(handler.getLooper().getThread() != Thread.currentThread());
            wait();
        }
        return isDelivered;
    }

    public synchronized void markAsProcessed(boolean isDelivered) {
        this.isDelivered |= isDelivered;
        isProcessed = true;
        notifyAll();
    }
}
