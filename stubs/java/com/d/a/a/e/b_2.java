// Stand-in for the Youbora analytics library (not served), under the name its callers use: the
// analytics session ("plugin") that an adapter reports to. It sends nothing.
package com.d.a.a.e;

import android.content.Context;

import com.d.a.a.a.c;

public class b_2 {

    /** The session's options. */
    public a_2 f;
    /** The application context. */
    public Context o;

    private c<?> mAdapter;

    public b_2(a_2 options) {
        f = options;
    }

    /** Attaches the adapter whose events this session reports, replacing an earlier one. */
    public void a(c<?> adapter) {
        if (mAdapter != null && mAdapter != adapter) {
            a(false);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.a(this);
        }
    }

    /** Whether the options mark the content as live. */
    public Boolean t() {
        return f != null ? f.C : null;
    }

    /** Ends the current view: the adapter reports a stop. */
    public void h() {
        if (mAdapter != null) {
            mAdapter.B();
        }
    }

    /** Detaches the adapter; with stopView true, a running view is stopped first. */
    public void a(boolean stopView) {
        if (mAdapter == null) {
            return;
        }
        if (stopView) {
            mAdapter.B();
        }
        mAdapter.a((b_2) null);
        mAdapter = null;
    }
}
