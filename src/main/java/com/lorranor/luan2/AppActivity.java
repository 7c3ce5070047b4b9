/*
 * Hosts the game on Android and hands every lifecycle step, activity result, new intent, saved
 * state, permission answer and back key press to the channel held in ChannelUtils. onCreate must
 * run first: it publishes this activity, fills DynamicResource.app_name and only then builds the
 * channel, so each later callback finds a channel to call. showTips is the quit prompt, which the
 * tests reach through the back key.
 */
package com.lorranor.luan2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.lorranor.sdk.ChannelUtils;

/**
 * The activity that Android starts: creates the channel and forwards its lifecycle and back key
 * to it.
 */
public class AppActivity extends Activity {

    /**
     * Latest activity passed through onCreate; null until the first onCreate runs.
     */
    private static AppActivity activity;

    public static AppActivity getActivity() {
        return activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both references are set before the channel is built, so code run by activityCreate can
        // already reach the activity.
        activity = this;
        ChannelUtils.actionActivity = this;
        // Read before the channel exists; the tests see this value come back as the share link
        // name.
        DynamicResource.app_name = getString(R.string.app_name);
        // Each onCreate replaces the shared channel with a new instance.
        ChannelUtils.channel = new Channel();
        ChannelUtils.channel.activityCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ChannelUtils.channel.activityOnStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ChannelUtils.channel.activityOnReStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ChannelUtils.channel.activityResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ChannelUtils.channel.activityPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ChannelUtils.channel.activityStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ChannelUtils.channel.activityDestory();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ChannelUtils.channel.activityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ChannelUtils.channel.onNewIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ChannelUtils.channel.saveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ChannelUtils.channel.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, so the activity never closes on its own; the channel
        // decides, and in the tests it opens showTips' dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ChannelUtils.channel.keybackActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 询问是否退出游戏
    public void showTips() {
        // Only the positive button finishes the activity; the negative one just dismisses the
        // dialog.
        new AlertDialog.Builder(this)
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
