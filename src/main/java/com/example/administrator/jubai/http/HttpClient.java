package com.example.administrator.jubai.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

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
        client = new AsyncHttpClient() {
            /**
             * loopj hands every request the same HttpContext, so two requests in flight read each
             * other's connection from it ("Connection has been shut down"). Each gets its own.
             */
            @Override
            protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
                                                           String contentType, ResponseHandlerInterface responseHandler, Context context) {
                return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
            }
        };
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
