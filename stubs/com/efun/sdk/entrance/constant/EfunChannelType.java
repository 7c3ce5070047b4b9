/* Stand-in for the Efun SDK, which no registry serves: only what the channel calls. */
package com.efun.sdk.entrance.constant;

public class EfunChannelType {

    public static final String CHANNEL_GOOGLE = "google";
}
