/* Stand-in for the Efun SDK, which no registry serves: only what the channel calls. */
package com.efun.sdk.entrance.entity;

/** Keeps each value that it is set. */
public class EfunPlatformEntity {

    public int platformStatu;
    public String creditId;
    public String remark;
    public String roleId;
    public String roleLevel;
    public String roleName;
    public String serverCode;
    public String userId;

    public void setPlatformStatu(int platformStatu) {
        this.platformStatu = platformStatu;
    }

    public void setCreditId(String creditId) {
        this.creditId = creditId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerCode(String serverCode) {
        this.serverCode = serverCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
