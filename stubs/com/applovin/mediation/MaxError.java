/* Stand-in for the unserved AppLovin MAX SDK: only the members the app calls; no ad ever loads. */
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
