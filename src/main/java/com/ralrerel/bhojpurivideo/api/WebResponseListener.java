/*
 * WebRequest reports each request's outcome here, as a parsed response or an error message.
 */
package com.ralrerel.bhojpurivideo.api;

import org.json.JSONException;

public interface WebResponseListener {
    void onError(String message);

    void onResponse(Object responseString, WebCallType callType) throws JSONException;
}
