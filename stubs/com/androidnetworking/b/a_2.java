// Stand-in for Fast Android Networking (com.androidnetworking, not served): the obfuscated ANRequest
// and its builders. The request goes out through the OkHttp client handed to the builder (fields o
// and p; a plain client when none is), and the listener is called on the main thread.
//   b   = GetRequestBuilder: a(name, value) = addQueryParameter, b(name, value) = addHeaders,
//         b() = doNotCacheResponse, a() = getResponseOnlyFromNetwork, c() = build().
//   c   = PostRequestBuilder, the same members, and f = the string body (JSON); d and a_3 are its
//         POST and PUT forms that AndroidNetworking.b and .c hand out.
//   a_2 = ANRequest: a(listener) = getAsString.
package com.androidnetworking.b;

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

public class a_2 {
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

    a_2(String method, String url, Map<String, String> queryParameters, Map<String, String> headers, String body,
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

    public void a(StringRequestListener listener) {
        getAsString(listener);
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
        if (noStore) {
            builder.cacheControl(new CacheControl.Builder().noStore().build());
        } else if (networkOnly) {
            builder.cacheControl(CacheControl.FORCE_NETWORK);
        }
        if ("GET".equals(method)) {
            builder.get();
        } else {
            MediaType json = MediaType.parse("application/json; charset=utf-8");
            builder.method(method, RequestBody.create(body == null ? "" : body, body == null ? null : json));
        }
        return builder.build();
    }

    private OkHttpClient clientOrDefault() {
        if (client != null) {
            return client;
        }
        synchronized (a_2.class) {
            if (defaultClient == null) {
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

    /** GetRequestBuilder. */
    public static class b implements f {
        public OkHttpClient o;
        final String url;
        final Map<String, String> queryParameters = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        boolean noStore;
        boolean networkOnly;

        public b(String url) {
            this.url = url;
        }

        public b a(String name, String value) {
            queryParameters.put(name, value);
            return this;
        }

        public b addHeaders(String name, String value) {
            headers.put(name, value);
            return this;
        }

        @Override
        public b b(String name, String value) {
            return addHeaders(name, value);
        }

        public b b() {
            noStore = true;
            return this;
        }

        public b a() {
            networkOnly = true;
            return this;
        }

        public a_2 build() {
            return new a_2("GET", url, queryParameters, headers, null, noStore, networkOnly, o);
        }

        public a_2 c() {
            return build();
        }
    }

    /** PostRequestBuilder: f is the string body, sent as JSON. */
    public static class c<T> implements f {
        public OkHttpClient p;
        public String f;
        final String url;
        final String method;
        final Map<String, String> queryParameters = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        boolean noStore;
        boolean networkOnly;

        public c(String url) {
            this(url, "POST");
        }

        c(String url, String method) {
            this.url = url;
            this.method = method;
        }

        public c<T> a(String name, String value) {
            queryParameters.put(name, value);
            return this;
        }

        public c<T> addHeaders(String name, String value) {
            headers.put(name, value);
            return this;
        }

        @Override
        public c<T> b(String name, String value) {
            return addHeaders(name, value);
        }

        public c<T> b() {
            noStore = true;
            return this;
        }

        public c<T> a() {
            networkOnly = true;
            return this;
        }

        public a_2 build() {
            return new a_2(method, url, queryParameters, headers, f, noStore, networkOnly, p);
        }

        public a_2 c() {
            return build();
        }
    }

    /** The POST builder that AndroidNetworking.b hands out. */
    public static class d extends c<d> {
        public d(String url) {
            super(url, "POST");
        }
    }

    /** The PUT builder that AndroidNetworking.c hands out. */
    public static class a_3 extends c<a_3> {
        public a_3(String url) {
            super(url, "PUT");
        }
    }
}
