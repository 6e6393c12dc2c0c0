package com.yy.leopard.bizutils;

/**
 *step插值计算器
 */

class StepInterpolator {
    /** 10的幂次方 **/
    public static int SCALE_TEN = 10;
    /** 100的幂次方 **/
    public static int SCALE_HUNDRED = 100;
    /** 1000的幂次方 **/
    public static int SCALE_THOUSAND = 1000;

    /**原点x,y*/
    float startX, startY, endX, endY;
    /** 动画步长 **/
    long stepDuration;
    /** 步长x,y*/
    float stepX, stepY;
    /** 步进统计时长 **/
    long elapsedTime = 0l;
    /** 步进次数 **/
    int stepCount = SCALE_HUNDRED;


    /**
     * 单位时间步长
     * @param startX 原点x
     * @param startY 原点y
     * @param endX 终点x
     * @param endY 终点y
     * @param duration 总时长
     * @param scale 刻度(eg.  100为1% )
     */
    StepInterpolator(float startX, float startY, float endX, float endY, long duration, int scale) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.stepCount = scale;
        // This is integer division: a duration of 1000 with scale 100 gives 10. The duration must
        // be at least the scale, or stepDuration becomes 0. A scale of 0 throws.
        this.stepDuration = duration/scale;
        // Distance per stepDuration unit: going from 0 to 200 with a stepDuration of 10 gives 20.
        this.stepX = (endX - startX) / stepDuration;
        this.stepY = (endY - startY) / stepDuration;

    }



}
