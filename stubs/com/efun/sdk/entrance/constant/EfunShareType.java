/* Stand-in for the Efun SDK, which no registry serves: only what the channel calls. */
package com.efun.sdk.entrance.constant;

public class EfunShareType {

    public static final String EFUN_SHARE_FACEBOOK = "facebook";
    public static final String EFUN_SHARE_TWITTER = "twitter";
    public static final String EFUN_SHARE_LINE = "line";
}
