package com.dratelor.bean;

/**
 * A local picture or video of the album, with the folder it is grouped under, whether it is in
 * the collection and whether it is selected in edit mode. What filename holds (a folder name or
 * a path) is up to the screen that fills it.
 */
public class Filebean {
    /**
     * filename and filepath stay null until a screen sets them; nothing in this class fills or
     * checks them.
     */
    private String filename;
    private String filepath;
    private String folderpath;
    /**
     * The three flags start false, so a new bean is an unselected picture outside the collection.
     */
    private boolean isVideo;
    private boolean isCollection;
    private boolean isSelect;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getFolderpath() {
        return folderpath;
    }

    public void setFolderpath(String folderpath) {
        this.folderpath = folderpath;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public boolean isCollection() {
        return isCollection;
    }

    public void setCollection(boolean collection) {
        isCollection = collection;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
