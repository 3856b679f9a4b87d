package com.google.firebase.crashlytics.internal.model;

import com.google.gson.reflect.TypeToken;

/**
 * {@link TypeToken} specialized for the type {@code ImmutableList<BinaryImage>}.
 */
public class AutoValue_CrashlyticsReport_Session_Event_Application_ExecutionbinariesTypeToken
    extends TypeToken<ImmutableList<CrashlyticsReport.Session.Event.Application.Execution.BinaryImage>>
{
}
