/*
 * Describes one row of a device settings list, which DevSettingsAdapter turns into a view.
 * itemType selects what the right side shows: text from rightPara for ITEM_TYPE_TEXT, a checkbox
 * driven by switchOn and rightCheck for ITEM_TYPE_SWITCH, or the image in rightImg for
 * ITEM_TYPE_MORE. rightValue and titlePara are shown for every type, and hide removes the row
 * before the adapter lists it. tag lets activities map a row back to its action after hidden rows
 * shift positions.
 */
package com.dratelor.play.devsettings;

import android.graphics.drawable.Drawable;

import com.draneto.CloudSee.play.R;

public final class DevConfig {
	/**
	 * These values are matched in the adapter's switch; any other itemType leaves the right-side
	 * views as they were.
	 */
	public static final int ITEM_TYPE_TEXT = 0;
	public static final int ITEM_TYPE_SWITCH = 1;
	public static final int ITEM_TYPE_MORE = 2;

	private int index;// 编号
	/**
	 * Zero or a negative id makes the adapter hide the left image.
	 */
	private int leftImgResID = 0;// 左侧图片的id
	private String titlePara;// 设置项标题
	private String rightPara;// 设置项值
	private Drawable rightCheck;// 开关的背景图
	/**
	 * Defaults to an arrow so ITEM_TYPE_MORE rows need no extra setup.
	 */
	private int rightImg = R.drawable.ic_error_right_arrow;// 右侧图片id
	/**
	 * The adapter only greys the row when false; blocking the click is left to the activity.
	 */
	private boolean enable;// 是否可点击
	private boolean switchOn;// 开关是否开启
	private int itemType;// 当前设置项的类型：文本、开关或更多
	private String tag;// 字符串标识
	private String rightValue;// 右侧数据文本
	/**
	 * Read when the adapter copies the list, so a later change needs a new
	 * notifyDataSetChanged(list) call.
	 */
	private boolean hide = false;// 判断该项是否隐藏
	/**
	 * When true the adapter shows a tips icon beside the title that opens a dialog.
	 */
	private boolean textRightImage = false;//文本框右侧是否添加图片


	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public int getLeftImgResID() {
		return leftImgResID;
	}

	public void setLeftImgResID(int leftImgResID) {
		this.leftImgResID = leftImgResID;
	}

	public boolean isSwitchOn() {
		return switchOn;
	}

	public void setSwitchOn(boolean switchState) {
		this.switchOn = switchState;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getTitlePara() {
		return titlePara;
	}

	public void setTitlePara(String titlePara) {
		this.titlePara = titlePara;
	}

	public String getRightPara() {
		return rightPara;
	}

	public void setRightPara(String rightPara) {
		this.rightPara = rightPara;
	}

	public int getRightImg() {
		return rightImg;
	}

	public void setRightImg(int rightImg) {
		this.rightImg = rightImg;
	}

	public String getRightValue() {
		return rightValue;
	}

	public void setRightValue(String rightValue) {
		this.rightValue = rightValue;
	}

	public Drawable getRightCheck() {
		return rightCheck;
	}

	public void setRightCheck(Drawable rightCheck) {
		this.rightCheck = rightCheck;
	}

	public boolean isHide() {
		return hide;
	}

	public void setHide(boolean hide) {
		this.hide = hide;
	}

	public boolean isTextRightImage() {
		return textRightImage;
	}

	public void setTextRightImage(boolean textRightImage) {
		this.textRightImage = textRightImage;
	}
}
