/*
 * Runs the real activity and channel under Robolectric against the recording Efun stub and checks
 * what the channel hands the SDK and what it answers the game. Before each test the stub's records
 * and canned answers are reset, a listener appends each response to responses, and the activity is
 * built so ChannelUtils.channel exists. Tests then drive the channel directly and compare the
 * stub's calls and handed lists, or the response strings, with expected values.
 */
package com.lorranor.luan2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.KeyEvent;

import com.efun.platform.login.comm.bean.LoginParameters;
import com.efun.sdk.entrance.EfunSDK;
import com.efun.sdk.entrance.entity.EfunInvitationEntity;
import com.efun.sdk.entrance.entity.EfunPayEntity;
import com.efun.sdk.entrance.entity.EfunPlatformEntity;
import com.efun.sdk.entrance.entity.EfunShareEntity;
import com.lorranor.sdk.ChannelAndroid;
import com.lorranor.sdk.ChannelUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    /**
     * The stub singleton, the same object the channel calls, so its calls and handed lists show
     * each SDK call the channel made.
     */
    private final EfunSDK sdk = EfunSDK.getInstance();
    private final List<String> responses = new ArrayList<>();
    private ActivityController<AppActivity> controller;
    private ChannelBase channel;

    @Before
    public void startApp() {
        // The stub outlives a single test, so its records and answers are cleared before each one.
        sdk.calls.clear();
        sdk.handed.clear();
        sdk.signIn = null;
        sdk.paid = false;
        sdk.shareSucceeds = false;
        ChannelUtils.setListener(new ChannelUtils.ResponseListener() {
            public void onResponse(String name, String... args) {
                // Recorded as name plus the list's text, e.g. "onLoginRespone[Logged in, u42, sig,
                // {...}]", so one string comparison checks both.
                responses.add(name + Arrays.asList(args));
            }
        });
        // setup() takes the activity through create, start and resume, which runs
        // AppActivity.onCreate and builds the channel read next.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        channel = ChannelUtils.channel;
    }

    private void login(String code) {
        // With signIn set, the stub's efunLogin answers at once with this code, so the login
        // response arrives before showLoginView returns.
        sdk.signIn = new LoginParameters(code, "u42", "sig", "1700000000");
        channel.showLoginView("");
    }

    @Test
    public void appStartsAndCreatesTheChannel() {
        assertTrue(controller.get().getApplication() instanceof AppBaseData);
        assertSame(controller.get(), ChannelUtils.actionActivity);
        assertTrue(channel instanceof Channel);
        assertEquals("luan2", DynamicResource.app_name);
        assertEquals(ChannelAndroid.CHANNEL_ANDROI_EFUNENCN_LY, ChannelAndroid.getCurrentPlatform());
        assertTrue(ChannelAndroid.backServerUrl.endsWith("serverlist_encn.xml"));
    }

    @Test
    public void initRespondsOnce() {
        // A second init sends no second onInitedRespone.
        channel.init("");
        channel.init("");
        assertEquals(Arrays.asList("onInitedRespone[]"), responses);
    }

    @Test
    public void loginAnswersSuccessCodesInTheChosenLanguage() {
        channel.init("");
        responses.clear();
        // Code 1000 answers in English, languageType 1 switches to Chinese for 1006, while 1101
        // and 9999 send nothing, so exactly two responses are expected.
        login("1000");
        channel.extenInter("languageType", "1");
        login("1006");
        login("1101");
        login("9999");
        assertEquals(Arrays.asList(
                "onLoginRespone[Logged in, u42, sig, {\"timestamp\":\"1700000000\"}]",
                "onLoginRespone[已登录, u42, sig, {\"timestamp\":\"1700000000\"}]"), responses);
    }

    @Test
    public void languageTypeSetsTheSdkLanguage() {
        channel.extenInter("languageType", "2");
        // Type 2 hands the SDK "zh_CH" and type 3 "en_US".
        assertEquals("zh_CH", sdk.last("efunSetLanguage"));
        channel.extenInter("languageType", "3");
        assertEquals("en_US", sdk.last("efunSetLanguage"));
    }

    @Test
    public void enterGameReportsOnceUntilLogout() {
        channel.init("");
        channel.enterGame("r9", "s1", "30", "hero", "ignored", "");
        // The repeat call reports nothing; the single status 1 report carries a remark of server,
        // role and platform joined by underscores, here "s1_r9_efunencn_ly".
        channel.enterGame("r9", "s1", "30", "hero", "ignored", "");
        EfunPlatformEntity role = (EfunPlatformEntity) sdk.last("efunPlatformByStatu");
        assertEquals(1, role.platformStatu);
        assertEquals("s1_r9_" + ChannelAndroid.getCurrentPlatform(), role.remark);
        assertEquals("r9", role.roleId);
        assertEquals("30", role.roleLevel);
        assertEquals("hero", role.roleName);
        assertEquals("s1", role.serverCode);

        channel.logout();
        assertEquals(2, ((EfunPlatformEntity) sdk.last("efunPlatformByStatu")).platformStatu);
        assertEquals("onLogoutRespone[]", responses.get(responses.size() - 1));
        channel.enterGame("r9", "s1", "30", "hero", "", "");
        // Three reports in all: status 1, the logout's status 2, and status 1 again, since logout
        // lets enterGame report anew.
        assertEquals(3, sdk.calls.stream().filter("efunPlatformByStatu"::equals).count());
    }

    @Test
    public void payFillsTheEntityAndReportsTheOrder() {
        channel.init("");
        login("1000");
        responses.clear();
        String ext3 = "{\"roleName\":\"hero\",\"roleLevel\":\"30\",\"diamond\":\"5\",\"iapid\":\"3\"}";
        // iapid 3 picks "se.seldt.20usd"; the remark joins the fourth argument, the order id, the
        // platform and the iapid, giving "7_99_efunencn_ly_3". The stub answers unpaid, so result
        // "-1" comes back with order 99, then "1" with order 100.
        channel.pay("20", "99", "", "7", "s1", ext3);
        EfunPayEntity pay = (EfunPayEntity) sdk.last("efunPay");
        assertEquals("se.seldt.20usd", pay.productId);
        assertEquals("7_99_" + ChannelAndroid.getCurrentPlatform() + "_3", pay.remark);
        assertEquals("20", pay.payMoney);
        assertEquals("u42", pay.userId);
        assertEquals("hero", pay.roleName);
        assertEquals("30", pay.roleLevel);
        assertEquals("s1", pay.serverCode);
        sdk.paid = true;
        channel.pay("20", "100", "", "7", "s1", ext3);
        assertEquals(Arrays.asList("onPayRespone[{\"result\":\"-1\",\"orderId\":\"99\"}]",
                "onPayRespone[{\"result\":\"1\",\"orderId\":\"100\"}]"), responses);
    }

    @Test
    public void payWithoutIapidStopsBeforeTheSdk() {
        channel.init("");
        try {
            // Without iapid in the JSON the call throws NumberFormatException and efunPay is never
            // reached.
            channel.pay("1", "5", "", "7", "s1", "{\"roleName\":\"hero\",\"roleLevel\":\"1\",\"diamond\":\"0\"}");
            fail();
        } catch (NumberFormatException expected) {
            assertFalse(sdk.calls.contains("efunPay"));
        }
    }

    @Test
    public void productIdsAndNamesCoverZeroToSeven() {
        // Both lookups accept indexes 0 to 7; 8 and -1 give an empty string.
        assertEquals("se.seldt.1usd", ChannelBase.getProductId(0));
        assertEquals("se.seldt.11usd.fc", ChannelBase.getProductId(7));
        assertEquals("", ChannelBase.getProductId(8));
        assertEquals("", ChannelBase.getProductId(-1));
        assertEquals("1 USD", ChannelAndroid.getProductName(0));
        assertEquals("", ChannelAndroid.getProductName(8));
        assertEquals("", ChannelAndroid.getProductName(-1));
    }

    private EfunShareEntity share(String platform, String path) {
        // Builds the share JSON the channel reads: platform key, description, image path and link.
        channel.extenInter("share", "{\"sharePlatform\":\"" + platform + "\",\"desc\":\"d\",\"imageName\":\""
                + path + "\",\"linkUrl\":\"http://localhost/\"}");
        return (EfunShareEntity) sdk.last("efunShare");
    }

    private String image(int width, int height) throws Exception {
        File file = File.createTempFile("share", ".png");
        // A blank RGB PNG of the asked size in a temp file, so scaling can be checked by size
        // alone.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }

    @Test
    public void shareScalesFacebookImagesAndReportsTheAnswer() throws Exception {
        // The 1000 by 500 picture arrives at 400 by 200, a factor of 0.4 that keeps its 2:1 shape,
        // while 300 by 400 below is handed on unchanged.
        EfunShareEntity large = share("sharePlatform1", image(1000, 500));
        Bitmap scaled = large.localPictureBitmaps[0];
        assertEquals(400, scaled.getWidth());
        assertEquals(200, scaled.getHeight());
        assertEquals("facebook", large.shareType);
        assertEquals("luan2", large.shareLinkName);
        assertEquals("http://localhost/", large.shareLinkUrl);

        sdk.shareSucceeds = true;
        Bitmap small = share("sharePlatform1", image(300, 400)).localPictureBitmaps[0];
        assertEquals(300, small.getWidth());
        assertEquals(400, small.getHeight());
        assertEquals(Arrays.asList("onExtenInterRespone[SharingFailed, ]", "onExtenInterRespone[SharingSucceed, ]"),
                responses);

        // With invalid data refused, the missing file yields no bitmap; efunShare is then not
        // called, calls keeps its two entries, and SharingFailed is still answered.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        share("sharePlatform1", "/missing.png");
        assertEquals(2, sdk.calls.size());
        assertEquals("onExtenInterRespone[SharingFailed, ]", responses.get(2));
    }

    @Test
    public void shareToTwitterAndLineSendsThePath() {
        assertEquals("twitter", share("sharePlatform2", "/p.png").shareType);
        // Twitter and Line shares get the picture's path rather than bitmaps; the Line case checks
        // it in shareLocalPictureUrl.
        EfunShareEntity line = share("sharePlatform3", "/p.png");
        assertEquals("line", line.shareType);
        assertEquals("/p.png", line.shareLocalPictureUrl);
    }

    @Test
    public void inviteCarriesUserServerAndRole() {
        channel.init("");
        login("1000");
        // Server and role come from the JSON, while userId is the u42 stored by the earlier login.
        channel.extenInter("facebook_invite",
                "{\"serverId\":\"s1\",\"serverName\":\"One\",\"roleId\":\"r9\",\"roleName\":\"hero\",\"roleLevel\":\"30\"}");
        EfunInvitationEntity invite = (EfunInvitationEntity) sdk.last("efunInvitation");
        assertEquals("u42", invite.userId);
        assertEquals("s1", invite.serverCode);
        assertEquals("One", invite.serverName);
        assertEquals("r9", invite.roleId);
        assertEquals("hero", invite.roleName);
        assertEquals("30", invite.roleLevel);
    }

    @Test
    public void lifecycleReachesTheSdkOnlyAfterInit() {
        // Before init, pause and stop reach no SDK call.
        controller.pause().stop();
        assertTrue(sdk.calls.isEmpty());
        channel.init("");
        // Init's own calls are cleared so the indexes below count from the restart.
        sdk.calls.clear();
        sdk.handed.clear();
        controller.restart().resume().pause();
        // restart runs onRestart then onStart; status 5 is reported after onStart and status 4
        // after onResume, each before the next lifecycle call.
        assertEquals(Arrays.asList("onRestart", "onStart", "efunPlatformByStatu", "onResume",
                "efunPlatformByStatu", "onPause"), sdk.calls);
        assertEquals(5, ((EfunPlatformEntity) sdk.handed.get(2)).platformStatu);
        assertEquals(4, ((EfunPlatformEntity) sdk.handed.get(4)).platformStatu);
    }

    @Test
    public void backKeyAsksBeforeQuitting() {
        AppActivity activity = controller.get();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The dialog is up and the activity still alive; only the positive click, once the main
        // looper has run, finishes it.
        AlertDialog tips = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
        assertFalse(activity.isFinishing());
        tips.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadingDialogShowsUntilHidden() {
        channel.showLoading();
        // With no argument the loading message is "正在加载...".
        assertEquals("正在加载...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        channel.showLoading("tips");
        ProgressDialog tips = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("tips", shadowOf(tips).getMessage());
        // Back does not close the loading dialog; only hideLoading does, and a second hideLoading
        // with nothing shown must not throw.
        tips.onBackPressed();
        assertTrue(tips.isShowing());
        channel.hideLoading();
        assertFalse(tips.isShowing());
        channel.hideLoading();
    }
}
