/*
 * Labels each request so onResponse can tell which call answered.
 */
package com.ralrerel.bhojpurivideo.api;

public enum WebCallType {

    GET_VIDEOS, GET_USERS

}
