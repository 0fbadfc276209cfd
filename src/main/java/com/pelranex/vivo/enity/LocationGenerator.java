/*
 * Produces random coordinates spread evenly inside a fixed box, latitude 22 to 40 and longitude
 * 106 to 114. It wraps one pair in an e_2, passing longitude first and latitude second.
 */
package com.pelranex.vivo.enity;

import c.e.h.o.e_2;

import java.util.Random;

public class LocationGenerator {

    private static final Random random = new Random();
    public static final double MIN_LATITUDE = 22.0;  // 最小纬度
    public static final double MAX_LATITUDE = 40.0; // 最大纬度
    public static final double MIN_LONGITUDE = 106.0; // 最小经度
    public static final double MAX_LONGITUDE = 114.0; // 最大经度

    /**
     * nextDouble is in [0, 1), so the result lies in [22, 40); a draw of 0.5 gives 22 + 18 * 0.5 =
     * 31.
     */
    public static double generateLatitude() {
        return MIN_LATITUDE + (MAX_LATITUDE - MIN_LATITUDE) * random.nextDouble();
    }

    public static double generateLongitude() {
        return MIN_LONGITUDE + (MAX_LONGITUDE - MIN_LONGITUDE) * random.nextDouble();
    }

    public static e_2 generateVLocation() {
        return new e_2(generateLongitude(),generateLatitude());
    }
}
