/* Stand-in for the Efun SDK, which no registry serves: only what the channel calls. */
package com.efun.sdk.entrance.entity;

import com.efun.core.callback.EfunPayCallBack;

/** Keeps each value that it is set. */
public class EfunPayEntity {

    public EfunPayCallBack efunCallBack;
    public String creditId;
    public String payMoney;
    public String payType;
    public String productId;
    public String remark;
    public String roleId;
    public String roleLevel;
    public String roleName;
    public String userId;
    public String serverCode;

    public void setEfunCallBack(EfunPayCallBack efunCallBack) {
        this.efunCallBack = efunCallBack;
    }

    public void setCreditId(String creditId) {
        this.creditId = creditId;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setProductId(String productId) {
        this.productId = productId;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setServerCode(String serverCode) {
        this.serverCode = serverCode;
    }
}
