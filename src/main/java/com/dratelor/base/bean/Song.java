package com.dratelor.base.bean;

/**
 * A sound file on the phone that can be chosen as the alarm ring tone (see
 * BellMusicUtils.getAllSongs). The list shows it as "title type", for example "Bells mp3".
 */
public class Song {

    /**
     * Shown name.
     */
    private String title;
    /**
     * File type (its extension, e.g. mp3).
     */
    private String type;
    /**
     * File path, played by BellMusicUtils.songplay.
     */
    private String fileUrl;
    /**
     * Selected in the list (shown highlighted).
     */
    private boolean isSelected;

    /**
     * Leaves every field null and isSelected false.
     */
    public Song() {
    }

    /**
     * isSelected starts false.
     */
    public Song(String title, String type, String fileUrl) {
        this.title = title;
        this.type = type;
        this.fileUrl = fileUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Named setIsSelected to match the field, while the getter is isSelected.
     */
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public String toString() {
        // Fields are printed as they are; null ones show as "null".
        return "Song{title=" + title + ", type=" + type + ", fileUrl=" + fileUrl
                + ", isSelected=" + isSelected + "}";
    }
}
