package com.dratelor.share.bean;

/**
 * What ShareUtils shares: a web page (link) with its title, description and preview image.
 */
public class ShareData {
	/**
	 * Plain holder: every field starts null and the setters take any value, null or empty
	 * included, unchecked.
	 */
	private String title;
	private String desc;
	private String link;
	private String imageUrl;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
