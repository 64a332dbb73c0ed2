// Stand-in for Firebase JobDispatcher's Job (not served). Its shrunk callers use the builder names
// j() and a(boolean); the stand-in keeps them: a(boolean) makes the job recurring, and j() lets a
// newly scheduled job replace a pending one with the same tag.
package com.firebase.jobdispatcher;

public final class Job implements JobParameters {

    private final String mTag;
    private final Class<? extends JobService> mService;
    private final boolean mRecurring;
    private final boolean mReplaceCurrent;
    private final JobTrigger.ExecutionWindowTrigger mTrigger;

    private Job(Builder builder) {
        mTag = builder.mTag;
        mService = builder.mService;
        mRecurring = builder.mRecurring;
        mReplaceCurrent = builder.mReplaceCurrent;
        mTrigger = builder.mTrigger;
    }

    @Override
    public String getTag() {
        return mTag;
    }

    @Override
    public Class<? extends JobService> getService() {
        return mService;
    }

    @Override
    public boolean isRecurring() {
        return mRecurring;
    }

    @Override
    public JobTrigger.ExecutionWindowTrigger getTrigger() {
        return mTrigger;
    }

    boolean shouldReplaceCurrent() {
        return mReplaceCurrent;
    }

    public static final class Builder {

        private String mTag;
        private Class<? extends JobService> mService;
        private boolean mRecurring;
        private boolean mReplaceCurrent;
        private JobTrigger.ExecutionWindowTrigger mTrigger = new JobTrigger.ExecutionWindowTrigger(0, 30);

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            mService = service;
            return this;
        }

        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        /** Replace a pending job with the same tag when this one is scheduled. */
        public Builder j() {
            mReplaceCurrent = true;
            return this;
        }

        /** Whether the job runs again after each run. */
        public Builder a(boolean recurring) {
            mRecurring = recurring;
            return this;
        }

        public Builder setTrigger(JobTrigger trigger) {
            if (!(trigger instanceof JobTrigger.ExecutionWindowTrigger)) {
                throw new IllegalArgumentException("Only execution windows are supported");
            }
            mTrigger = (JobTrigger.ExecutionWindowTrigger) trigger;
            return this;
        }

        public Job build() {
            if (mTag == null || mService == null) {
                throw new IllegalStateException("A job needs a tag and a service");
            }
            return new Job(this);
        }
    }
}
