/* Stand-in for the Efun SDK, which no registry serves: only what the channel calls. */
package com.efun.os.sdk.callback;

public class FbFeedCallback {

    public interface FbFeedListener {
        void onSuccess();

        void onFail();
    }
}
