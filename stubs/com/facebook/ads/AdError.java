// Stand-in for the Facebook Audience Network SDK (an ad service, which is not rebuilt here):
// a failed load. The stand-in's loads always succeed, so it never makes one.
package com.facebook.ads;

public class AdError {
}
