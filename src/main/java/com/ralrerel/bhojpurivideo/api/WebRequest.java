/*
 * Sends Volley requests for a caller and routes each outcome to a WebResponseListener along with
 * the caller's WebCallType. Every request is tagged with the context and handed to MySingleton's
 * addToRequestQueue. The POST methods may show one ProgressDialog owned by this instance, and they
 * call cancelProcess in both the response and error paths; GET_METHOD never touches the dialog.
 * onResponse receives a String, JSONObject or JSONArray depending on the request class. Failures
 * go both to onError as text and to errorResponse, which toasts by HTTP status.
 */
package com.ralrerel.bhojpurivideo.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.ralrerel.bhojpurivideo.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebRequest {

    /**
     * Every public method checks this for null; when it is null, the method only logs and no
     * request is sent.
     */
    private Context mContext;
    /**
     * Built once and reused. Every request made through this instance shares it, so any finishing
     * POST dismisses it even while other requests are pending.
     */
    private ProgressDialog processDialog;

    public WebRequest(Context context) {
        mContext = context;
        processDialog = new ProgressDialog(mContext);
    }

    private void showProcess() {
        if (processDialog != null) {
            // setContentView comes after show() because AlertDialog-based dialogs install their
            // own layout while first showing, which would replace a view set earlier. The
            // transparent window background leaves only process_dialog visible.
            processDialog.show();
            // Back presses and outside taps cannot dismiss it, so it stays until cancelProcess
            // runs.
            processDialog.setCancelable(false);
            Window window = processDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            processDialog.setContentView(R.layout.process_dialog);
        }
    }

    private void cancelProcess() {
        if (processDialog != null) {
            // Runs after every POST outcome, even when the dialog was never shown; dismiss on a
            // hidden dialog does nothing.
            processDialog.dismiss();
        }
    }

    /**
     * Issues a plain GET whose body reaches onResponse as a String. isShowProgress is never read,
     * and no retry policy is set, so Volley's default timeout and retry apply.
     */
    public void GET_METHOD(String url, WebResponseListener mResponseListener, WebCallType callType, boolean isShowProgress) {
        if (mContext != null) {
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, response -> {
                try {


                    // Only a JSONException from the listener is caught and printed; the response
                    // itself is not parsed here.
                    mResponseListener.onResponse(response, callType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }, error -> {
                /** Error listener for GET_METHOD call */
                mResponseListener.onError(error.getMessage());
                // Here onError runs before errorResponse and gets getMessage(), which can be null.
                // The POST paths toast first and pass toString() instead.
                errorResponse(error, mContext);
            });
            // The tag lets the queue's cancelAll(tag) drop every pending request made with this
            // context.
            stringRequest.setTag(mContext);
            MySingleton.getInstance(mContext).addToRequestQueue(stringRequest);
        } else {
            Log.d(WebRequest.class.getSimpleName(), "Something went wrong!");
        }
    }

    /** Common POST_METHOD call */
    public void POST_METHOD(String url, JSONObject jsonObject, Map<String, String> mStringMap, WebResponseListener mResponseListener, WebCallType callType, boolean isShowProgress) {
        // mStringMap decides the body. A non-null map is sent as form fields through a
        // StringRequest, and jsonObject is ignored. A null map sends jsonObject as a JSON body and
        // expects a JSON object back.
        if (mContext != null) {
            if (isShowProgress)
                showProcess();

            /* Combination of JsonObjectRequest + StringRequest
             * If mStringMap is not null, then StringRequest call will be made with form-data parameters
             * else JsonObjectRequest call will be made with json parameters
             */

            if (mStringMap != null) {
                StringRequest stringRequest = new StringRequest(Request.Method.POST, url, response -> {
                    // The dialog is dismissed before any listener code runs.
                    cancelProcess();
                    try {
                        // A JSONException from the listener is dropped here without logging.
                        mResponseListener.onResponse(response, callType);
                    } catch (JSONException e) {
                    }
                }, error -> {

                    errorResponse(error, mContext);
                    cancelProcess();
                    // toString() is never null; it carries the error class name and, when present,
                    // its message.
                    mResponseListener.onError(error.toString());
                }) {
                    @Override
                    public Map getHeaders() {
                        // Adds no custom headers; the content type still comes from the request's
                        // getBodyContentType.
                        HashMap<String, String> headers = new HashMap<String, String>();
                        return headers;
                    }

                    @Override
                    protected Map<String, String> getParams() {
                        // Volley encodes this map as a url-encoded form body when it builds the
                        // request body, so the caller's map is read as it stands at send time.
                        return mStringMap;
                    }
                };
                stringRequest.setTag(mContext);
                MySingleton.getInstance(mContext).addToRequestQueue(stringRequest);
            } else {
                // A null jsonObject sends no body. A reply that is not a JSON object ends in the
                // error listener as a parse failure.
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, response -> {
                    cancelProcess();
                    try {
                        mResponseListener.onResponse(response, callType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }, error -> {
                    errorResponse(error, mContext);
                    cancelProcess();
                    /* Error listener for POST_METHOD call */
                    mResponseListener.onError(error.toString());
                }) {
                    /**
                     * Passing some request headers
                     */
                    @Override
                    public Map<String, String> getHeaders() {
                        HashMap<String, String> headers = new HashMap<String, String>();
                        return headers;
                    }
                };

                jsonObjectRequest.setTag(mContext);
                // Only the JSON-object branches set this: a 60000 ms timeout and one retry. With
                // Volley's default backoff multiplier of 1, the retry waits 120000 ms, so a call
                // can take about 180 s before onError. It is set before the request is queued.
                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000,
                        1,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                MySingleton.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
            }
        } else {
            Log.d(WebRequest.class.getSimpleName(), "Something went wrong!");
        }
    }
    /** Common POST_METHOD call with SESSION VALUE */
    public void POST_SESSION_METHOD(String URL, JSONObject jsonObject, Map<String, String> mStringMap, WebResponseListener mResponseListener, WebCallType callType, boolean isShowProgress, String session_access) {
        // Uses the same branches as POST_METHOD. Both add x-access-token with session_access to
        // every attempt, including the one retry of the JSON branch.
        if (mContext != null) {
            if (isShowProgress)
                showProcess();

            /* Combination of JsonObjectRequest + StringRequest
             * If mStringMap is not null, then StringRequest call will be made with form-data parameters
             * else JsonObjectRequest call will be made with json parameters
             */

            if (mStringMap != null) {
                // In the form-field branch, the reply reaches onResponse as a String.
                StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, response -> {
                    cancelProcess();
                    try {
                        mResponseListener.onResponse(response, callType);
                    } catch (JSONException e) {

                    }
                }, error -> {
                    errorResponse(error, mContext);
                    cancelProcess();
                    /* Error listener for POST_METHOD call */
                    mResponseListener.onError(error.toString());
                }) {
                    /**
                     * Passing some request headers
                     */
                    @Override
                    public Map getHeaders() {
                        HashMap<String, String> headers = new HashMap<String, String>();
                        headers.put("x-access-token", session_access);
                        return headers;
                    }

                    @Override
                    protected Map<String, String> getParams() {
                        return mStringMap;
                    }
                };
                stringRequest.setTag(mContext);
                MySingleton.getInstance(mContext).addToRequestQueue(stringRequest);
            } else {

                // In the JSON branch, jsonObject is the body, and the reply must parse as a JSON
                // object.
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject, response -> {
                    cancelProcess();
                    try {
                        mResponseListener.onResponse(response, callType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }, error -> {
                    errorResponse(error, mContext);
                    cancelProcess();
                    /* Error listener for POST_METHOD call */
                    mResponseListener.onError(error.toString());
                }) {
                    /**
                     * Passing some request headers
                     */
                    @Override
                    public Map<String, String> getHeaders() {
                        HashMap<String, String> headers = new HashMap<String, String>();
                        headers.put("x-access-token", session_access);
                        return headers;
                    }
                };
                jsonObjectRequest.setTag(mContext);
                // Uses the same 60000 ms timeout and single retry as POST_METHOD.
                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000,
                        1,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                MySingleton.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
            }
        } else {
            Log.d(WebRequest.class.getSimpleName(), "Something went wrong!");
        }
    }

    /** Common POST_METHOD call with SESSION VALUE */
    public void POST_SESSION_JSON_ARRAY_METHOD(String URL, JSONObject jsonObject, Map<String, String> mStringMap, WebResponseListener mResponseListener, WebCallType callType, boolean isShowProgress, String session_access) {
        // Like POST_SESSION_METHOD, except the mStringMap branch hands onResponse a JSONArray.
        // The other branch hands it a JSONObject.
        if (mContext != null) {


            // The dialog is shown before either branch is built, so both paths end in
            // cancelProcess.
            if (isShowProgress)
                showProcess();

            /* Combination of JsonObjectRequest + JsonArrayRequest
             * If mStringMap is not null, then JsonArrayRequest call will be made
             * else JsonObjectRequest call will be made with json parameters
             */

            if (mStringMap != null) {
                // The null request body is replaced by getBody below. A reply that is not a JSON
                // array goes to the error listener. No retry policy is set, so Volley's default
                // applies.
                JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, URL, null, response -> {
                    cancelProcess();
                    try {
                        mResponseListener.onResponse(response, callType);
                    } catch (JSONException e) {

                    }
                }, error -> {
                    errorResponse(error, mContext);
                    cancelProcess();
                    /* Error listener for POST_METHOD call */
                    mResponseListener.onError(error.toString());
                }) {
                    /**
                     * Passing some request headers
                     */
                    @Override
                    public Map getHeaders() {
                        HashMap<String, String> headers = new HashMap<String, String>();
                        headers.put("x-access-token", session_access);
                        return headers;
                    }


                    @Override
                    protected Map<String, String> getParams() {
                        return mStringMap;
                    }

                    // JsonRequest sends only its JSON body, so mStringMap is sent here as form data.
                    @Override
                    public String getBodyContentType() {
                        // With Volley's default params encoding, this declares UTF-8, matching the
                        // UTF-8 escapes that Uri.encode writes.
                        return "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
                    }

                    @Override
                    public byte[] getBody() {
                        StringBuilder body = new StringBuilder();
                        // Joins encoded pairs with '&' in the map's iteration order; a map
                        // iterating page=2 then q=a b gives page=2&q=a%20b. A null value makes
                        // Uri.encode return null, which is appended as the text null.
                        for (Map.Entry<String, String> param : mStringMap.entrySet()) {
                            body.append(body.length() > 0 ? "&" : "").append(Uri.encode(param.getKey()))
                                    .append('=').append(Uri.encode(param.getValue()));
                        }
                        // Uri.encode output is ASCII only, so the charset used by getBytes() does
                        // not change the bytes.
                        return body.toString().getBytes();
                    }
                };
                jsonArrayRequest.setTag(mContext);
                MySingleton.getInstance(mContext).addToRequestQueue(jsonArrayRequest);
            } else {

                // This is the same JSON-object request as in POST_SESSION_METHOD, so onResponse
                // gets a JSONObject here.
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject, response -> {
                    cancelProcess();
                    try {
                        mResponseListener.onResponse(response, callType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }, error -> {
                    errorResponse(error, mContext);
                    cancelProcess();
                    /* Error listener for POST_METHOD call */
                    mResponseListener.onError(error.toString());
                }) {
                    /**
                     * Passing some request headers
                     */
                    @Override
                    public Map<String, String> getHeaders() {
                        HashMap<String, String> headers = new HashMap<String, String>();
                        headers.put("x-access-token", session_access);
                        return headers;
                    }
                };
                jsonObjectRequest.setTag(mContext);
                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000,
                        1,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                MySingleton.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
            }
        } else {
            Log.d(WebRequest.class.getSimpleName(), "Something went wrong!");
        }
    }



    /**
     * Shows a toast for status 403, 400, 500 or 406. It shows nothing for other codes or when no
     * response arrived, as on a timeout or a lost connection. Callers run it before cancelProcess
     * on POST errors and after onError on GET errors.
     */
    public void errorResponse(VolleyError error, Context mContext) {
        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse != null) {
            // The 403, 400 and 500 toasts show the fixed texts given here, not anything taken from
            // the reply.
            if (networkResponse.statusCode == 403) {
                /* Auth title error */
                Toast.makeText(mContext, "authTitle", Toast.LENGTH_SHORT)
                        .show();
            } else if ((networkResponse.statusCode == 400)) {
                /* Bad Request title error */
                Toast.makeText(mContext, "badRequest", Toast.LENGTH_SHORT)
                        .show();
            } else if ((networkResponse.statusCode == 500)) {
                /* System error */
                Toast.makeText(mContext, "systemError", Toast.LENGTH_SHORT)
                        .show();
            } else if ((networkResponse.statusCode == 406)) {
                /* Not acceptable response */
                try {
                    // The body is decoded as UTF-8 and walked through data, error and email.
                    // status and message must also exist, or getString throws and the catch only
                    // prints the trace.
                    JSONObject obj = new JSONObject(new String(networkResponse.data, "UTF-8"));
                    String status = obj.getString("status");
                    String message = obj.getString("message");

                    String errorresponse = obj.getString("data");
                    // getString returns nested JSON as its text, so re-parsing works whether the
                    // server sent an object or a JSON string.
                    JSONObject jsonObject = new JSONObject(errorresponse);

                    String getQuestErr = jsonObject.getString("error");
                    JSONObject jsonObjectErr = new JSONObject(getQuestErr);

                    String getEmailErr = jsonObjectErr.getString("email");

                    JSONArray jsonArray = new JSONArray(getEmailErr);
                    // Gives one toast and one log line per entry; data holding error with email
                    // ["taken"], plus status and message, gives the toast Error:taken.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Log.e("errtag", "Error: " + jsonArray.get(i));
                        Toast.makeText(mContext, "Error:" + jsonArray.get(i), Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
