package com.lorranor.luan2;

import com.efun.platform.login.comm.bean.LoginParameters;
import com.efun.sdk.entrance.EfunSDK;
import com.lorranor.sdk.ChannelUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Starts the app in Robolectric and plays the game's part: init, login and a pay, printing each
 * response. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        ChannelUtils.setListener(new ChannelUtils.ResponseListener() {
            public void onResponse(String name, String... args) {
                System.out.println(name + " " + Arrays.toString(args));
            }
        });
        Robolectric.buildActivity(AppActivity.class).setup();

        ChannelUtils.channel.init("");
        EfunSDK.getInstance().signIn = new LoginParameters("1000", "10001", "sign", "1700000000");
        ChannelUtils.channel.showLoginView("");
        ChannelUtils.channel.pay("1", "order1", "", "role1", "s1",
                "{\"roleName\":\"hero\",\"roleLevel\":\"1\",\"diamond\":\"10\",\"iapid\":\"0\"}");
    }
}
