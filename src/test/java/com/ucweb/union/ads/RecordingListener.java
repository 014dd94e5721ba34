/*
 * Records each AdListener callback as a short string in one list, in call order, so a test can
 * compare the ad event sequence against an expected list.
 */
package com.ucweb.union.ads;

import java.util.ArrayList;
import java.util.List;

/** A client's listener that notes each call it gets, in order. */
class RecordingListener implements AdListener {
    /**
     * Never cleared, so it holds every event since construction.
     */
    final List<String> events = new ArrayList<>();

    @Override
    public void onAdLoaded(Object ad) {
        events.add("loaded");
    }

    @Override
    public void onAdError(Object ad, AdError error) {
        // An error code of 2, for example, is recorded as "error 2".
        events.add("error " + error.getErrorCode());
    }

    @Override
    public void onAdOpened(Object ad) {
        events.add("opened");
    }

    @Override
    public void onAdClicked(Object ad) {
        events.add("clicked");
    }

    @Override
    public void onAdClosed(Object ad) {
        events.add("closed");
    }
}
