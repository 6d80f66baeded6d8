package com.talratia.taz.service;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobServiceEngine;
import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.talratia.taz.strings.Messages;

/**
 * JobService implementation delegator. Forwards the callbacks of a {@link JobServiceEngine}
 * to an {@link AbstractJobService}.
 */
@TargetApi(26)
public final class JobServiceCompat {
	private static final String logTag  = Messages.tag_taz.getValue();


    private JobServiceEngine engine;
    private AbstractJobService service;

	
	/**
	 * @return the JobService reference as passed on the constructor
	 */
	public static AbstractJobService getService(JobServiceCompat o) {
		return o.service;
	}
	
	
	public static void schedule2(Context context, Class service, long millis) 
	{
		final ComponentName componentName = new ComponentName(context, service);
		// Periodic job that repeats every millis until cancel2 is called.
		final JobInfo jobInfo = new JobInfo.Builder(jobId, componentName).setPeriodic(millis).build();

		final JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
		jobScheduler.schedule(jobInfo);
	}

	
	public static void cancel2(Context context) 
	{
		JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
		jobScheduler.cancel(jobId);
	}


    /**
     * Shared by schedule2 and cancel2, so cancel2 removes whatever schedule2 last registered.
     * Scheduling again under the same id replaces the pending job.
     */
    static int jobId = 9841230;


    /**
     * Initialize a JobServiceCompat. No engine is created when the service is null.
     */
    public JobServiceCompat(AbstractJobService s) {
        this.service = s;
        // With a null service no engine exists, so getBinder and finishJob must not be called on
        // such an instance.
        if(this.service == null) {
            return;
        }


        engine = new JobServiceEngine(service) {
            @Override
            public final boolean onStartJob(final JobParameters params) {
                // Both callbacks go to the service passed to the constructor, and the return
                // values are handed back to the engine unchanged.
                return getService(JobServiceCompat.this).onStartJob(params);
            }
            
            @Override
            public final boolean onStopJob(final JobParameters params) {
                return getService(JobServiceCompat.this).onStopJob(params);
            }
        };
    }

    /**
     * @return the binder of the underlying JobServiceEngine
     */
    public final IBinder getBinder() {
        return engine.getBinder();
    }
    

    /** 
     * Call when job is done; the job is not rescheduled
     */
    public final void finishJob(final JobParameters params) {
		engine.jobFinished(params, false);
    }
}
