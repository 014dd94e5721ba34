package com.ucweb.union.ads;

/** An advertiser that can't be used, such as one whose SDK is missing. */
public class AdException extends Exception {

    public AdException(String message) {
        super(message);
    }
}
