package com.example.administrator.guangjia.tool;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 高德地图的小工具：把搜索结果的坐标（LatLonPoint）换成地图用的 LatLng。
 */
public class AMapUtil {

    /**
     * 把 LatLonPoint 转换成 LatLng；传入 null 时返回 null。
     */
    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        if (latLonPoint == null) {
            return null;
        }
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }
}
