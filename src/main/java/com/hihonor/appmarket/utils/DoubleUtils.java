package com.hihonor.appmarket.utils;

import java.math.BigDecimal;

public class DoubleUtils {

    /**
     * 用于固定小数位
     * @param aValue 被除数
     * @param bValue 除数
     * @param scale 保留小数点位数
     * @return 小数点后scale位，多余位数直接舍去；异常时返回0
     */
    public static double div(double aValue, double bValue, int scale) {
        // Going through Double.toString gives the short decimal form, so 0.1 stays exactly 0.1
        // rather than its long binary expansion.
        BigDecimal aBigDecimal = new BigDecimal(Double.toString(aValue));
        BigDecimal bBigDecimal = new BigDecimal(Double.toString(bValue));
        try {
            // Extra digits are cut off: div(2, 3, 2) gives 0.66. A zero divisor throws
            // ArithmeticException and yields 0.0.
            return aBigDecimal.divide(bBigDecimal, scale, BigDecimal.ROUND_DOWN).doubleValue();
        } catch (Exception e) {
            return 0.0d;
        }
    }

    /**
     * 计算平均分
     *
     * @param totalScore 总分数
     * @param peopleNum 评分人数
     * @return 平均分数
     */
    public static float countAverageScore(int totalScore, int peopleNum) {
        BigDecimal totalBigDecimal = new BigDecimal(totalScore);
        BigDecimal peopleBigDecimal = new BigDecimal(peopleNum);
        if (peopleNum != 0) {
            // One decimal, rounded half up: 14 / 3 gives 4.7, 9 / 2 gives 4.5.
            return totalBigDecimal.divide(peopleBigDecimal, 1, BigDecimal.ROUND_HALF_UP).floatValue();
        }
        return 0F;
    }
}
