// Stand-in for Fast Android Networking (com.androidnetworking, not served): ANRequest and its
// builders (GetRequestBuilder; PostRequestBuilder, whose string body is sent as JSON; PutRequestBuilder,
// the PUT form that AndroidNetworking.put hands out). The request goes out through the OkHttp client
// handed to the builder by setOkHttpClient (a plain client when none is), and the listener is called
// on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.CacheControl;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ANRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OkHttpClient defaultClient;

    private final String method;
    private final String url;
    private final Map<String, String> queryParameters;
    private final Map<String, String> headers;
    private final String body;
    private final boolean noStore;
    private final boolean networkOnly;
    private final OkHttpClient client;

    ANRequest(String method, String url, Map<String, String> queryParameters, Map<String, String> headers, String body,
            boolean noStore, boolean networkOnly, OkHttpClient client) {
        this.method = method;
        this.url = url;
        this.queryParameters = queryParameters;
        this.headers = headers;
        this.body = body;
        this.noStore = noStore;
        this.networkOnly = networkOnly;
        this.client = client;
    }

    public void getAsString(final StringRequestListener listener) {
        final Request request;
        try {
            request = toRequest();
        } catch (IllegalArgumentException bad) {
            deliverError(listener, connectionError(bad));
            return;
        }
        clientOrDefault().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException failure) {
                deliverError(listener, connectionError(failure));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody responseBody = response.body()) {
                    final String text = responseBody == null ? "" : responseBody.string();
                    if (response.code() >= 400) {
                        ANError error = new ANError();
                        error.setErrorBody(text);
                        error.setErrorCode(response.code());
                        error.setErrorDetail("responseFromServerError");
                        deliverError(listener, error);
                    } else {
                        MAIN.post(() -> listener.onResponse(text));
                    }
                } catch (IOException failure) {
                    deliverError(listener, connectionError(failure));
                }
            }
        });
    }

    private Request toRequest() {
        HttpUrl parsed = HttpUrl.get(url);
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        for (Map.Entry<String, String> parameter : queryParameters.entrySet()) {
            urlBuilder.addQueryParameter(parameter.getKey(), parameter.getValue());
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        // In the library, whichever of doNotCacheResponse and getResponseOnlyFromNetwork was
        // called later decides the cache control; here no-store wins whatever the order of calls.
        if (noStore) {
            builder.cacheControl(new CacheControl.Builder().noStore().build());
        } else if (networkOnly) {
            builder.cacheControl(CacheControl.FORCE_NETWORK);
        }
        if ("GET".equals(method)) {
            builder.get();
        } else {
            MediaType json = MediaType.parse("application/json; charset=utf-8");
            // The library sends a string body as text/x-markdown unless a content type is set, and
            // sends an empty form body when there is no body; this stub labels the string as JSON
            // and sends an empty body with no content type when it is null.
            builder.method(method, RequestBody.create(body == null ? "" : body, body == null ? null : json));
        }
        return builder.build();
    }

    private OkHttpClient clientOrDefault() {
        if (client != null) {
            return client;
        }
        synchronized (ANRequest.class) {
            if (defaultClient == null) {
                // The library's default client sets 60-second connect, read and write timeouts;
                // this plain client keeps OkHttp's 10-second defaults.
                defaultClient = new OkHttpClient();
            }
            return defaultClient;
        }
    }

    private static ANError connectionError(Exception failure) {
        ANError error = new ANError(failure);
        error.setErrorDetail("connectionError");
        return error;
    }

    private static void deliverError(final StringRequestListener listener, final ANError error) {
        MAIN.post(() -> listener.onError(error));
    }

    public static class GetRequestBuilder<T extends GetRequestBuilder> implements RequestBuilder {
        final String url;
        final Map<String, String> queryParameters = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        boolean noStore;
        boolean networkOnly;
        OkHttpClient okHttpClient;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        @SuppressWarnings("unchecked")
        public T addQueryParameter(String key, String value) {
            queryParameters.put(key, value);
            return (T) this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T addHeaders(String key, String value) {
            headers.put(key, value);
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T doNotCacheResponse() {
            noStore = true;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T getResponseOnlyFromNetwork() {
            networkOnly = true;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setOkHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return (T) this;
        }

        public ANRequest build() {
            return new ANRequest("GET", url, queryParameters, headers, null, noStore, networkOnly, okHttpClient);
        }
    }

    public static class PostRequestBuilder<T extends PostRequestBuilder> implements RequestBuilder {
        final String url;
        final String method;
        final Map<String, String> queryParameters = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        boolean noStore;
        boolean networkOnly;
        OkHttpClient okHttpClient;
        String stringBody;

        public PostRequestBuilder(String url) {
            this(url, "POST");
        }

        PostRequestBuilder(String url, String method) {
            this.url = url;
            this.method = method;
        }

        @SuppressWarnings("unchecked")
        public T addQueryParameter(String key, String value) {
            queryParameters.put(key, value);
            return (T) this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T addHeaders(String key, String value) {
            headers.put(key, value);
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T doNotCacheResponse() {
            noStore = true;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T getResponseOnlyFromNetwork() {
            networkOnly = true;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setOkHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T addStringBody(String body) {
            stringBody = body;
            return (T) this;
        }

        public ANRequest build() {
            return new ANRequest(method, url, queryParameters, headers, stringBody, noStore, networkOnly, okHttpClient);
        }
    }

    public static class PutRequestBuilder extends PostRequestBuilder<PutRequestBuilder> {
        public PutRequestBuilder(String url) {
            super(url, "PUT");
        }
    }
}
