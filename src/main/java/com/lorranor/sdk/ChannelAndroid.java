package com.lorranor.sdk;

/**
 * The channel's platform, its backup server list and its product names.
 */
public class ChannelAndroid {

    public static final String CHANNEL_ANDROI_EFUNENCN_LY = "efunencn_ly";

    /**
     * Backup server list; set by the channel, nothing here fetches it.
     */
    public static String backServerUrl = "";

    private static String currentPlatform = "";

    /**
     * Names of the products, in ChannelBase.getProductId's order.
     */
    private static final String[] PRODUCT_NAMES = {
            "1 USD", "5 USD", "10 USD", "20 USD", "50 USD", "100 USD", "Monthly card", "Forever card"};

    public static void setPlatform(String platform) {
        currentPlatform = platform;
    }

    public static String getCurrentPlatform() {
        return currentPlatform;
    }

    /**
     * Any index other than 0 to 7 returns an empty string.
     */
    public static String getProductName(int num) {
        return num >= 0 && num < PRODUCT_NAMES.length ? PRODUCT_NAMES[num] : "";
    }
}
