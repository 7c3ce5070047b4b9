/* Stand-in for the Efun SDK, which no registry serves: only what the channel calls. */
package com.efun.sdk.callback;

import android.os.Bundle;

public interface EfunInviteCallBack {
    void onCloseInvite(Bundle bundle);
}
