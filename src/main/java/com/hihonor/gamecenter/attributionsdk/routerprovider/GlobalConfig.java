/*
 * Shared constant tables, each a nested interface: string codes for media and ad sub-types, and
 * int codes for promotion, click, start, close, report, load, rendering, media, action, scene,
 * device mode and report priority. Interface fields are implicitly public, static and final, and
 * @Keep stops code shrinking from removing or renaming these types. Callers compare against them
 * by name, so changing a value changes every such comparison.
 */
package com.hihonor.gamecenter.attributionsdk.routerprovider;

import androidx.annotation.Keep;

@Keep
public interface GlobalConfig {
    /**
     * Two-letter ISO 3166 country code, held as a String like the media codes.
     */
    String COUNTRY_CHINA = "CN";

    /**
     * Codes are strings with leading zeros, so "001" and "1" do not match under equals; each cloud
     * entry is its local code with a 2 in front, as 2004 for 004, 2101 for 101 and 2002 for 002.
     */
    @Keep
    interface MediaType {
        String APP_MARKET = "001";
        String GAME_CENTER = "002";
        String SMART_SERVICE = "003";
        String QUICK_GAME_ENGINE = "004";
        String QUICK_GAME_ENGINE_CLOUD = "2004";
        String THEME = "005";
        String LOCK_SCREEN = "006";
        String HONOR_SEARCH = "007";
        String MY_HONOR = "008";
        String HONOR_MALL = "009";
        String ONE_MINUS_SCREEN = "010";
        String QUICK_SERVICE_CENTER = "011";
        String CALENDAR_APP = "013";
        String INSTALLER = "100";
        String GAME_MANAGER = "102";
        String SYSTEM_OS = "103";
        String CROSS_PROMOTION_CLOUD = "2101";//交叉推广云服务
        String CROSS_PROMOTION_SDK = "101";//交叉推广SDK
        String GAME_CENTER_CLOUD = "2002";//游戏中心云服务

    }

    @Keep
    interface POPULARIZE_TYPE {
        int APP_DIRECT = 0;
        int WEB_POPULARIZE = 1;
    }

    @Keep
    interface AD_CLICK_TYPE {
        int PICTURE = 0;
        int JUMP_BUTTON = 1;
        int TEXT = 2;
        int SHAKE = 3;
        int SLIDE = 4;
        int VIDEO = 5;
        int DETAIL_BUTTON = 6;
        /**
         * Click types run 0 to 6 without gaps, then jump to 9 for any other click.
         */
        int OTHER = 9;
    }

    @Keep
    interface AD_START_TYPE {
        int DETAILS = 0;
        int DETAILS_AND_DOWNLOAD = 1;
    }

    @Keep
    interface AD_CLOSE_TYPE {
        /**
         * Numbering starts at 1, so 0 is not a close type here.
         */
        int CLOSE_NOW = 1;
        int CLOSE_SKIP = 2;
    }


    //华为分析服务自定义事件报表
    @Keep
    interface HIANALYTICS_REPORT_TYPE {
        //常规上报
        int COMMON = 0;
        //立即上报
        int REPORT_NOW = 1;
    }

    //日志埋点类型
    @Keep
    interface HIANALYTICS_REPORT_CHANNEL {
        //operation的埋点上报
        int OPERATION = 0;
        //问题排查的日志的埋点上报
        int MAINTENANCE = 1;
    }

    //埋点subType的枚举
    @Keep
    interface SUB_TYPE {
        //全屏，开屏
        String FULL_PAGE = "00";
        //大卡
        String BIG_PICTURE = "02";
        //chip, 角标
        String ICON_PICTURE_DOWNLOAD = "03";
        //头图，条幅图
        String BANNER_PICTURE = "04";
        /**
         * Declared last, though its value 01 falls between FULL_PAGE and BIG_PICTURE.
         */
        String LAUNCHER_ICON_DOWNLOAD = "01";
    }

    //广告请求类型
    @Keep
    interface AD_LOAD_TYPE {
        //正常数据流的请求
        int NORMAL_REQUEST = 0;
        //预取请求
        int PRECACHE_REQUEST = 1;
        //缓存请求
        int CACHE_REQUEST = 2;
    }

    /*
     * 对齐广告平台广告渲染类型的定义
     * */
    @Keep
    interface AD_RENDERING_TYPE {
        /*
         * 模板
         * */
        int TEMPLATE_RENDERING = 0;
        /*
         * 原生自渲染
         * */
        int SELF_RENDERING = 1;
        /*
         * 未定义广告的渲染信息
         * */
        int UN_KNOW = -1;
    }

    /*
     * 媒体类型判断
     * */
    @Keep
    interface DATA_MEDIA_TYPE {
        /***广告类型：视频**/
        int MEDIA_VIDEO_TYPE = 0;
        /***广告类型：图片**/
        int MEDIA_PICTURE_TYPE = 1;
    }

    /*
     * 对齐广告平台广告点击的交互行为的定义
     * */
    @Keep
    interface AD_ACTION_TYPE {
        /***广告交互类型  点击跳转**/
        int ACTION_CLICK = 0;
        /***广告交互类型  上滑跳转**/
        int ACTION_SLIDE_UP = 1;
        /***广告交互类型  摇一摇**/
        int ACTION_SHAKE = 2;
        /***广告交互类型  图片**/
        int PICTURE = 3;
    }

    /*
     * 对于原生自渲染和splash曝光上报的定义（反馈页点击种草按钮的来源）
     * */
    @Keep
    interface DP_SCENES {
        /***反馈页是在广告显示中点击跳转（默认）**/
        int AD_PAUSE_FIVE_SECOND = 0;
        /***反馈页是在广告浏览5s内点击跳转**/
        int AD_RESUME_LESS_FIVE_SECOND = 1;
    }

    @Keep
    interface DEVICE_MODE {
        /**
         * Zero marks unknown and -1 marks an exception, so an int field never assigned a mode
         * reads as unknown, not exception.
         */
        int UNKNOWN_MODE = 0;
        //应用数据化分层级次的新体验模式
        int NEW_MODE = 1;
        //应用数据化老体验模式
        int OLD_MODE = 2;
        //异常模式
        int EXCEPTION_MODE = -1;
    }

    interface Placeholder {

    }

    //归因一级渠道
    @Keep
    interface REPORT_PRIORITY {
        //一级渠道上报
        int FIRST = 1;
        //二级渠道上报
        int DEFAULT = 0;
    }
}
