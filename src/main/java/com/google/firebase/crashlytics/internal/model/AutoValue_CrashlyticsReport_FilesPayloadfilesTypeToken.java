package com.google.firebase.crashlytics.internal.model;

import com.google.gson.reflect.TypeToken;

/**
 * {@link TypeToken} specialized for the type {@code ImmutableList<File>}.
 */
public class AutoValue_CrashlyticsReport_FilesPayloadfilesTypeToken
    extends TypeToken<ImmutableList<CrashlyticsReport.FilesPayload.File>>
{
}
