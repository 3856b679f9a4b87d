package com.google.firebase.crashlytics.internal.model;

import com.google.gson.reflect.TypeToken;

/**
 * {@link TypeToken} specialized for the type {@code ImmutableList<CustomAttribute>}.
 */
public class AutoValue_CrashlyticsReport_Session_Event_ApplicationcustomAttributesTypeToken
    extends TypeToken<ImmutableList<CrashlyticsReport.CustomAttribute>>
{
}
