/* Stand-in for the Efun SDK, which no registry serves: only what the channel calls. */
package com.efun.sdk.entrance.constant;

public class EfunPayType {

    public static final String PAY_GOOGLE = "google";
}
