/* Stand-in for the unserved Google Play services Tasks API. */
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
