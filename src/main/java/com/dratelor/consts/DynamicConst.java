/*
 * Constants for a content and message feature: an ad app key, small integer result and placement
 * codes, two base URLs, and string names of requests such as getInfoDetail or submitAnswer.
 * FORM_URL is built from DYNAMIC_SUBJECT_URL, so it follows any change to that value.
 */
package com.dratelor.consts;

/**
 * Every field is a static final literal or a concatenation of them, so each is a compile-time
 * constant that other classes copy into their own code when compiled; changing one means
 * recompiling its users.
 */
public class DynamicConst {
    // 互动广场广告的APP KEY
    public static final String AD_APP_KEY = "YOUR_AD_APP_KEY";
    // ====================详情===============================
    // 提交评论
    public static final int DETAIL_OPERATE_COMMENT_OK = 10;
    // 滚动到底部
    public static final int SCROLL_TO_END = 11;
    // 互动广场埋点ID
    public static final int PLACE_ID_SERVICE = 1;
    /**
     * Placement ids are 1 to 4 and 7; 5 and 6 are not assigned here.
     */
    public static final int PLACE_ID_HOME = 2;
    public static final int PLACE_ID_FLOAT = 3;
    public static final int PLACE_ID_HOT = 4;
    public static final int PLACE_ID_DROP = 7;

    public static final String DETAIL_OPERATE_COMMENT = "submitInfoComment";
    public static final String DETAIL_OPERATE_FAFULOUS = "saveLikeForInfomation";
    public static final String DETAIL_OPERATE_COLLECTION = "saveFavForInfomation";

    /**
     * Liking a comment has its own name and its own result code, 21, distinct from the
     * comment-submitted code 10.
     */
    public static final String DETAIL_LIKE_COMMENT = "saveLikeForInfoComment";
    public static final int DETAIL_LIKE_COMMENT_OK = 21;

    public static final String DYNAMIC_UPDATE_USER_INFO = "updateUserInfo";
    /**
     * This is the same text as Url.BASE_PATH but a separate literal, so changing one does not
     * change the other; FORM_URL appends common/upload/form to this value.
     */
    public static final String DYNAMIC_SUBJECT_URL = "http://app.vendor.example/fep/";


    public static final String DYNAMIC_LOGIN = "login";
    public static final String DYNAMIC_LOGOUT = "logout";

    /**
     * This is the subject address plus message/, written as its own literal, so it does not follow
     * DYNAMIC_SUBJECT_URL. MSG_LIKE_FOR_ANSWER and MSG_SAVE_LIKE_ANSWER below both hold
     * saveLikeForAnswer, so either yields the same string.
     */
    public static final String DYNAMIC_MESSAGE_URL = "http://app.vendor.example/fep/message/";
    //通知--获取用户关注的问题列表
    public static final String MESSAGE_QA_CONCERT = "getQuestionListForUserAttention";
    //消息中心--问答中心--点击通知
    public static final String MESSAGE_QUESTION_DETAIL = "getQuestionDetail";
    //收藏问题
    public static final String MESSAGE_QUESTION_FAV = "saveFavForQuestion";
    //提交问题
    public static final String MSG_SUBMIT_QUESTION = "submitQuestion";
    //热点问题列表
    public static final String MSG_GET_HOTSPOT_QUESTION = "getHotspotQuestionList";
    // 热门资讯列表
    public static final String MSG_HOT_NEWS = "getHotNewsList";
    // 获取后台设置的广告列表
    public static final String MESSAGE_GET_AD_LIST = "getAdList";
    //详情
    public static final String MESSAGE_INFO_DETAIL = "getInfoDetail";
    //详情--参与问答列表  即答案列表
    public static final String ANSWER_ID_LIST = "answerIdList";
    //评论通知
    public static final String DYNAMIC_MESSAGE_NOTICE_COMMENT = "getCommentedNotificationList";
    //点赞通知
    public static final String DYNAMIC_MESSAGE_NOTICE_FABULOUS = "getLikedNotificationList";
    //问答通知
    public static final String DYNAMIC_MESSAGE_NOTICE_QA = "getAnsweredNotificationList";
    //收藏列表
    public static final String DYNAMIC_MESSAGE_NOTICE_COLLECTION = "getFavListForUser";
    //评论列表
    public static final String MESSAGE_INFO_COMMENT = "getCommentListForInfo";
    //问答详情相关
    //获取答案详情
    public static final String MSG_GET_ANSWER_DETAIL = "getAnswerDetail";
    //提交答案评论
    public static final String MSG_SUBMIT_ANSWER_COMMENT = "submitAnswerComment";
    //问题详情-提交答案
    public static final String MSG_SUBMIT_ANSWER = "submitAnswer";
    //问题详情-答案评论列表
    public static final String MSG_GET_ANSWER_COMMENT_DETAIL = "getAnswerCommentDetail";
    //问题详情-答案-点赞
    public static final String MSG_LIKE_FOR_ANSWER = "saveLikeForAnswer";
    //问题详情-答案-收藏
    public static final String MSG_SAVE_FAV_ANSWER = "saveFavForAnswer";
    //问答详情-问题详情-提交答案评论回复
    public static final String MSG_SUB_ANS_COMMENT_REPLY = "submitAnswerCommentReply";
    //问答详情-问题详情-答案评论（点赞）
    public static final String MSG_SAVE_LIKE_ANSWER_COMMENT = "saveLikeForAnswerComment";
    //问答详情-问题详情-删除答案评论
    public static final String MSG_DEL_ANS_COMMENT = "deleteAnswerComment";
    //问答详情-问题详情-点赞答案
    public static final String MSG_SAVE_LIKE_ANSWER = "saveLikeForAnswer";
    //问答详情-问题详情-删除答案评论回复
    public static final String MSG_DEL_ANS_COMMENT_REPLY = "deleteAnswerCommentReply";
    //更新通知状态
    public static final String MSG_UPDATE_NOTIFICATION_STATUS = "updateNotificationStatus";
    // 上传表单地址
    public static final String FORM_URL = DYNAMIC_SUBJECT_URL + "common/upload/form";
}
