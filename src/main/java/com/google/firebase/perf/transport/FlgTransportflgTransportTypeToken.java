/*
 * Subclassing TypeToken keeps the full generic type Transport<PerfMetric>, type argument included,
 * available at runtime.
 */
package com.google.firebase.perf.transport;

import com.google.android.datatransport.Transport;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.gson.reflect.TypeToken;

public class FlgTransportflgTransportTypeToken extends TypeToken<Transport<PerfMetric>> {}
