/*
 * Reads and writes persisted settings through PrefsUtil under fixed keys, using the application
 * instance as the Context except for the ignore-update pair, which takes the caller's Context. The
 * token is the only value stored encrypted. setToken puts an MD5 of the salt from
 * AccountInfo2.getSalt in front of the token and AES-encrypts the result with a key made from the
 * MD5 of that salt plus "gold". getToken reverses this and returns null when nothing is stored,
 * decryption throws or the prefix is missing. Keys that were never written fall back to 0, an
 * empty string, or true for the upgrade flag.
 */
package com.cyvolio.mojingou.session;

import android.content.Context;
import android.text.TextUtils;

import com.cyvolio.account.info.AccountInfo2;
import com.cyvolio.mojingou.MoJinGouApplication;
import com.cyvolio.tool.utils.AesCrypto;
import com.cyvolio.tool.utils.LogUtil;
import com.cyvolio.tool.utils.Md5Util;
import com.cyvolio.tool.utils.PrefsUtil;

public class AppPrefs {
    private static final String LOG_TAG = "SharePreferenceUtil";
    /**
     * 服务器时间差
     */
    private static final String KEY_SERVER_TIME_OFFSET = "serverTimeOffset";
    /**
     * Token
     */
    private static final String KEY_TOKEN = "token";
    /**
     * 设备token
     */
    private static final String KEY_DEVICE_TOKEN = "deviceToken";
    /**
     * ChannelId
     */
    private static final String KEY_CHANNEL_ID = "channelId";
    /**
     * oauth code
     */
    private static final String KEY_OAUTH_CODE = "OauthCode";

    /**
     * 用户手机号
     */
    private static final String KEY_USER_PHONE = "userphone";

    /**
     * 上一个版本
     */
    private static final String KEY_LAST_VERSION = "lastVersion";

    /**
     * 是否更新
     */
    private static final String KEY_UPGRADE = "upgrade";

    /**
     * 忽略更新的版本号
     */
    private static final String KEY_IGNORE_UPDATE_VERSION = "ignoreUpdateVersion";

    /**
     * 新用户优惠券显示标记
     */
    private static final String KEY_NEW_USER_COUPON_DIALOG = "newUserCouponDialog";

    /**
     * 新用户完成指引标记
     */
    private static final String KEY_NEW_USER_FINISH_GUIDE = "newUserFinishGuide";

    /**
     * SessionManager.setLoginResult writes this key, and SessionManager falls back to it when no
     * login result is held in memory.
     */
    private static final String KEY_SESSION_ID = "sessionId";

    /**
     * 设置服务器的时间差值
     */
    public static void setServerTimeOffset(long offset) {
        // Stored as a long; getServerTimeOffset returns 0 until a value has been saved.
        PrefsUtil.put(MoJinGouApplication.getInstance(), KEY_SERVER_TIME_OFFSET, offset);
    }

    /**
     * 返回服务器与当前时间的的差值
     */
    public static long getServerTimeOffset() {
        return PrefsUtil.get(MoJinGouApplication.getInstance(), KEY_SERVER_TIME_OFFSET, 0L);
    }

    /**
     * 设置服务器返回的Token信息
     */
    public static void setToken(String token) {
        MoJinGouApplication app = MoJinGouApplication.getInstance();
        // Null or empty clears the stored value to "", which getToken treats as having no token.
        if (TextUtils.isEmpty(token)) {
            PrefsUtil.put(app, KEY_TOKEN, "");
        } else {
            try {
                // Both the prefix and the encryption key depend on this salt, so if the salt
                // changes, getToken can no longer recover a token saved earlier.
                String rand = AccountInfo2.getSalt(app);
                String prefix = Md5Util.md5(rand);
                PrefsUtil.put(app,
                        KEY_TOKEN,
                        AesCrypto.encrypt(Md5Util.md5(rand + "gold"), prefix
                                + token));
            } catch (Exception e) {
                // On failure the stored value is cleared instead of leaving an older token in
                // place.
                e.printStackTrace();
                PrefsUtil.put(app, KEY_TOKEN, "");
            }
        }
    }

    /**
     * 获取Token
     *
     * @return null代表没有Token
     */
    public static String getToken() {
        String token = null;
        MoJinGouApplication app = MoJinGouApplication.getInstance();
        // This is the ciphertext written by setToken, or "" when there is none.
        String tokenDes = PrefsUtil.get(app, KEY_TOKEN, "");
        if (TextUtils.isEmpty(tokenDes)) {
            LogUtil.logDebugTagged(LOG_TAG, "getToken1 = " + token);
        } else {
            try {
                String rand = AccountInfo2.getSalt(app);
                String prefix = Md5Util.md5(rand);
                String tokenPlain = AesCrypto.decrypt(Md5Util.md5(rand + "gold"),
                        tokenDes);
                // setToken always puts the prefix at the start, so the token is cut out from
                // prefix.length() to the end of the string.
                if (tokenPlain.contains(prefix)) {
                    token = tokenPlain.substring(prefix.length(), tokenPlain.length());
                } else {
                    // The token is still null here, so the log and the return value both show
                    // null.
                    LogUtil.logDebugTagged(LOG_TAG, "getToken2 = " + token);
                    return token;
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.logDebugTagged(LOG_TAG, "getToken3 = " + token);
                return token;
            }
            // Logs a mask instead of the recovered token, so the plaintext never reaches the log.
            LogUtil.logDebugTagged(LOG_TAG, "getToken = ***");
        }
        return token;
    }

    /**
     * 设置用户当前手机号
     */
    public static void setUserPhone(String phone) {
        // Stored as plain text, unlike the token.
        PrefsUtil.put(MoJinGouApplication.getInstance(), KEY_USER_PHONE, phone);
    }

    /**
     * 获取用户手机号
     */
    public static String getUserPhone() {
        return PrefsUtil.get(MoJinGouApplication.getInstance(), KEY_USER_PHONE, "");
    }

    public static void setChannelId(String channelId) {
        PrefsUtil.put(MoJinGouApplication.getInstance(), KEY_CHANNEL_ID, channelId);
    }

    public static String getChannelId() {
        return PrefsUtil.get(MoJinGouApplication.getInstance(), KEY_CHANNEL_ID, "");
    }

    public static String getLastVersion() {
        return PrefsUtil.get(MoJinGouApplication.getInstance(), KEY_LAST_VERSION, "");
    }

    public static void setLastVersion(String version) {
        PrefsUtil.put(MoJinGouApplication.getInstance(), KEY_LAST_VERSION, version);
    }

    public static boolean isUpgrade() {
        // Defaults to true, so it reports an upgrade until setUpgrade(false) has been called.
        return PrefsUtil.get(MoJinGouApplication.getInstance(), KEY_UPGRADE, true);
    }

    public static void setUpgrade(boolean upgrade) {
        PrefsUtil.put(MoJinGouApplication.getInstance(), KEY_UPGRADE, upgrade);
    }

    /**
     * 获取用户忽略的升级版本号
     */
    public static String getIgnoreUpdateVersion(Context context) {
        // Uses the Context passed in, so it can run without the application instance.
        return PrefsUtil.get(context, KEY_IGNORE_UPDATE_VERSION, "");
    }

    /**
     * 设置忽略更新的APK的版本号
     */
    public static void setIgnoreUpdateVersion(Context context, String version) {
        PrefsUtil.put(context, KEY_IGNORE_UPDATE_VERSION, version);
    }

    public static void setSessionId(String sessionId) {
        PrefsUtil.put(MoJinGouApplication.getInstance(), KEY_SESSION_ID, sessionId);
    }

    public static String getSessionId() {
        return PrefsUtil.get(MoJinGouApplication.getInstance(), KEY_SESSION_ID, "");
    }

}
