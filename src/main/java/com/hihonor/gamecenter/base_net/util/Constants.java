/*
 * Shared constants: string key names for post data such as id, like, comment and view counts, item
 * position and user info fields, plus request code 3 and two integer type codes.
 */
package com.hihonor.gamecenter.base_net.util;

public class Constants {
    public static final int REQUEST_CODE_POST_LIST_TO_POST_DETAIL = 3;
    public static final String KEY_POST_ID = "key_post_id";
    public static final String IS_LIKE_POST = "is_like_post";
    public static final String LIKE_NUM = "like_num";
    /**
     * COMMENT_NUM, VIEW_NUM and USER_TYPE have upper-case string values, unlike most keys here, so
     * any lookup must use that exact case.
     */
    public static final String COMMENT_NUM = "COMMENT_NUM";
    public static final String IS_JUMP_COMMENT = "is_jump_comment";
    public static final String VIEW_NUM = "VIEW_NUM";

    public static final String ITEM_POSITION = "itemPosition";
    public static final String IS_Vote = "isVote";


    public static final String IS_REPLAY = "is_replay";
    public static final String INTENT_EXTRA_REQUEST_CODE = "requestCode";




    public static final String CATEGORY_TAB_ID = "category_tab_id";



    public static final String USERINFO_USERID = "userId";
    public static final String USERINFO_FOLLOWS = "follows";
    public static final String USERINFO_FOLLOWING = "following";
    public static final String USERINFO_TYPE = "USER_TYPE";

    public static final int TYPE_H5 = 2;
    public static final int TYPE_DEEP_LINK = 13;
}
