// Stand-in for the game platform SDK's listener type.
package com.sdk.commplatform;

public interface CallbackListener<T> {
    void callback(int code, T result);
}
