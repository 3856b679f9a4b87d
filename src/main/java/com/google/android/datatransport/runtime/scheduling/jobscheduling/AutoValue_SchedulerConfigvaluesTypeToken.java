package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.Priority;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Type token for an {@link AutoValue_SchedulerConfig} field of type {@link Map}.
 */
public class AutoValue_SchedulerConfigvaluesTypeToken
    extends TypeToken<Map<Priority, SchedulerConfig.ConfigValue>> {}
