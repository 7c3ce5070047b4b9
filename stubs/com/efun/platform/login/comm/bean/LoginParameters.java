/* Stand-in for the Efun SDK, which no registry serves: only what the channel calls. */
package com.efun.platform.login.comm.bean;

/** What a sign-in answers with. */
public class LoginParameters {

    private final String code;
    private final String userId;
    private final String sign;
    private final String timestamp;

    public LoginParameters(String code, String userId, String sign, String timestamp) {
        this.code = code;
        this.userId = userId;
        this.sign = sign;
        this.timestamp = timestamp;
    }

    public String getCode() {
        return code;
    }

    public String getUserId() {
        return userId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
