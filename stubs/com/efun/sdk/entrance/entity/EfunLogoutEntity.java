/* Stand-in for the Efun SDK, which no registry serves: only what the channel calls. */
package com.efun.sdk.entrance.entity;

import com.efun.os.uicallback.EfunUICallBack;

/** Keeps each value that it is set. */
public class EfunLogoutEntity {

    public EfunUICallBack.EfunUiLogoutCallBack efunCallBack;

    public void setEfunCallBack(EfunUICallBack.EfunUiLogoutCallBack efunCallBack) {
        this.efunCallBack = efunCallBack;
    }
}
