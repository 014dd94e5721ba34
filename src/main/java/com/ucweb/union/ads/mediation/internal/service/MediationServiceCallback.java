/*
 * Told when config is ready; requestConfig calls it before returning.
 */
package com.ucweb.union.ads.mediation.internal.service;

public interface MediationServiceCallback {
    void onConfigReady();
}
