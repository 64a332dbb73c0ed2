// Stand-in for Firebase JobDispatcher (not served): the back end that runs scheduled jobs.
package com.firebase.jobdispatcher;

public interface Driver {

    /** Arranges for the job's service to run in the job's trigger window. */
    void schedule(Job job);

    /** Drops a pending run of the job with this tag. */
    void cancel(String tag);

    /** Drops every pending run. */
    void cancelAll();
}
