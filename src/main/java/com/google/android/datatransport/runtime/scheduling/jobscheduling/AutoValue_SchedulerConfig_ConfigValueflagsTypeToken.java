package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

/**
 * Type token for an {@link AutoValue_SchedulerConfig_ConfigValue} field of type {@link Set}.
 */
public class AutoValue_SchedulerConfig_ConfigValueflagsTypeToken extends TypeToken<Set<SchedulerConfig.Flag>> {
}
