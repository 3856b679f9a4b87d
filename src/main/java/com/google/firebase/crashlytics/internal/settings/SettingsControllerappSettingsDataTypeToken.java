package com.google.firebase.crashlytics.internal.settings;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.settings.model.AppSettingsData;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.atomic.AtomicReference;

/**
 * This class represents a subclass of the TypeToken
 * for the AppSettingsData field in the SettingsController class.
 */
public class SettingsControllerappSettingsDataTypeToken
extends    TypeToken<AtomicReference<TaskCompletionSource<AppSettingsData>>>
{
}
