/* Stand-in for the Efun SDK, which no registry serves: only what the channel calls. */
package com.efun.sdk.entrance.entity;

import com.efun.sdk.callback.EfunInviteCallBack;

/** Keeps each value that it is set. */
public class EfunInvitationEntity {

    public EfunInviteCallBack efunCallBack;
    public String userId;
    public String roleId;
    public String roleName;
    public String serverCode;
    public String serverName;
    public String roleLevel;

    public void setEfunCallBack(EfunInviteCallBack efunCallBack) {
        this.efunCallBack = efunCallBack;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerCode(String serverCode) {
        this.serverCode = serverCode;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }
}
