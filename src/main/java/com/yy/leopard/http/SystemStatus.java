/*
 * Defines the fixed set of status outcomes, each pairing an integer code with a user-facing
 * message, some of which are empty. Codes are grouped by feature area, mostly negative from -90000
 * downward, with success at 0, generic failure at 1, callback outcomes at 200 and 250, and a few
 * outliers such as -601, -607 and -188888. A main method checks every pair of constants for
 * clashing codes, since a shared code could not map back to one constant.
 */
package com.yy.leopard.http;

public enum SystemStatus {

    SUCCESS(0, ""),
    FAIL(1, ""),
    //云审核回调返回状态
    SYS_YUNCLEAN_CALLBACK_SUCCESS(200, ""),
    SYS_YUNCLEAN_CALLBACK_FAIL(250, ""),
    SYS_SERVER_ERROR(-500, ""),

    //用户
    USER_SMS_CODE_CHECK_FAIL(-90000, ""),
    USER_LOGIN_PASSWORD_ERROR(-90001, "用户名或密码错误"),
    USER_LOGIN_FAIL(-90002, ""),
    USER_INFO_FAIL(-90003, "创建用户资料失败"),
    USER_REGISTER_FAIL(-90004, ""),
    USERS_NULL(-90005, ""),
    UPLOAD_FILE_NULL(-90006, "没找到上传文件"),
    PICTURE_TOO_BIG(-90007, "上传文件大小超出限制"),
    UPLOAD_FILE_SIZE_ZERO(-90008, "上传文件大小为0"),
    PICTURE_FORMAT_ERROR(-90009, ""),
    UPLOAD_FILE_FREQUENCY(-90010, "上传频率太频繁"),
    USER_IMAGE_UPLOAD_FAIL(-90011, "用户图像上传失败"),
    USER_BLOCK(-90012, "由于你的违规行为，已被封号"),
    DEVICE_BLOCK(-90013, "由于您有违规记录，将不能再通过本设备使用我们的服务。"),
    USER_NOT_LOGIN(-90014, "未登录，请登陆后操作"),

    //动态
    DYNAMIC_SHOW_THEME_FAIL(-90015, "敢秀主题异常"),
    DYNAMIC_SHOW_THEME_TIMEOUT(-90016, "敢秀主题已过期"),
    DYNAMIC_SHOW_TOPIC_FAIL(-90017, "动态话题异常"),
    DYNAMIC_CONTENT_NULL(-90018, "动态文本内为空"),
    DYNAMIC_AUDIT_FAIL(-90019, "动态未通过审核"),
    DYNAMIC_LIKE_FAIL(-90020, ""),
    DYNAMIC_MOMENT_INFO_FAIL(-90021, "动态信息获取失败"),
    DYNAMIC_SHOW_INFO_FAIL(-90022, ""),
    NICKNAME_SAVE_FAIL(-90023, ""),
    NO_MORE_DATA(-90024, "没有更多数据"),

    //礼物
    GIFT_DIAMOND_INSUFFICIENT(-90025, ""),
    GIFT_GIFT_INSUFFICIENT(-90026, ""),

    DYNAMIC_COMMENT_REPLY_FAIL(-90027, ""),
    DYNAMIC_COMMENT_REPEAT_FAIL(-90028, "不能重复评论"),
    DYNAMIC_TOP_FAIL(-90029, ""),
    DYNAMIC_HOT_FAIL(-90030, ""),
    PASSWORD_OLD_FAIL(-90031, ""),

    //关注
    REPEAT_FOLLOW(-90032, ""),
    OTHER_USER_NOT_EXIST(-90033, "对方账户不存在"),

    DYNAMIC_COMMENT_REPLY_UPDATE_FAIL(-90034, ""),
    DYNAMIC_COMMENT_REPLY_REPEAT_FAIL(-90035, "该评论已回复"),
    DYNAMIC_COMMENT_NOT_FIND_FAIL(-90036, "未找到该动态"),
    DYNAMIC_COMMENT_CONTENT_FAIL(-90037, "评论内容过长"),

    BLOCK_USER(-90038, "由于你涉嫌违规行为，我们已对你进行封号处理。请文明、合法交友。"),

    FORBIDDEN_5_MINUTE(-90039, "对不起,因为发布违规内容,您已被禁言5分钟,请文明、合法交友。"),
    FORBIDDEN_24_HOUR(-90040, "对不起,因为发布违规内容,您已被禁言24小时,请文明、合法交友。"),
    FORBIDDEN_48_HOUR(-90041, "对不起,因为发布违规内容,您已被禁言48小时,请文明、合法交友。"),
    FORBIDDEN_MESSAGE(-90042, "对不起,因为发布违规内容,您已被永久禁言,请文明、合法交友。"),
    DYNAMIC_SHOW_VOTE_LACK(-90043, "投票失败，今日剩余投票量不足"),
    MEDIA_MD5_REPEAT(-90044, "上传文件失败，重复的文件"),
    DYNAMIC_MEDIA_NULL(-90045, "资源路径为空"),

    DEVICE_ID_VALIDATE_FAIL(-90046, ""),

    CONTENT_LAW_ERROR(-90047, "文字内容违规"),

    REPLY_SELF_FAIL(-90048, "不能回撩自己的评论！"),
    DYNAMIC_LIKE_ERROR(-90049, "不能对自己点赞"),
    DYNAMIC_VOTE_ERROR(-90050, "不能对自己投票"),

    SEND_SMS_REG_FAIL(-90051, "该手机号已注册"),
    SEND_SMS_FAIL(-90052, "验证码已发送"),

    NEED_MOBILE_FOR_REGIST(-90053, "需要手机号注册"),
    MODIFY_USER_ICON_FAIL(-90054, "修改头像失败"),
    MODIFY_PASSWORD_FAIL(-90055, ""),
    GRADE_REPEAT(-90056, "不能重复打分"),
    /**
     * The sequence is not continuous: after -90056 come -601 and -607, then -90113, so a new
     * constant's code has to be checked against all others, which main does.
     */
    ACCOUNT_BANNED(-601, ""),
    ACCOUNT_INVALID(-607, ""),

    FAST_QA_GOOD_RECEIVED(-90113, "评优奖励已领取"),
    FAST_QA_GOOD_RECEIVE_FAIL(-90114, ""),

    //广告
    AD_MODEL_ERROR(-188888, ""),
    /**
     * This semicolon closes the constant list, which ends in a trailing comma, so fields and
     * methods can follow.
     */
    ;



    /**
     * Both are set once by the constructor and have no setters, so each constant keeps the code
     * and message it was declared with.
     */
    private int code;
    private String msg;

    SystemStatus(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Renders as code, space, colon, space, message; USER_NOT_LOGIN gives "-90014 :
        // 未登录，请登陆后操作".
        return code + " : " + msg;
    }

    /**
     * Each pair is compared once, because j always starts after i, and the later member of each
     * clashing pair is printed. A code shared by three constants is reported for all three pairs,
     * and the closing message prints only when no pair clashed.
     */
    public static void main(String[] args) {
        SystemStatus[] allCode = SystemStatus.values();
        boolean flag = true;
        for (int i = 0; i < allCode.length - 1; i++) {
            for (int j = i + 1; j < allCode.length; j++) {
                if (allCode[i].getCode() == allCode[j].getCode()) {
                    System.out.println("code: " + allCode[j].getCode() + "" +
                            "" + allCode[j].toString() + "]");
                    flag = false;
                }
            }
        }
        if (flag) {
            System.out.println("没有重复状态码");
        }

    }


}
