// Stand-in for the game platform SDK's login listener type.
package com.sdk.commplatform;

public class MiscCallbackListener {

    public interface OnLoginProcessListener {
        void finishLoginProcess(int code);
    }
}
