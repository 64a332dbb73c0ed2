// Stand-in for the Youbora analytics library (not served), under the name its callers use: the
// player adapter. Subclasses read the player's state through the getters and fire playback events;
// the adapter keeps the playback flags and records the events fired, sending nothing.
package com.d.a.a.a;

import com.d.a.a.d_2;
import com.d.a.a.e.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class c<P> {

    /** The tracked player. */
    protected P a;

    private b_2 mPlugin;
    private final Flags mFlags = new Flags();
    private boolean mPaused;
    private final List<String> mFiredEvents = new ArrayList<>();

    public c(P player) {
        a = player;
    }

    /** The state of the view being tracked. */
    public static final class Flags {
        /** The view has started. */
        public boolean a;
        /** The view has joined (playback began). */
        public boolean b;
        /** Buffering is going on. */
        public boolean c;
        /** A seek is going on. */
        public boolean d;
    }

    /** Registers the adapter's listeners on the player; subclasses attach here. */
    public void a() {
    }

    /** Unregisters the adapter's listeners from the player. */
    public void b() {
    }

    public P d() {
        return a;
    }

    public Flags e() {
        return mFlags;
    }

    /** The session this adapter reports to, or null. */
    public b_2 h() {
        return mPlugin;
    }

    /** Set by the session when the adapter is attached to it or detached from it. */
    public void a(b_2 plugin) {
        mPlugin = plugin;
    }

    /** Playhead in seconds. */
    public Double i() {
        return null;
    }

    /** Frames per second. */
    public Double k() {
        return null;
    }

    /** Duration in seconds. */
    public Double l() {
        return null;
    }

    /** Bitrate in bits per second. */
    public Long m() {
        return null;
    }

    /** Throughput in bits per second. */
    public Long n() {
        return null;
    }

    /** Rendition text. */
    public String o() {
        return null;
    }

    /** Whether the content is live. */
    public Boolean p() {
        return null;
    }

    /** Player version. */
    public String q() {
        return null;
    }

    /** Player name. */
    public String r() {
        return null;
    }

    /** Adapter version. */
    public String s() {
        return null;
    }

    /** Start of a view, reported with the session's title and tagged properties. */
    public void t() {
        if (!mFlags.a) {
            mFlags.a = true;
            fired("start" + (mPlugin != null && mPlugin.f != null ? " " + mPlugin.f.D + " " + mPlugin.f.P : ""));
        }
    }

    /** Join: playback has begun. */
    public void u() {
        if (mFlags.a && !mFlags.b) {
            mFlags.b = true;
            fired("join");
        }
    }

    public void v() {
        if (mFlags.b && !mPaused) {
            mPaused = true;
            fired("pause");
        }
    }

    public void w() {
        if (mFlags.b && mPaused) {
            mPaused = false;
            fired("resume");
        }
    }

    public void x() {
        if (mFlags.b && !mFlags.c) {
            mFlags.c = true;
            fired("bufferBegin");
        }
    }

    public void y() {
        if (mFlags.c) {
            mFlags.c = false;
            fired("bufferEnd");
        }
    }

    public void z() {
        if (mFlags.b && !mFlags.d) {
            mFlags.d = true;
            fired("seekBegin");
        }
    }

    public void A() {
        if (mFlags.d) {
            mFlags.d = false;
            fired("seekEnd");
        }
    }

    /** End of the view. */
    public void B() {
        a((Map<String, String>) null);
    }

    /** End of the view, with extra parameters. */
    public void a(Map<String, String> params) {
        if (mFlags.a) {
            mFlags.a = false;
            mFlags.b = false;
            mFlags.c = false;
            mFlags.d = false;
            mPaused = false;
            fired("stop" + (params != null ? " " + params : ""));
        }
    }

    /** An error, with its message, code and metadata. */
    public void a(String message, String code, String metadata) {
        fired("error " + code + ": " + message + (metadata != null ? " (" + metadata + ")" : ""));
    }

    private void fired(String event) {
        mFiredEvents.add(event);
        d_2.d("fired " + event);
    }
}
