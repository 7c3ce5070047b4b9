package com.lorranor.sdk;

import android.app.Activity;

import com.lorranor.luan2.AppActivity;
import com.lorranor.luan2.ChannelBase;

/**
 * Where the channel and the game meet: the game calls the channel and receives each response
 * through its listener.
 */
public class ChannelUtils {

    /**
     * The game's side: gets each response's name and its string arguments.
     */
    public interface ResponseListener {
        void onResponse(String name, String... args);
    }

    public static AppActivity actionActivity;
    public static ChannelBase channel;
    private static ResponseListener listener;

    public static void setListener(ResponseListener responseListener) {
        listener = responseListener;
    }

    public static Activity getActivity() {
        return actionActivity;
    }

    public static void onInitedRespone() {
        send("onInitedRespone");
    }

    public static void onLoginRespone(String result, String userId, String sign, String ext) {
        send("onLoginRespone", result, userId, sign, ext);
    }

    public static void onLogoutRespone() {
        send("onLogoutRespone");
    }

    public static void onPayRespone(String json) {
        send("onPayRespone", json);
    }

    public static void onExtenInterRespone(String type, String ext) {
        send("onExtenInterRespone", type, ext);
    }

    // With no listener set, the response is dropped.
    private static void send(String name, String... args) {
        if (listener != null) {
            listener.onResponse(name, args);
        }
    }
}
