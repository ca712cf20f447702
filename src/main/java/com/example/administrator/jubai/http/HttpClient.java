package com.example.administrator.jubai.http;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

/**
 * App-wide HTTP access over one shared loopj AsyncHttpClient. URLs are absolute and used as given.
 * Requests run in the background and the handler's callbacks are delivered on the thread that
 * made the call (the main thread for all callers).
 */
public class HttpClient {

    private static final int TIMEOUT_MS = 15 * 1000;

    private static HttpClient instance;

    private final AsyncHttpClient client;

    private HttpClient() {
        client = new AsyncHttpClient();
        client.setTimeout(TIMEOUT_MS);
    }

    /**
     * The single instance, created on first use.
     */
    public static synchronized HttpClient getIntance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    /**
     * POSTs the params as a url-encoded form body to url. Null params send an empty form.
     */
    public RequestHandle post(String url, RequestParams params, ResponseHandlerInterface responseHandler) {
        return client.post(url, params == null ? new RequestParams() : params, responseHandler);
    }

    /**
     * POST for requests that usually carry no form fields (the category lists); params may be
     * null. Sent the same way as post.
     */
    public RequestHandle post1(String url, RequestParams params, ResponseHandlerInterface responseHandler) {
        return post(url, params, responseHandler);
    }
}
