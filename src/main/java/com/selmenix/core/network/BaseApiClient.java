/*
 * Runs HTTP calls through one OkHttp client per instance, configured by a RequestBuilder that
 * createBuilder makes and RequestBuilder.build attaches back to this client. Calls go in order:
 * createBuilder, set the builder's fields, build(), then an async or execute method; every step
 * reads whichever builder was attached last. Each async method runs the matching blocking execute
 * method on the RxJava io scheduler and hands the outcome to the builder's callback on the Android
 * main thread. The blocking methods assemble the URL and headers, send the request, copy status,
 * URL and headers, and let the builder's responseProcessor turn the body bytes into the result.
 */
package com.selmenix.core.network;

import android.content.pm.ApplicationInfo;

import com.chuckerteam.chucker.api.ChuckerCollector;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.selmenix.sportsbook.SportsbookApp;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class BaseApiClient {

	/**
	 * Set by RequestBuilder.build. There is one per client, so building again on the same client
	 * replaces it for all later calls. The io-thread work and the completion handlers read it only
	 * when they run, so a swap while a call is in flight sends that result to the new builder's
	 * callback.
	 */
	RequestBuilder requestBuilder;

	private final OkHttpClient client;

	/**
	 * The URL is stored as given; query parameters are appended only later, when buildRequest
	 * runs.
	 */
	public static RequestBuilder createBuilder(BaseApiClient client, String url) {
		RequestBuilder builder = new RequestBuilder(client);
		builder.url = url;
		return builder;
	}

	public BaseApiClient(Interceptor interceptor) {
		SportsbookApp app = SportsbookApp.getInstance();
		// Keeps up to 60 idle connections alive for up to 60 minutes each.
		ConnectionPool connectionPool = new ConnectionPool(60, 60, TimeUnit.MINUTES);
		OkHttpClient.Builder builder = new OkHttpClient.Builder();

		// Debug mode is read from the installed app's debuggable manifest flag, so body logging
		// and Chucker are on whenever that flag is set.
		boolean debug = (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		if (debug) {
			HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
			logging.setLevel(HttpLoggingInterceptor.Level.BODY);

			// An empty set for redactHeaders leaves every header value visible in the Chucker
			// capture.
			ChuckerInterceptor chuckerInterceptor = new ChuckerInterceptor.Builder(app).collector(new ChuckerCollector(app)).redactHeaders(Collections.emptySet()).build();

			// These are added first, so they sit outermost in OkHttp's application chain and see
			// each request before the later interceptors change it.
			builder.addInterceptor(logging).addInterceptor(chuckerInterceptor);
		}

		// Final interceptor order is logging, then Chucker (debug only), then
		// HostRewriteInterceptor, then the constructor's interceptor; connect and read each time
		// out after 60 seconds.
		client = builder
				.addInterceptor(new HostRewriteInterceptor())
				.addInterceptor(interceptor)
				.connectionPool(connectionPool)
				.connectTimeout(60, TimeUnit.SECONDS)
				.readTimeout(60, TimeUnit.SECONDS)
				.build();
	}

	private Request.Builder buildRequest() {
		String urlString = requestBuilder.url;
		if (!requestBuilder.queryParams.isEmpty()) {
			urlString += requestBuilder.queryBuilder.buildQueryString(requestBuilder.url, requestBuilder.queryParams);
		}
		Request.Builder request = new Request.Builder().url(urlString);
		ArrayList<RequestParam> headers = requestBuilder.headers;
		if (headers != null) {
			for (RequestParam header : headers) {
				// header() replaces any earlier value under the same name, so with duplicate keys
				// the last one added wins; the String cast holds because addHeader only stores
				// Strings.
				request.header(header.key, (String) header.value);
			}
		}
		return request;
	}

	/**
	 * Copies URL, code and headers but not the body. The URL comes from the request that produced
	 * this response, so it can differ from the built one after redirects or interceptor rewrites.
	 * A repeated header name keeps a single value in the map.
	 */
	private static ApiResponse toResponse(Response response) {
		ApiResponse apiResponse = new ApiResponse();
		apiResponse.url = response.request().url().toString();
		apiResponse.statusCode = response.code();
		Headers headers = response.headers();
		for (String name : headers.names()) {
			String value = response.header(name);
			apiResponse.headers.put(name, value);
		}
		return apiResponse;
	}

	/**
	 * Sends the request in the background: a POST when the builder has a body, else a GET.
	 */
	public final void execute() {
		// execute() never picks fetchAsync or putAsync; callers must invoke those directly.
		if (requestBuilder.body != null) {
			postAsync();
		} else {
			getAsync();
		}
	}

	/**
	 * Runs on the io thread. executeGet catches IOException itself, so only other exceptions reach
	 * the error branch of onGetComplete.
	 */
	private void emitGet(final SingleEmitter<ApiResponse> emitter) throws Exception {
		emitter.onSuccess(executeGet());
	}

	/**
	 * The returned Disposable is not kept, so the call cannot be cancelled and its callback still
	 * fires after the caller is gone.
	 */
	public final void getAsync() {
		Single
				.create((SingleOnSubscribe<ApiResponse>) emitter -> emitGet(emitter))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe((result, throwable) -> onGetComplete(result, throwable));
	}

	/**
	 * On error the callback gets a null URL, status 0 and the exception message as the body. On
	 * success it gets the ApiResponse fields. With no callback set, the result is dropped.
	 */
	private void onGetComplete(ApiResponse result, Throwable throwable) throws Exception {
		if (throwable != null) {
			if (requestBuilder.callback != null) {
				requestBuilder.callback.onRequestComplete(null, 0, throwable.getLocalizedMessage());
			}
			return;
		}
		if (requestBuilder.callback != null) {
			requestBuilder.callback.onRequestComplete(result.url, result.statusCode, result.body);
		}
	}

	private void emitFetch(final SingleEmitter<ApiResponse> emitter) throws Exception {
		emitter.onSuccess(executeFetch());
	}

	/**
	 * Same flow as getAsync, but through executeFetch, which sends the same kind of GET.
	 */
	public final void fetchAsync() {
		Single
				.create((SingleOnSubscribe<ApiResponse>) emitter -> emitFetch(emitter))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe((result, throwable) -> onFetchComplete(result, throwable));
	}

	/**
	 * Same contract as onGetComplete.
	 */
	private void onFetchComplete(ApiResponse result, Throwable throwable) throws Exception {
		if (throwable != null) {
			if (requestBuilder.callback != null) {
				requestBuilder.callback.onRequestComplete(null, 0, throwable.getLocalizedMessage());
			}
			return;
		}
		if (requestBuilder.callback != null) {
			requestBuilder.callback.onRequestComplete(result.url, result.statusCode, result.body);
		}
	}

	private void emitPost(final SingleEmitter<ApiResponse> emitter) throws Exception {
		emitter.onSuccess(executePost());
	}

	/**
	 * execute() takes this path when the builder has a body.
	 */
	public final void postAsync() {
		Single
				.create((SingleOnSubscribe<ApiResponse>) emitter -> emitPost(emitter))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe((result, throwable) -> onPostComplete(result, throwable));
	}

	private void onPostComplete(ApiResponse result, Throwable throwable) throws Exception {
		if (throwable != null) {
			if (requestBuilder.callback != null) {
				requestBuilder.callback.onRequestComplete(null, 0, throwable.getLocalizedMessage());
			}
			return;
		}
		if (requestBuilder.callback != null) {
			requestBuilder.callback.onRequestComplete(result.url, result.statusCode, result.body);
		}
	}

	private void emitPut(final SingleEmitter<ApiResponse> emitter) throws Exception {
		emitter.onSuccess(executePut());
	}

	/**
	 * Reached only by a direct call, since execute() never chooses PUT.
	 */
	public final void putAsync() {
		Single
				.create((SingleOnSubscribe<ApiResponse>) emitter -> emitPut(emitter))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe((result, throwable) -> onPutComplete(result, throwable));
	}

	private void onPutComplete(ApiResponse result, Throwable throwable) throws Exception {
		if (throwable != null) {
			if (requestBuilder.callback != null) {
				requestBuilder.callback.onRequestComplete(null, 0, throwable.getLocalizedMessage());
			}
			return;
		}
		if (requestBuilder.callback != null) {
			requestBuilder.callback.onRequestComplete(result.url, result.statusCode, result.body);
		}
	}

	/**
	 * Blocking, so it must stay off the main thread; the async wrappers run it on the io
	 * scheduler. On IOException the result keeps a null URL and status 0, with the exception
	 * message as its body, and the callback receives it as a success.
	 */
	public final ApiResponse executeGet() {
		ApiResponse apiResponse = new ApiResponse();
		Request.Builder request = buildRequest();
		request.method("GET", null);
		Request requestObject = request.build();
		try {
			Call call = client.newCall(requestObject);
			Response response = FirebasePerfOkHttpClient.execute(call);
			apiResponse = toResponse(response);
			// Needs the builder's responseProcessor, which RequestBuilder's constructor leaves
			// null. The whole body is read into memory before parsing.
			apiResponse.body = requestBuilder.responseProcessor.parseResponse(apiResponse.url, apiResponse.statusCode, apiResponse.headers, response.body().bytes());
		} catch (IOException e) {
			apiResponse.body = e.getLocalizedMessage();
		}
		return apiResponse;
	}

	/**
	 * Private copy of executeGet, used only by fetchAsync.
	 */
	private ApiResponse executeFetch() {
		ApiResponse apiResponse = new ApiResponse();
		Request.Builder request = buildRequest();
		request.method("GET", null);
		Request requestObject = request.build();
		try {
			Call call = client.newCall(requestObject);
			Response response = FirebasePerfOkHttpClient.execute(call);
			apiResponse = toResponse(response);
			apiResponse.body = requestBuilder.responseProcessor.parseResponse(apiResponse.url, apiResponse.statusCode, apiResponse.headers, response.body().bytes());
		} catch (IOException e) {
			apiResponse.body = e.getLocalizedMessage();
		}
		return apiResponse;
	}

	public final ApiResponse executePost() {
		ApiResponse apiResponse = new ApiResponse();
		// Serialization runs outside the try, so a failure here is not turned into a body message
		// and reaches postAsync's error branch instead.
		byte[] payloadBytes = requestBuilder.payloadProcessor.processPayload(requestBuilder.body);
		RequestBody body = RequestBody.create(payloadBytes);
		Request.Builder request = buildRequest();
		request.post(body);
		Request requestObject = request.build();
		try {
			Call call = client.newCall(requestObject);
			Response response = FirebasePerfOkHttpClient.execute(call);
			apiResponse = toResponse(response);
			apiResponse.body = requestBuilder.responseProcessor.parseResponse(apiResponse.url, apiResponse.statusCode, apiResponse.headers, response.body().bytes());
		} catch (IOException e) {
			apiResponse.body = e.getLocalizedMessage();
		}
		return apiResponse;
	}

	/**
	 * Same steps as executePost, but the payload goes out with PUT.
	 */
	public final ApiResponse executePut() {
		ApiResponse apiResponse = new ApiResponse();
		byte[] payloadBytes = requestBuilder.payloadProcessor.processPayload(requestBuilder.body);
		RequestBody body = RequestBody.create(payloadBytes);
		Request.Builder request = buildRequest();
		request.put(body);
		Request requestObject = request.build();
		try {
			Call call = client.newCall(requestObject);
			Response response = FirebasePerfOkHttpClient.execute(call);
			apiResponse = toResponse(response);
			apiResponse.body = requestBuilder.responseProcessor.parseResponse(apiResponse.url, apiResponse.statusCode, apiResponse.headers, response.body().bytes());
		} catch (IOException e) {
			apiResponse.body = e.getLocalizedMessage();
		}
		return apiResponse;
	}
}
