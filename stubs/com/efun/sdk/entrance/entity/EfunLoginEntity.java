/* Stand-in for the Efun SDK, which no registry serves: only what the channel calls. */
package com.efun.sdk.entrance.entity;

import com.efun.platform.login.comm.callback.OnEfunLoginListener;

/** Keeps each value that it is set. */
public class EfunLoginEntity {

    public OnEfunLoginListener efunCallBack;

    public void setEfunCallBack(OnEfunLoginListener efunCallBack) {
        this.efunCallBack = efunCallBack;
    }
}
