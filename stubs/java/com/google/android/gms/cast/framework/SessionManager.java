// Stand-in for the Cast framework's SessionManager (the Cast framework is not on the build): keeps
// the current session with the stand-in receiver and tells the listeners when it starts and ends.
package com.google.android.gms.cast.framework;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SessionManager {

    private final CastContext mCastContext;
    private final List<ListenerEntry<?>> mListeners = new ArrayList<>();
    private CastSession mCurrentSession;

    SessionManager(CastContext castContext) {
        mCastContext = castContext;
    }

    /** The connected session, or null. */
    public CastSession getCurrentCastSession() {
        return mCurrentSession;
    }

    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        if (listener == null) {
            throw new IllegalArgumentException("listener cannot be null");
        }
        for (ListenerEntry<?> entry : mListeners) {
            if (entry.mListener == listener) {
                return;
            }
        }
        mListeners.add(new ListenerEntry<>(listener, sessionClass));
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        for (int i = 0; i < mListeners.size(); i++) {
            if (mListeners.get(i).mListener == listener) {
                mListeners.remove(i);
                return;
            }
        }
    }

    /**
     * Starts a session with the named receiver, as when it is chosen in the media route button. A
     * session already running is ended first.
     */
    public void startSession(String receiverName) {
        if (mCurrentSession != null) {
            endCurrentSession(true);
        }
        CastSession session = new CastSession(UUID.randomUUID().toString(), receiverName);
        for (ListenerEntry<?> entry : snapshot()) {
            entry.starting(session);
        }
        mCastContext.setCastState(CastState.CONNECTING);
        session.setConnected(true);
        mCurrentSession = session;
        mCastContext.setCastState(CastState.CONNECTED);
        for (ListenerEntry<?> entry : snapshot()) {
            entry.started(session);
        }
    }

    /** Ends the current session, stopping what plays on the receiver. */
    public void endCurrentSession(boolean stopCasting) {
        // stopCasting is ignored in this stub: the media client is always stopped, whereas the
        // Cast SDK leaves the receiver app running when it is false.
        CastSession session = mCurrentSession;
        if (session == null) {
            return;
        }
        for (ListenerEntry<?> entry : snapshot()) {
            entry.ending(session);
        }
        session.end();
        mCurrentSession = null;
        mCastContext.setCastState(CastState.NOT_CONNECTED);
        for (ListenerEntry<?> entry : snapshot()) {
            entry.ended(session);
        }
    }

    private List<ListenerEntry<?>> snapshot() {
        return new ArrayList<>(mListeners);
    }

    private static final class ListenerEntry<T extends Session> {

        final SessionManagerListener<T> mListener;
        final Class<T> mSessionClass;

        ListenerEntry(SessionManagerListener<T> listener, Class<T> sessionClass) {
            mListener = listener;
            mSessionClass = sessionClass;
        }

        void starting(Session session) {
            if (mSessionClass.isInstance(session)) {
                mListener.onSessionStarting(mSessionClass.cast(session));
            }
        }

        void started(Session session) {
            if (mSessionClass.isInstance(session)) {
                mListener.onSessionStarted(mSessionClass.cast(session), session.getSessionId());
            }
        }

        void ending(Session session) {
            if (mSessionClass.isInstance(session)) {
                mListener.onSessionEnding(mSessionClass.cast(session));
            }
        }

        void ended(Session session) {
            if (mSessionClass.isInstance(session)) {
                // The error is always 0 here, and this stub never calls the start-failed, resume
                // or suspend callbacks, which the Cast SDK does call in those cases.
                mListener.onSessionEnded(mSessionClass.cast(session), 0);
            }
        }
    }
}
