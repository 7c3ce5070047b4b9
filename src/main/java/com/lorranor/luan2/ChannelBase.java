/*
 * Connects the game's channel calls to the Efun SDK. init builds the login, pay and logout
 * entities, each with a callback that reports results back through ChannelUtils, and later calls
 * such as showLoginView, logout and pay hand those same entities to the SDK. init must therefore
 * run first, and the lifecycle forwarders also do nothing while hasinit is false. A successful
 * login stores the user id in a static field that invitations, enterGame and pay then send on. The
 * hasenter flag lets enterGame report a role login once, until the logout callback clears it.
 */
package com.lorranor.luan2;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.efun.core.callback.EfunPayCallBack;
import com.efun.core.tools.EfunLogUtil;
import com.efun.os.sdk.callback.FbFeedCallback;
import com.efun.os.uicallback.EfunUICallBack;
import com.efun.platform.login.comm.bean.LoginParameters;
import com.efun.platform.login.comm.callback.OnEfunLoginListener;
import com.efun.sdk.callback.EfunInviteCallBack;
import com.efun.sdk.entrance.EfunSDK;
import com.efun.sdk.entrance.constant.EfunChannelType;
import com.efun.sdk.entrance.constant.EfunPayType;
import com.efun.sdk.entrance.constant.EfunShareType;
import com.efun.sdk.entrance.entity.EfunInvitationEntity;
import com.efun.sdk.entrance.entity.EfunLoginEntity;
import com.efun.sdk.entrance.entity.EfunLogoutEntity;
import com.efun.sdk.entrance.entity.EfunPayEntity;
import com.efun.sdk.entrance.entity.EfunPlatformEntity;
import com.efun.sdk.entrance.entity.EfunShareEntity;
import com.lorranor.sdk.ChannelAndroid;
import com.lorranor.sdk.ChannelUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ChannelBase {


    /**
     * Static, so the id is shared by every instance; it stays empty until a login callback reports
     * success.
     */
    static String efunUserID = "";

    public EfunLoginEntity efunLoginEntity = null;
    public EfunPayEntity efunPayEntity = null;
    public EfunShareEntity efunShareEntity = null;
    public EfunPlatformEntity efunPlatform = null;
    public EfunInvitationEntity efunInvitationEntity = null;
    public EfunLogoutEntity efunLogoutEntity = null;

    /**
     * Set at the end of init; it makes init run only once and gates every activity lifecycle
     * forwarder below.
     */
    private boolean hasinit = false;
    /**
     * Set by enterGame and cleared by the logout callback, so the role login is reported to the
     * SDK at most once per login.
     */
    private boolean hasenter = false;

    /**
     * Only the order id from the most recent pay call is kept, and both pay callbacks report
     * whichever id is stored when they fire.
     */
    private String orderid = "0";
    private int languageType = 0;  // 0：英文 1：中文

    /**
     * Posts the Toast to the UI thread, so it can be called from any thread.
     */
    private void showTip(final String tips) {
        AppActivity.getActivity().runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(AppActivity.getActivity(), tips, Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Sets static channel settings on ChannelAndroid: the platform id and the server list address.
     */
    public ChannelBase() {
    	 ChannelAndroid.setPlatform(ChannelAndroid.CHANNEL_ANDROI_EFUNENCN_LY);
    	 ChannelAndroid.backServerUrl  = "http://203.0.113.10:8000/ldt2_haiwai/serverlist_encn.xml";
    }

    public void init(String param) {
        // A second call returns at once and keeps the entities and callbacks built by the first
        // call.
        if (hasinit) return;

        EfunLogUtil.enableDebug(true);
        EfunLogUtil.enableInfo(true);

        EfunSDK.getInstance().efunChannelType(AppActivity.getActivity(), EfunChannelType.CHANNEL_GOOGLE);
        EfunSDK.getInstance().efunAds(AppActivity.getActivity());

        // 设置面板回调函数
        efunLoginEntity = new EfunLoginEntity();
        efunLoginEntity.setEfunCallBack(new OnEfunLoginListener() {
            @Override
            public void onFinishLoginProcess(LoginParameters loginParameters) {
                // Only codes "1000" and "1006" take the success path; "1101" and every other code
                // do nothing, so the game gets no response for them.
                if ("1000".equals(loginParameters.getCode()) || "1006".equals(loginParameters.getCode())) {
                    // 登陆成功！
                    efunUserID = "" + loginParameters.getUserId();

                    JSONObject jsonObj = new JSONObject();
                    try {
                        jsonObj.put("timestamp", "" + loginParameters.getTimestamp());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    Resources res = AppActivity.getActivity().getResources();
                     String pkg = AppActivity.getActivity().getPackageName();

                    // The message is looked up by name among the app's string resources; English
                    // (languageType 0) adds "_en", so it reads "ldt2_logined_en", while Chinese
                    // uses "ldt2_logined".
                    String keylogin = "ldt2_logined";
                    if (languageType == 0) {
                    	keylogin += "_en";
					}
                    String loginResult = AppActivity.getActivity().getString(res.getIdentifier(keylogin, "string", pkg));
                    // The timestamp goes to the game as a one-key JSON string, for example
                    // {"timestamp":"123"}, next to the login message, the user id and the sign.
                    ChannelUtils.onLoginRespone(loginResult,efunUserID, loginParameters.getSign(),jsonObj.toString());
                }
                else if ("1101".equals(loginParameters.getCode())) {
                    // 登陆失败！
                }
            }
        });

        efunPayEntity = new EfunPayEntity();
        // Both callbacks report the stored orderid as JSON; for order "A12", success sends
        // {"result":"1","orderId":"A12"} and failure sends {"result":"-1","orderId":"A12"}.
        efunPayEntity.setEfunCallBack(new EfunPayCallBack() {
            @Override
            public void onPaySuccess(Bundle arg0) {
                ChannelUtils.onPayRespone(String.format("{\"result\":\"%d\",\"orderId\":\"%s\"}",1,orderid));
            }

            @Override
            public void onPayFailure(Bundle arg0) {
                ChannelUtils.onPayRespone(String.format("{\"result\":\"%d\",\"orderId\":\"%s\"}",-1,orderid));
            }
        });

        efunLogoutEntity = new EfunLogoutEntity();
        efunLogoutEntity.setEfunCallBack(new EfunUICallBack.EfunUiLogoutCallBack() {

            @Override
            public void callback() {
                // 玩家退出登录后回到游戏的回调函数
                efunPlatform = new EfunPlatformEntity();
                // Status 2 goes to the SDK as a role logout before the game is told of the logout.
                efunPlatform.setPlatformStatu(2);
                // 角色登出
                EfunSDK.getInstance().efunPlatformByStatu(AppActivity.getActivity(), efunPlatform);

                ChannelUtils.onLogoutRespone();

                // Clearing the flag lets the next enterGame report the role login again.
                hasenter = false;
            }
        });

        // The game is told that init is done before hasinit is set; a re-entrant init call from
        // inside that response would pass the guard again.
        ChannelUtils.onInitedRespone();

        hasinit = true;
    }

    /**
     * Uses the entity built in init, so init must have run first, since the entity is null until
     * then.
     */
    public void logout() {
        EfunSDK.getInstance().efunLogout(AppActivity.getActivity(),efunLogoutEntity);
    }
    public void showLoginView(String param) {
        EfunSDK.getInstance().efunLogin(AppActivity.getActivity(), efunLoginEntity);
    }

    public void roleInitFinish(String roleid, String serverid, String rolelevel, String rolename, String ext) {

    }

    /**
     * The type picks one of three actions, "facebook_invite", "share" or "languageType"; any other
     * type does nothing.
     */
    public void extenInter(String type, String ext) {

        if (type.equals("facebook_invite") ) {		// 好友邀请
            String serverId = "";
            String serverName = "";
            String roleId = "";
            String roleName = "";
            String roleLevel = "";

            // Keys are read in order, so a missing key stops parsing there, and that value and all
            // later ones stay empty strings.
            try {
                JSONObject extjson = new JSONObject(ext);
                serverId = extjson.getString("serverId");
                serverName = extjson.getString("serverName");
                roleId = extjson.getString("roleId");
                roleName = extjson.getString("roleName");
                roleLevel = extjson.getString("roleLevel");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A new local entity shadows the field of the same name, so the field is never set
            // here.
            EfunInvitationEntity efunInvitationEntity = new EfunInvitationEntity();
            efunInvitationEntity.setEfunCallBack(new EfunInviteCallBack() {
                @Override
                public void onCloseInvite(Bundle arg0) {
                }
            });

            // 配置参数
            efunInvitationEntity.setUserId(efunUserID);				// 玩家id
            efunInvitationEntity.setRoleId(roleId);				// 角色id
            efunInvitationEntity.setRoleName(roleName);				// 角色名字
            efunInvitationEntity.setServerCode(serverId);			// 服务器code
            efunInvitationEntity.setServerName(serverName);			// 服务器名字
            efunInvitationEntity.setRoleLevel(roleLevel);			// 角色等级
            // 进入邀请页面
            EfunSDK.getInstance().efunInvitation(AppActivity.getActivity(), efunInvitationEntity);
        }
        else if (type.equals("share")) {	// 分享
            String sharePlatform = "";
            String desc = "";
            String imageName = "";
            String linkUrl = "";

            // As with the invite, a missing or malformed key leaves it and all later values empty,
            // and sharing still goes ahead.
            try {
                JSONObject extjson = new JSONObject(ext);
                sharePlatform = extjson.getString("sharePlatform");
                desc = extjson.getString("desc");
                imageName = extjson.getString("imageName");
                linkUrl = extjson.getString("linkUrl");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // 开始分享
            EfunShareEntity efunShareEntity = new EfunShareEntity();
            // 设置分享到平台后的回调函数
            efunShareEntity.setEfunCallBack(new FbFeedCallback.FbFeedListener() {

                @Override
                public void onSuccess() {
                    // 分享成功才会触发的方法
                    Log.i("efun", "Sharing Succeed!");
                    Toast.makeText(AppActivity.getActivity(), "Sharing Succeed!",
                            Toast.LENGTH_SHORT).show();
                    ChannelUtils.onExtenInterRespone("SharingSucceed","");
                }

                @Override
                public void onFail() {
                    // 分享失败才会触发的方法
                    Log.i("efun", "Sharing Failed!");
                    Toast.makeText(AppActivity.getActivity(), "Sharing Failed!",
                            Toast.LENGTH_SHORT).show();
                    ChannelUtils.onExtenInterRespone("SharingFailed","");
                }

            });
            // 设置分享内容的事件链接
            efunShareEntity.setShareLinkUrl(linkUrl);
            // 设置分享内容的简单介绍
            efunShareEntity.setShareDescrition(desc);
            // 设置分享的游戏名称
            efunShareEntity.setShareLinkName(DynamicResource.app_name);
            // 设置分享图像是本地图片
            efunShareEntity.setLocalPicture(true);

            // "sharePlatform1" passes a decoded and possibly scaled bitmap, while "sharePlatform2"
            // and "sharePlatform3" pass the image path. Any other value sets no share type or
            // picture before the share call.
            if (sharePlatform.equals("sharePlatform1")) {
                // Facebook : Bitmap，较长边缩放到不超过 maxSize
                final Bitmap bitmap = BitmapFactory.decodeFile(imageName);
                // If the file can't be decoded, the game gets "SharingFailed" and the SDK share
                // call is skipped.
                if (bitmap == null) {
                    // 图片读取失败：不分享，告知游戏分享失败
                    ChannelUtils.onExtenInterRespone("SharingFailed","");
                    return;
                }
                final int maxSize = 400;

                int percentage = 100;
                if (bitmap.getWidth() > maxSize || bitmap.getHeight() > maxSize) {
                    // Integer math: 800x600 gives 400*100/800 = 50, so 400x300. 1200x1200 gives
                    // 33, so 396x396. Images whose sides are all 400 or less keep 100 and are not
                    // scaled.
                    percentage = maxSize * 100 / Math.max(bitmap.getWidth(), bitmap.getHeight());
                }

                Bitmap [] bmp;

                if (percentage == 100) {
                    bmp = new Bitmap[] {bitmap};
                }
                else {
                    final Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.getWidth() * percentage) / 100, (bitmap.getHeight() * percentage) / 100, true);
                    // The original is recycled once the scaled copy exists, since only the copy is
                    // passed to the SDK.
                    bitmap.recycle();
                    bmp = new Bitmap[] {newBitmap};
                }

                efunShareEntity.setShareType(EfunShareType.EFUN_SHARE_FACEBOOK);
                efunShareEntity.setLocalPictureBitmaps(bmp);
            }
            else if (sharePlatform.equals("sharePlatform2")) {
                efunShareEntity.setShareType(EfunShareType.EFUN_SHARE_TWITTER);
                efunShareEntity.setShareLocalPictureUrl(imageName);
            }
            else if (sharePlatform.equals("sharePlatform3")) {
                efunShareEntity.setShareType(EfunShareType.EFUN_SHARE_LINE);
                efunShareEntity.setShareLocalPictureUrl(imageName);
            }

            EfunSDK.getInstance().efunShare(AppActivity.getActivity(), efunShareEntity);
        }
        else if (type.equals("languageType")) {		// 语言
            // ext must be a number, or parseInt throws. Values 1 and 2 both select Chinese and
            // languageType 1, and any other number selects English and 0. languageType later picks
            // the login message resource.
            if (1 == Integer.parseInt(ext)) {		// 中文
                languageType = 1;
                EfunSDK.getInstance().efunSetLanguage(AppActivity.getActivity(), "zh_CH");
            }
            else if (2 == Integer.parseInt(ext)) {
                languageType = 1;
                EfunSDK.getInstance().efunSetLanguage(AppActivity.getActivity(), "zh_CH");
            }
            else {									// 英文
                languageType = 0;
                EfunSDK.getInstance().efunSetLanguage(AppActivity.getActivity(), "en_US");
            }

        }
    }

    /**
     * Runs once per login because of hasenter; later calls return until the logout callback clears
     * the flag.
     */
    public void enterGame(String roleid, String serverid, String rolelevel, String rolename, String remark, String ext) {

        if   (hasenter) return;
        // The passed remark is replaced with server, role and platform joined by underscores;
        // server "3", role "1001" gives "3_1001_" plus the platform value.
        remark = serverid+"_"+roleid+"_"+ChannelAndroid.getCurrentPlatform();
        efunPlatform = new EfunPlatformEntity();
        efunPlatform.setCreditId(roleid);
        efunPlatform.setRemark(remark);                         // 描述
        efunPlatform.setRoleId(roleid);					    // 传入玩家的角色id
        efunPlatform.setRoleLevel(rolelevel);				    // 角色等级
        efunPlatform.setRoleName(rolename);					    // 角色名字
        efunPlatform.setServerCode(serverid);				    // 服务器code
        // efunUserID is empty if no login has succeeded yet.
        efunPlatform.setUserId(efunUserID);				            // 传入玩家的effunid
        // 设置角色事件为，角色登陆
        efunPlatform.setPlatformStatu(1);
        // 角色登陆
        EfunSDK.getInstance().efunPlatformByStatu(AppActivity.getActivity(), efunPlatform);

        hasenter = true;
    }

	/**
	 * Maps indexes 0 to 7 to SDK product ids; any other index returns an empty string.
	 */
	public static String getProductId(int num) {
		String productId = "";
		switch (num) {
		case 0:
			productId = "se.seldt.1usd";
			break;
		case 1:
			productId = "se.seldt.5usd";
			break;
		case 2:
			productId = "se.seldt.10usd";
			break;
		case 3:
			productId = "se.seldt.20usd";
			break;
		case 4:
			productId = "se.seldt.50usd";
			break;
		case 5:
			productId = "se.seldt.100usd";
			break;
		case 6:
			productId = "se.seldt.4usd.mc";
			break;
		case 7:
			productId = "se.seldt.11usd.fc";
			break;
		}
		return productId;
	}



    public void pay(String chargeNum, String orderId, String productId, String roleId, String serverId, String ext3) {
        // Stored before the SDK call so the pay callbacks can report this order id.
        orderid = orderId;

        String roleName = "";
        String roleLevel = "";
        String iapid = "";
        // Keys are read in order, so if "roleName", "roleLevel" or "diamond" is missing, every key
        // after it, including iapid, stays empty. The "diamond" value itself is read but not kept.
        try {
            JSONObject extjson = new JSONObject(ext3);
            roleName = extjson.getString("roleName");
            roleLevel = extjson.getString("roleLevel");
            extjson.getString("diamond");
            iapid = extjson.getString("iapid");

        } catch (JSONException e) {
            e.printStackTrace();
        }

          // roleId, orderId, platform and iapid joined by underscores; role "1001", order "A12",
          // iapid "2" gives "1001_A12_" plus the platform plus "_2".
          String payRemark = roleId+"_"+orderId+"_"+ChannelAndroid.getCurrentPlatform()+"_"+iapid;

          ChannelAndroid.getProductName(Integer.parseInt(iapid));

          efunPayEntity.setCreditId(roleId);
          efunPayEntity.setPayMoney(chargeNum); // 充值钱数
          efunPayEntity.setPayType(EfunPayType.PAY_GOOGLE); // 支付类型
          // The numeric iapid selects the product through getProductId, so "2" gives the 10usd
          // product id.
          efunPayEntity.setProductId(getProductId(Integer.parseInt(iapid))); // 商品ID
          efunPayEntity.setRemark(payRemark); // 附加数据
          efunPayEntity.setRoleId(roleId); // 角色ID
          efunPayEntity.setRoleLevel(roleLevel); // 角色等级
          efunPayEntity.setRoleName(roleName); // 角色名称
          efunPayEntity.setUserId(efunUserID); // 玩家ID
          efunPayEntity.setServerCode(serverId);// 服务器ID

         // Relies on efunPayEntity created in init.
         EfunSDK.getInstance().efunPay(AppActivity.getActivity(), efunPayEntity);
    }

    public void userCenter() {

    }

    public void finishNewGuid(String ext) {
        System.out.println("finishNewGuid");
    }

    public void activityCreate(Bundle savedInstanceState) {
        // Until init has run, each lifecycle forwarder below returns without telling the SDK.
        if   (!hasinit) return;

        EfunSDK.getInstance().onCreate(AppActivity.getActivity(), savedInstanceState);
    }

    public void activityPause() {
        if   (!hasinit) return;

        // 角色退出游戏时提交行为日志
        efunPlatform = new EfunPlatformEntity();
        // Status 4 is reported as a role exit before the SDK's own onPause.
        efunPlatform.setPlatformStatu(4);
        EfunSDK.getInstance().efunPlatformByStatu(AppActivity.getActivity(), efunPlatform);

        EfunSDK.getInstance().onPause(AppActivity.getActivity());
    }

    public void activityStop() {
        if   (!hasinit) return;

        EfunSDK.getInstance().onStop(AppActivity.getActivity());
    }

    public void activityResume() {
        if   (!hasinit) return;

        efunPlatform = new EfunPlatformEntity();
        // Status 5 is sent before the SDK's own onResume, mirroring the order used in
        // activityPause.
        efunPlatform.setPlatformStatu(5);
        EfunSDK.getInstance().efunPlatformByStatu(AppActivity.getActivity(), efunPlatform);

        EfunSDK.getInstance().onResume(AppActivity.getActivity());
    }

    public void onNewIntent(Intent intent) {
    }


    public void activityOnReStart() {
        if   (!hasinit) return;

        EfunSDK.getInstance().onRestart(AppActivity.getActivity());
    }

    public void activityOnStart() {
        if   (!hasinit) return;

        EfunSDK.getInstance().onStart(AppActivity.getActivity());
    }

    public void activityResult(int requestCode, int resultCode, Intent data) {
        if   (!hasinit) return;

        EfunSDK.getInstance().onActivityResult(AppActivity.getActivity(), requestCode, resultCode, data);
    }

    public void saveInstanceState(Bundle outState) {

    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    public void activityDestory() {
        if   (!hasinit) return;

        EfunSDK.getInstance().onDestroy(AppActivity.getActivity());
    }

    public void platformExit() {

    }

    public boolean activityExist() {

        return false;
    }

    public void keybackActivity() {
        // The back key is handed to ChannelUtils.actionActivity rather than to the SDK.
        ChannelUtils.actionActivity.showTips();
    }

    // 显示加载提示框
    private ProgressDialog progressDialog;
    /**
     * Each call builds a new dialog and keeps only the newest one in progressDialog. It can't be
     * dismissed with the back key, so hideLoading is the only way to close it.
     */
    protected void showLoading() {
        progressDialog = new ProgressDialog(ChannelUtils.getActivity());
        progressDialog.setMessage("正在加载...");
        progressDialog.setIndeterminate(true);
        // 设置是否可以通过点击Back键取消
        progressDialog.setCancelable(false);
        // 显示
        progressDialog.show();
    }

    protected void showLoading(String tips) {
        progressDialog = new ProgressDialog(ChannelUtils.getActivity());
        progressDialog.setMessage(tips);
        progressDialog.setIndeterminate(true);
        // 设置是否可以通过点击Back键取消
        progressDialog.setCancelable(false);
        // 显示
        progressDialog.show();
    }

    /**
     * Setting the field to null after cancel makes later calls no-ops until showLoading runs
     * again.
     */
    protected void hideLoading() {
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }
    public boolean checkNetwork() {

        return false;
    }

    public static void addObbSearchPath() {
    }

    public static void enterUncompObb() {
    }

}
