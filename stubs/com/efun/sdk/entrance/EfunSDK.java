/*
 * Stand-in for the Efun SDK's entrance, which no registry serves: keeps what each call hands it
 * and answers as the sign-in, billing and share services would; it talks to no server.
 */
package com.efun.sdk.entrance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.efun.platform.login.comm.bean.LoginParameters;
import com.efun.sdk.entrance.entity.EfunInvitationEntity;
import com.efun.sdk.entrance.entity.EfunLoginEntity;
import com.efun.sdk.entrance.entity.EfunLogoutEntity;
import com.efun.sdk.entrance.entity.EfunPayEntity;
import com.efun.sdk.entrance.entity.EfunPlatformEntity;
import com.efun.sdk.entrance.entity.EfunShareEntity;

import java.util.ArrayList;
import java.util.List;

public class EfunSDK {

    private static final EfunSDK instance = new EfunSDK();

    /** Each call's name, in order, and what it was handed at the same index. */
    public final List<String> calls = new ArrayList<>();
    public final List<Object> handed = new ArrayList<>();

    /** What the player signs in with; null leaves the login panel without an answer. */
    public LoginParameters signIn;
    /** Billing answers unpaid and sharing fails unless a test sets these. */
    public boolean paid;
    public boolean shareSucceeds;

    public static EfunSDK getInstance() {
        return instance;
    }

    /** What the latest call of that name was handed. */
    public Object last(String call) {
        return handed.get(calls.lastIndexOf(call));
    }

    private void keep(String call, Object arg) {
        calls.add(call);
        handed.add(arg);
    }

    public void efunChannelType(Activity activity, String channelType) {
        keep("efunChannelType", channelType);
    }

    public void efunAds(Activity activity) {
        keep("efunAds", activity);
    }

    public void efunLogin(Activity activity, EfunLoginEntity entity) {
        keep("efunLogin", entity);
        if (signIn != null) {
            entity.efunCallBack.onFinishLoginProcess(signIn);
        }
    }

    public void efunLogout(Activity activity, EfunLogoutEntity entity) {
        keep("efunLogout", entity);
        entity.efunCallBack.callback();
    }

    public void efunPay(Activity activity, EfunPayEntity entity) {
        keep("efunPay", entity);
        if (paid) {
            entity.efunCallBack.onPaySuccess(new Bundle());
        } else {
            entity.efunCallBack.onPayFailure(new Bundle());
        }
    }

    public void efunShare(Activity activity, EfunShareEntity entity) {
        keep("efunShare", entity);
        if (shareSucceeds) {
            entity.efunCallBack.onSuccess();
        } else {
            entity.efunCallBack.onFail();
        }
    }

    public void efunInvitation(Activity activity, EfunInvitationEntity entity) {
        keep("efunInvitation", entity);
    }

    public void efunPlatformByStatu(Activity activity, EfunPlatformEntity entity) {
        keep("efunPlatformByStatu", entity);
    }

    public void efunSetLanguage(Activity activity, String language) {
        keep("efunSetLanguage", language);
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        keep("onCreate", savedInstanceState);
    }

    public void onStart(Activity activity) {
        keep("onStart", activity);
    }

    public void onRestart(Activity activity) {
        keep("onRestart", activity);
    }

    public void onResume(Activity activity) {
        keep("onResume", activity);
    }

    public void onPause(Activity activity) {
        keep("onPause", activity);
    }

    public void onStop(Activity activity) {
        keep("onStop", activity);
    }

    public void onDestroy(Activity activity) {
        keep("onDestroy", activity);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        keep("onActivityResult", data);
    }
}
