/*
 * A mutable event object for the news, comment, Q&A and answer screens. A required int tag says
 * which action occurred, and the other fields are optional data for it: an Android ContentValues
 * map, an int id and three free-form strings.
 */
package com.dratelor.bean;

import android.content.ContentValues;

public class JVNoticeEvent {

	/**
	 * Tags 1 to 11 use the EVENT_TAG_ prefix and the rest use EVENT_. Values 0 and 12 to 19 belong
	 * to no constant, so a new tag can use them or 38 onward without clashing.
	 */
	public static final int EVENT_TAG_REFRESH_SCORE = 1;
	public static final int EVENT_TAG_FIND_NEWS_LOADMORE = 2;
	public static final int EVENT_TAG_FIND_JOKE_LOADMORE = 3;
	public static final int EVENT_TAG_FIND_OPEN_SHARE = 4;
	public static final int EVENT_TAG_FIND_SHARE_SUCCESS = 5;
	public static final int EVENT_TAG_FIND_INTER_AD = 6;
	public static final int EVENT_TAG_FABULOUS_LOADMORE = 7;
	public static final int EVENT_TAG_COMMENT_LOADMORE = 8;
	public static final int EVENT_TAG_QA_LOADMORE = 9;
	public static final int EVENT_TAG_COLLECTION_LOADMORE = 10;
	public static final int EVENT_LIKE_COMMENT = 11;
	/**
	 * Numbering jumps from 11 to 20 here.
	 */
	public static final int EVENT_HOT_LOADMORE = 20;
	public static final int EVENT_QA_LOADMORE = 21;
	public static final int EVENT_QA_ME_LOADMORE = 22;
	public static final int EVENT_QA_CONCERT_LOADMORE = 23;
	public static final int EVENT_HOT_TOPIC_LOADMORE = 24;
	public static final int EVENT_QUESTION_DETAIL_LOADMORE = 25;
	public static final int EVENT_LIKE_ANSWER = 26;
	public static final int EVENT_ANSWER_LOADMORE = 27;
	public static final int EVENT_ANSWER_DETAIL_LOADMORE = 28;
	public static final int EVENT_ANSWER_DETAIL_DEL = 29;
	public static final int EVENT_ANSWER_DETAIL_DEL_ALL = 30;
	public static final int EVENT_ANSWER_DETAIL_HUIFU = 31;
	public static final int EVENT_ANSWER_DETAIL_ZAN = 32;
	public static final int EVENT_ANSWER_DEL = 33;
	public static final int EVENT_ANSWER_DEL_ALL = 34;
	public static final int EVENT_ANSWER_COMMENT_ZAN = 35;
	public static final int EVENT_NEWS_LOADMORE = 36;
	public static final int EVENT_SCROLL_FIRST_COMMENT = 37;

	/**
	 * The only constructor requires a tag, so each instance starts with an explicit value rather
	 * than a default.
	 */
	private int eventTag;

	/**
	 * Null until setEventContent is called, and the map reference is stored and returned
	 * unchanged. Entries a sender puts into it after setting it are therefore seen by any reader
	 * holding the same event.
	 */
	private ContentValues eventContent;
	
	/**
	 * id defaults to 0 and param1 to param3 default to null, so readers must handle these values
	 * when a sender sets only some fields.
	 */
	private int id;
	private String param1;
	private String param2;
	private String param3;

	public JVNoticeEvent(int eventTag) {
		this.eventTag = eventTag;
	}

	public int getEventTag() {
		return eventTag;
	}

	public void setEventTag(int eventTag) {
		this.eventTag = eventTag;
	}

	public ContentValues getEventContent() {
		return eventContent;
	}

	public void setEventContent(ContentValues eventContent) {
		this.eventContent = eventContent;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getParam1() {
		return param1;
	}

	public void setParam1(String param1) {
		this.param1 = param1;
	}

	public String getParam2() {
		return param2;
	}

	public void setParam2(String param2) {
		this.param2 = param2;
	}

	public String getParam3() {
		return param3;
	}

	public void setParam3(String param3) {
		this.param3 = param3;
	}

}
