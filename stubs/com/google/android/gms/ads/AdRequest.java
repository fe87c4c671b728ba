/*
 * Stand-in for the ad service's request (com.google.android.gms.ads.AdRequest), which no registry
 * here serves. It carries nothing: the AdView stand-in shows no ad.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
