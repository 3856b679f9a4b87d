package com.selmenix.fantasy.ui.service;

/**
 * ServiceStopper wrapper interface
 */
public interface ServiceStopper {
    /**
     * Lets a task end the service that schedules it.
     */
    void stopService();
}
