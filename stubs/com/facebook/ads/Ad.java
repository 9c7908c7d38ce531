// Stand-in for the Facebook Audience Network SDK (an ad service, which is not rebuilt here):
// what every ad of the stand-in can do.
package com.facebook.ads;

public interface Ad {
    void loadAd();
}
