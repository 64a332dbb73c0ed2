// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): util.EventDispatcher, posts events to listeners on their handlers.
package com.google.android.exoplayer2.util;

import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps listeners with their handlers and posts each dispatched event to every one of them. */
public final class EventDispatcher<T> {

    /** An event that can be sent to a listener. */
    public interface Event<T> {
        void sendTo(T listener);
    }

    private final CopyOnWriteArrayList<HandlerAndListener<T>> listeners;

    public EventDispatcher() {
        listeners = new CopyOnWriteArrayList<>();
    }

    /** Adds a listener; events reach it on the given handler's thread. */
    public void addListener(Handler handler, T eventListener) {
        Assertions.checkArgument(handler != null && eventListener != null);
        removeListener(eventListener);
        listeners.add(new HandlerAndListener<>(handler, eventListener));
    }

    /** Removes a listener; events already posted to it are dropped. */
    public void removeListener(T eventListener) {
        for (HandlerAndListener<T> handlerAndListener : listeners) {
            if (handlerAndListener.listener == eventListener) {
                handlerAndListener.removed = true;
                listeners.remove(handlerAndListener);
            }
        }
    }

    public void dispatch(Event<T> event) {
        for (HandlerAndListener<T> handlerAndListener : listeners) {
            handlerAndListener.dispatch(event);
        }
    }

    private static final class HandlerAndListener<T> {

        private final Handler handler;
        private final T listener;
        private volatile boolean removed;

        HandlerAndListener(Handler handler, T listener) {
            this.handler = handler;
            this.listener = listener;
        }

        void dispatch(final Event<T> event) {
            handler.post(() -> {
                if (!removed) {
                    event.sendTo(listener);
                }
            });
        }
    }
}
