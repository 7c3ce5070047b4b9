/* Stand-in for the Efun SDK, which no registry serves: only what the channel calls. */
package com.efun.os.uicallback;

public class EfunUICallBack {

    public interface EfunUiLogoutCallBack {
        void callback();
    }
}
