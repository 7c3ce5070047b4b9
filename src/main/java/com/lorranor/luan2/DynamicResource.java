package com.lorranor.luan2;

/**
 * Values read from the app's resources at start; AppActivity fills them.
 */
public class DynamicResource {

    public static String app_name = "";
}
