package com.google.firebase.crashlytics.internal.send;

import com.google.android.datatransport.Transport;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.gson.reflect.TypeToken;

/**
 * This class represents a subclass of the TypeToken
 * for the Transport field in the
 * {@link DataTransportCrashlyticsReportSender} class.
 */
public class DataTransportCrashlyticsReportSendertransportTypeToken
extends    TypeToken<Transport<CrashlyticsReport>>
{
}
