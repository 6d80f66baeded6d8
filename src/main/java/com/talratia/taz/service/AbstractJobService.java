package com.talratia.taz.service;

import android.app.Service;
import android.app.job.JobParameters;

/**
 * Use this class to implement your job service
 */
public abstract class AbstractJobService extends Service {

	/**
     * From {@link android.app.job.JobServiceEngine#onStartJob(JobParameters)}. Job implementation
     * should start here.
     */
    public abstract boolean onStartJob(JobParameters params);
    
    

    /**
     * From {@link android.app.job.JobServiceEngine#onStopJob(JobParameters)}. Job implementation
     * should stop here.
     */
    public abstract boolean onStopJob(JobParameters params);
    
    
}
