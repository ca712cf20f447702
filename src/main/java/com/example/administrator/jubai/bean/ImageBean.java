/*
 * Serializable image entry holding a resource id or a uri, a file path and a selected flag. There
 * is no no-argument constructor, so each instance starts from one of the three given.
 */
package com.example.administrator.jubai.bean;

import java.io.File;
import java.io.Serializable;

public class ImageBean implements Serializable {
    /**
     * 图片的资源id
     */
    int picResID;
    /**
     * 图片的uri
     */
     String picUri;

     String fileName;

    /**
     * 是否被选中
     */
     boolean selected;
    /**
     * Returns only the last path part through java.io.File, e.g. "/a/b/c.jpg" gives "c.jpg";
     * fileName must be set first because new File(null) throws NullPointerException.
     */
    public String getFileName() {
        File file = new File(fileName);
        return file.getName();
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public ImageBean(int picResID) {
        super();
        this.picResID = picResID;
    }

    public ImageBean(String picUri) {
        super();
        this.picUri = picUri;
    }
    public ImageBean(String picUri, boolean selected) {
        super();
        this.picUri = picUri;
        this.selected = selected;
    }

    public String getPicUri() {
        return picUri;
    }

    public void setPicUri(String picUri) {
        this.picUri = picUri;
    }

    public int getPicResID() {
        return picResID;
    }

    public void setPicResID(int picResID) {
        this.picResID = picResID;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
