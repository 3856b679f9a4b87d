package com.google.firebase.crashlytics.internal.send;

import com.google.android.datatransport.Transformer;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.gson.reflect.TypeToken;

/**
 * This class represents a subclass of the TypeToken
 * for the Transformer Transport field in the
 * {@link DataTransportCrashlyticsReportSender} class.
 */
public class DataTransportCrashlyticsReportSendertransportTransformTypeToken
extends    TypeToken<Transformer<CrashlyticsReport,byte[]>>
{
}
