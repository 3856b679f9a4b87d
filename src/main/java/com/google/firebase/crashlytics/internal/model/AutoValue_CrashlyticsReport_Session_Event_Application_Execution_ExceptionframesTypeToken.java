package com.google.firebase.crashlytics.internal.model;

import com.google.gson.reflect.TypeToken;

/**
 * {@link TypeToken} specialized for the type {@code ImmutableList<Frame>}.
 */
public class AutoValue_CrashlyticsReport_Session_Event_Application_Execution_ExceptionframesTypeToken
    extends TypeToken<ImmutableList<CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame>>
{
}
