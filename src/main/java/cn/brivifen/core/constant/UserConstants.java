/*
 * Shared user constants: string keys for user attributes, numeric account states, gender codes,
 * and bit flags for password strength, promotion levels and several tag fields. The flags are
 * single bits, set and tested with bitwise operators on an int or long. Values from different
 * groups can coincide, so each flag is read against the field it belongs to.
 */
package cn.brivifen.core.constant;

public interface UserConstants {

    //core

    String ID = "id";
    String UID = "uid";
    String NAME = "name";
    String PASSWORD_STRENGTH = "passwordStrength";
    String EMAIL = "email";
    String MOBILE = "mobile";
    String USER_FROM = "userFrom";
    String TYPE = "type";
    String LOGIN_TIME = "loginTime";
    String LOGIN_IP = "loginIp";
    String LAST_LOGIN_TIME = "lastLoginTime";
    String LAST_LOGIN_IP = "lastLoginIp";
    String IDENTITY_TAG = "identityTag";
    String SYSTEM_TAG = "systemTag";
    String USER_TAG = "userTag";
    String STATUS = "status";
    String FAIL_COUNT = "failCount";
    String AVATAR = "avatar";
    String TIME = "time";

    /***
     * 正常
     */
    int USER_STATE_NORMAL = 0;

    /**
     * 非激活状态
     */
    int USER_STATE_INACTIVE = 1;

    /**
     * States run 0 normal, 1 inactive, 2 deleted and 3 frozen; USER_STATE_CC sits apart at -9,
     * outside that range.
     */
    int USER_STATE_DELETE = 2;

    int USER_STATE_FROZEN = 3;

    /**
     * cc取消操作
     */
    int USER_STATE_CC = - 9;

    // -------------------------- 用户等级 -----------------------------

    int RANK_LEVEL_STUFF = 46;

    String GENDER_MALE = "m";

    String GENDER_FEMALE = "f";

    String GENDER_NONE = "";

    /**
     * Lists the three accepted gender codes, so a membership check against this array accepts the
     * empty GENDER_NONE as valid.
     */
    String[] GENDER_ENUM = {GENDER_MALE, GENDER_FEMALE, GENDER_NONE};

    int USER_ACTIVATION_TYPE_MOBILE_REGISTER = 11; // 手机注册类型

    // -------------------------- 密码强度 -----------------------------
    /**
     * This bit,set means that the "Password Strength" will be recorded
     */
    int PASSWORD_WEAK   = 1 << 19;// 弱
    /**
     * With PASSWORD_WEAK these are bits 19 to 21 (524288, 1048576, 2097152), so a strength can
     * share one int with other flags and be read back with a mask.
     */
    int PASSWORD_MIDDLE = 1 << 20;// 中
    int PASSWORD_STRONG = 1 << 21;// 强

    /**
     * 全动态令牌 dynamicOneLock
     */
    int DYNAMIC_ONE_LOCK = 1 << 18;

    int PROMOTED_TYPE_BASE = 2;
    /**
     * Promotion flags are powers of two meant to be combined and tested bitwise, e.g.
     * PROMOTE_PERSONAL_AUTH | PROMOTE_VIP = 2 + 64 = 66, and (66 & PROMOTE_VIP) != 0.
     */
    int PROMOTE_TB_PIONEER = 1;
    int PROMOTE_PERSONAL_AUTH = 2;//个人支付宝认证
    int PROMOTE_BUS_AUTH = 4;//企业支付宝认证
    int PROMOTE_PERSONAL2_AUTH = 8;//个人升级版认证
    int PROMOTE_YELLOW_SHIRT = 16;//黄衫客支付宝认证
    int PROMOTE_BIG = 32;//大支付宝认证
    int PROMOTE_VIP = 64;//VIP用户
    int HONGKONG_MERCHANT = 128; //香港商户标示
    int PROMOTE_MOBILE = 256;//信任认证
    int PROMOTE_ALIPAY = 512;//淘宝绑定支付宝
    int PROMOTE_AUTO = 4096;//智能网盟等级
    int PROMOTE_REGIE = 2048;
    int PROMOTE_MULTI = 65536;//同意加入多多掌柜
    int PROMOTE_ALISOFT_CRM = 8192;//红心CRM 等级
    int PROMOTE_CAMEL = 524288;//CAMEL用户
    int TAIWAN_MERCHANT = 32768; //台湾商户
    int PROMOTE_PREPAY = 4194304;//店铺托管用户
    int PROMOTE_MALL_VIP = 33554432;//商城VIP用户
    /**
     * Equals TAIWAN_MERCHANT (32768), so a bit test for either also matches the other.
     */
    int PROMOTE_EDYNA_USER = 32768;//代销市场代销用户
    int PROMOTE_MODOU = 131072;//魔豆认证
    int PROMOTE_COUPON = 262144;//供货认证
    int PROMOTE_STAR = 134217728;//三星级认证
    /**
     * 1 << 20 = 1048576 and 1 << 21 = 2097152, the same numbers as PASSWORD_MIDDLE and
     * PASSWORD_STRONG.
     */
    int PROMOTE_ANGECY_USER = (1 << 20);//由代理商升级而来的用户
    int PROMOTE_GLOBE_USER = (1 << 21);//国际套餐升级而来的用户
    int PROMOTED_TYPE_M50S500W = 1 << 29; // 50回收、50子账号、500万关键词


    int USER_TAG_ALLOWGODPASSWORD                      = 0x1;
    int USER_TAG_HASPUNISH                             = 0x1 << 1;
    /**
     * Bit 3 is declared before bit 2, so declaration order is not bit order.
     */
    int USER_TAG_ISAUDITED                             = 0x1 << 3;  //人工审核
    int USER_TAG_NEEDMONITOR                           = 0x1 << 2;
    int USER_TAG_ISRATECOLLECT                         = 0x1 << 4;    //点评是否被采集
    int USER_TAG_B2C_SELLER                            = 0x1 << 5;

    int USER_TAG_REGIE_MARK2                           = 0x1 << 6; // 第二版标显

    int USER_TAG_BETA_USER                             = 0x1 << 18; //内测用户
    int USER_TAG_BETA_NEW_VERSION                      = 0x1 << 19; //内测用户内测新版本

    /**
     * The 0x1L literal makes the shift 64-bit; with an int 1, a shift by 34 would use only the low
     * five bits of the count and give 1 << 2.
     */
    long   USER_TAG2_OPEN_UNUSAUL_IP                   = 0x1L << 34;


    long   USER_TAG2_WWSECOND_CHECK                  = 0x1L << 35;

    long   USER_TAG2_LAJI_ACCOUNT                      = 0x1L << 52;

    long   USER_TAG2_REGIST_HITAO                      = 0x1L << 33;

    long   USER_TAG2_FOR_FANGKE                        = 0x1L << 36;

    long USER_TAG3_ALIPAY_UNSAFE                       = 0x1L << 38;

    long USER_TAG4_XIEYI                               = 0x1L << 7;
    long USER_TAG4_XIEYI2                              = 0x1L << 8;

    long USER_TAG5_B2B_XIEYI                           = 0x1L << 22; //B2B三期协议
    long USER_TAG5_PUNISH_COOKIE                       = 0x1L << 49;
}
