package com.google.firebase.crashlytics.internal.model;

import com.google.gson.reflect.TypeToken;

/**
 * {@link TypeToken} specialized for the type {@code ImmutableList<Event>}.
 */
public class AutoValue_CrashlyticsReport_SessioneventsTypeToken
    extends TypeToken<ImmutableList<CrashlyticsReport.Session.Event>>
{
}
