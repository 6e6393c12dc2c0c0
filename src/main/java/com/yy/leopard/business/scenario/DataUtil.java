/*
 * Random helpers for generated scenario content. They pick pet names for a chosen gender, pick
 * entries from a separator-joined string, choose sorted unique random indices, and draw a weighted
 * visitor count. Each instance holds two ten-name lists that the constructor fills; the static
 * methods share only the two visitor-count tables. Every draw creates a new Random.
 */
package com.yy.leopard.business.scenario;

import com.yy.leopard.bizutils.UserUtil;
import com.yy.util.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class DataUtil {

    /**
     * Each table has ten entries, so a uniform index draw weights the outcome. The first table
     * gives 1 with 80% and 2 with 20%. The second gives 1 or 2 at 40% each and 3 or 5 at 10% each.
     */
    private static int[] visitorTimesArray = {1, 1, 1, 1, 1, 1, 1, 1, 2, 2};
    private static int[] visitorTimesArray2 = {1, 1, 1, 1, 2, 2, 2, 2, 3, 5};
    private List<String> maleNameList = new ArrayList<>();
    private List<String> femaleNameList = new ArrayList<>();

    public DataUtil() {
        initNameList();
    }

    private void initNameList() {
        maleNameList.add("宝贝");
        maleNameList.add("老公");
        maleNameList.add("亲爱的");
        maleNameList.add("笨笨");
        maleNameList.add("胖胖");
        maleNameList.add("男神");
        maleNameList.add("猪猪");
        maleNameList.add("呆子");
        maleNameList.add("哈尼");
        maleNameList.add("小帅哥");

        femaleNameList.add("宝贝");
        femaleNameList.add("老婆");
        femaleNameList.add("亲爱的");
        femaleNameList.add("媳妇");
        femaleNameList.add("小笨蛋");
        femaleNameList.add("小仙女");
        femaleNameList.add("丫头");
        femaleNameList.add("女神");
        femaleNameList.add("娘娘");
        femaleNameList.add("小乖");
    }

    public static int getRandomInt(int range) {
        // range must be positive or Random.nextInt throws IllegalArgumentException; the result
        // lies in 0 to range-1.
        return new Random().nextInt(range);
    }

    /**
     * 获取随机的称呼集合
     *
     * @param count  随机几个称呼
     * @param isMale true 随机男生称呼 false:随机女生称呼
     * @return
     */
    public List<String> getRandomNameList(int count, boolean isMale) {
        // Asking for at least the whole list returns the instance's own list object, so a caller
        // that modifies it changes later draws from this instance.
        if (isMale && count >= maleNameList.size()) {
            return maleNameList;
        } else if (count >= femaleNameList.size()) {
            return femaleNameList;
        }

        List<String> randomNameList = new ArrayList<>();
        String randomName;
        // Draws repeat until count distinct names are collected, which ends because each list
        // holds ten distinct names and count is below ten here. A count of zero or less returns an
        // empty list.
        while (randomNameList.size() < count) {
            int randomNum = getRandomInt(isMale ? maleNameList.size() : femaleNameList.size());
            if (isMale) {
                randomName = maleNameList.get(randomNum);
            } else {
                randomName = femaleNameList.get(randomNum);
            }
            if (!randomNameList.contains(randomName)) {
                randomNameList.add(randomName);
            }
        }
        return randomNameList;
    }

    /**
     * 获取随机某个称呼
     *
     * @param isMale true 随机男生称呼 false:随机女生称呼
     * @return
     */
    public String getRandomName(boolean isMale) {
        List<String> randomNameList = getRandomNameList(1, isMale);
        if (null != randomNameList && !randomNameList.isEmpty()) {
            return randomNameList.get(0);
        }
        return "";
    }

    /**
     * 获取包含多个字符串的字符串里的单个字符串id
     *
     * @param intGroup
     * @return
     */
    public static String getRandonString(String intGroup) {
        // An empty split result gives an empty string; otherwise one entry is picked uniformly at
        // random.
        List<String> list = StringUtils.getListBySeparator(intGroup);
        if (!list.isEmpty()) {
            int id = getRandomInt(list.size());
            return list.get(id);
        }
        return "";
    }

    /**
     * 根据分组,获取对应的id
     *
     * @param intGroup
     * @param index
     * @return
     */
    public static String getSelecctedString(String intGroup, int index) {
        List<String> list = StringUtils.getListBySeparator(intGroup);
        if (!list.isEmpty()) {
            int id;
            // An index past the end clamps to the last entry, so with 3 entries an index of 7
            // returns entry 2. A negative index is not clamped, and list.get throws.
            if (index < list.size()) {
                id = index;
            } else {
                id = list.size() - 1;
            }
            return list.get(id);
        }
        return "";
    }

    /**
     * @param intGroup
     * @param index    对应等级
     * @return
     */
    public static String getInviteeRandomTips(String intGroup, int index) {
        List<String> list = StringUtils.getListBySeparator(intGroup);
        if (!list.isEmpty()) {
            int id;
            // The list is read as groups of five per level: index 2 picks one of entries 10 to 14
            // at random. If the list is shorter than that, the last entry is used.
            id = getRandomInt(5) + index * 5;
            if (id >= list.size()) {
                id = list.size() - 1;
            }
            return list.get(id);
        }
        return "";
    }

    /**
     * 解析一下获取一共几条
     *
     * @param intGroup
     * @return
     */
    public static int getSlitStrArrSize(String intGroup) {
        List<String> list = StringUtils.getListBySeparator(intGroup);
        return list.size();
    }

    /**
     * 获取随机列表集合
     *
     * @param count 随机几个
     * @param range 随机区间范围
     * @return
     */
    public static List<Integer> getRandomList(int count, int range) {
        // When count reaches range, every value from 0 to range-1 is returned in order; for
        // example, count 5 with range 3 gives [0, 1, 2].
        if (count >= range) {
            List<Integer> allList = new ArrayList<>(range);
            for (int i = 0; i < range; i++) {
                allList.add(i);
            }
            return allList;
        }
        List<Integer> randomList = new ArrayList<>();
        int randomInt;
        // Distinct values are drawn until count is reached and then sorted ascending, so count 2
        // with range 10 might give [3, 7].
        while (randomList.size() < count) {
            randomInt = getRandomInt(range);
            if (!randomList.contains(randomInt)) {
                randomList.add(randomInt);
            }
        }
        Collections.sort(randomList);
        return randomList;
    }

    /**
     * 访客数量
     *
     * @return
     */
    public static int getRadomVisitorTimes() {
        int times;
        // When UserUtil.isHasPassIcon() is true, the count comes from the second, higher-weighted
        // table.
        if (UserUtil.isHasPassIcon()) {
            int index = getRandomInt(visitorTimesArray2.length);
            times = visitorTimesArray2[index];
        } else {
            int index = getRandomInt(visitorTimesArray.length);
            times = visitorTimesArray[index];
        }
        return times;
    }
}
