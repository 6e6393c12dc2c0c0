/*
 * Process-wide state shared through public static fields: counters, paging limits, cached user and
 * config objects, and lookup maps. Nothing here synchronizes access, so threads that read and
 * write these fields rely on their callers' own ordering. Values last only as long as the process
 * and return to these defaults on restart.
 */
package com.yy.leopard.app;

import com.yy.leopard.business.cose.response.CoseBean;
import com.yy.leopard.business.msg.chat.bean.InvitedPopupBean;
import com.yy.leopard.business.msg.chat.bean.ManVipInterceptConfigBean;
import com.yy.leopard.business.user.bean.RegisterTask;
import com.yy.leopard.business.user.response.TransformerInfoResponse;
import com.yy.leopard.response.CommonConfigResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Constant {

    public static boolean isFirstLaunch = false;

    public static int maxCount = 100;
    public static int count;

    public static int index;
    public static String text = "";
    public static String ticket = "";

    public static int tabIndex;

    public static String nickname = "";
    public static String avatarUrl = "";
    public static int level;

    public static int pageSize;
    public static int pageLimit = 100;

    public static int giftScore;

    /**
     * final fixes only the reference; any caller can still add and remove entries.
     */
    public final static Map<String, String> paramsMap = new HashMap<>();
    public static int stage;
    public static boolean enabled;
    public static boolean hasShown;
    public static TransformerInfoResponse transformerInfo;
    public static int unreadCount;
    public static int taskCount;
    public static int rankIndex;
    public static int pendingCount;
    public static String rangeText = "0-0";
    public static int minValue;
    public static int maxValue;
    public static List<String> tempList = new ArrayList<>();
    public static List<String> stringList;
    public static InvitedPopupBean invitedPopup;
    public static RegisterTask registerTask;

    public static String sessionText = "";
    public static String tipText = "";
    // 付费拦截引导图，MatchGo答题被拦截时设置
    public static String vipInterceptPicUrl = "";
    // 日志上报接口路径
    public static final String clientBehaviorUrl = "/log/clientBehavior";
    /**
     * clientBehaviorUrl and appLogUrl are paths, not full URLs; LeopardApp passes both to
     * UmsAgent.init at startup.
     */
    public static final String appLogUrl = "/log/appLog";

    public static CommonConfigResponse commonConfig;

    // 经典模式切换提醒
    public static String vipDialogTip = "经典模式下领礼物积分较低，<br>确定要切换吗？</br>";
    public static HashMap<Integer, Integer> intMap = new HashMap<>();
    public static ArrayList<CoseBean> coseList = new ArrayList<>();
    public static HashMap<Long, Long> longMap = new HashMap<>();
    /**
     * Created eagerly, like manVipInterceptConfig below, so readers get an object with default
     * fields instead of null before any server data is stored.
     */
    public static TransformerInfoResponse.StageRelationCount stageRelationCount = new TransformerInfoResponse.StageRelationCount();

    public static Map<String, Integer> integerMap = new HashMap<>();

    public static ManVipInterceptConfigBean manVipInterceptConfig = new ManVipInterceptConfigBean();

    /**
     * Leaves coseList null rather than empty, so later code must null-check before adding; a
     * second call does nothing because of the null test.
     */
    public static void clearCoseList() {
        if (coseList != null) {
            coseList.clear();
            coseList = null;
        }
    }
}
