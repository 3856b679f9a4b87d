package com.google.firebase.crashlytics.internal.settings;

import com.google.firebase.crashlytics.internal.settings.model.Settings;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.atomic.AtomicReference;

/**
 * This class represents a subclass of the TypeToken
 * for the Settings field in the SettingsController class.
 */
public class SettingsControllersettingsTypeToken
extends    TypeToken<AtomicReference<Settings>>
{
}
