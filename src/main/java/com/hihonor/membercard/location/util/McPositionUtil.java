/*
 * Converts a BD-09 point to WGS-84 in one pass. It first undoes the BD-09 polar perturbation to
 * reach GCJ-02, then subtracts the GCJ-02 offset computed at that point. transformLat and
 * transformLon give that offset in distance units. bd09_To_Gps84 scales the offset into degrees
 * using the ellipsoid's radii of curvature, and Gps carries the result.
 */
package com.hihonor.membercard.location.util;

/**
 * <p>
 * 坐标转换：百度坐标(BD-09)经火星坐标(GCJ-02)转为GPS坐标(WGS-84)
 */
public final class McPositionUtil {
    /**
     * Scales coordinates inside the small sine and cosine perturbation terms of the BD-09 step.
     */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * 克拉索夫斯基椭球长半轴与偏心率平方
     */
    private static final double A = 6378245.0;

    private static final double EE = 0.00669342162296594323;

    private McPositionUtil() {
    }

    public static Gps bd09_To_Gps84(double bdLat, double bdLon) {
        // Example: bdLon 0.0065 and bdLat 0.006 give x = y = 0, so z = 0, theta is a tiny negative
        // angle, and the GCJ-02 point is 0, 0.
        double x = bdLon - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        double gcjLat = z * Math.sin(theta);
        double gcjLon = z * Math.cos(theta);
        // GCJ-02 的偏移按 WGS-84 附近取值近似，反向减去
        double dLat = transformLat(gcjLon - 105.0, gcjLat - 35.0);
        double dLon = transformLon(gcjLon - 105.0, gcjLat - 35.0);
        double radLat = gcjLat / 180.0 * Math.PI;
        double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        // Offsets become degrees by dividing by a radius times pi / 180. Latitude uses the
        // meridian radius of curvature, and longitude uses the prime-vertical radius times
        // cos(latitude).
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new Gps(gcjLat - dLat, gcjLon - dLon);
    }

    private static double transformLat(double x, double y) {
        // A polynomial in x and y plus three groups of sine terms, each group scaled by 2/3;
        // transformLon has the same shape with its own coefficients.
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * WGS-84 纬度与经度
     */
    public static final class Gps {
        /**
         * Final fields make each Gps immutable once built.
         */
        private final double wgLat;

        private final double wgLon;

        public Gps(double wgLat, double wgLon) {
            this.wgLat = wgLat;
            this.wgLon = wgLon;
        }

        public double getWgLat() {
            return wgLat;
        }

        public double getWgLon() {
            return wgLon;
        }
    }
}
