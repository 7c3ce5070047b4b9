/* Stand-in for the Efun SDK, which no registry serves: only what the channel calls. */
package com.efun.core.tools;

public class EfunLogUtil {

    public static boolean debug;
    public static boolean info;

    public static void enableDebug(boolean enable) {
        debug = enable;
    }

    public static void enableInfo(boolean enable) {
        info = enable;
    }
}
