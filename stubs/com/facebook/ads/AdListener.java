// Stand-in for the Facebook Audience Network SDK (an ad service, which is not rebuilt here):
// the callbacks of one ad's load, on the main thread.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);
}
