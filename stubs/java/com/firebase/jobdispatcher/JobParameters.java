// Stand-in for Firebase JobDispatcher's JobParameters (not served): what a running job is.
package com.firebase.jobdispatcher;

public interface JobParameters {

    String getTag();

    Class<? extends JobService> getService();

    boolean isRecurring();

    JobTrigger getTrigger();
}
