// Stand-in for the business server's client API (not available): the answer to an asynchronous
// request, given off the main thread.
package com.valrera.android.xsbusi.bridge.android;

public interface ResultCallback<T> {
    void onResult(T result);
}
