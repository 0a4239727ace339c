/*
 * Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib): one picked picture, its file
 * and, once compressed, the compressed copy.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;
    private boolean compressed;
    private String compressPath;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
