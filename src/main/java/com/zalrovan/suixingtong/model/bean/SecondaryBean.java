/*
 * Models the device's reply listing one directory: file_num and a files list of FilesBean entries.
 * The count and the list are stored separately, and nothing here keeps file_num equal to
 * files.size().
 */
package com.zalrovan.suixingtong.model.bean;

import java.util.List;

/**
 * Reply of the device to GET /file_list.json?dir=...: file_num entries of files are read.
 */
public class SecondaryBean {

    private int file_num;
    private List<FilesBean> files;

    public int getFile_num() {
        return file_num;
    }

    public void setFile_num(int file_num) {
        this.file_num = file_num;
    }

    public List<FilesBean> getFiles() {
        return files;
    }

    public void setFiles(List<FilesBean> files) {
        this.files = files;
    }

    public static class FilesBean {

        private String name;
        private String type;
        /**
         * size and mtime are ints, so values above 2147483647 cannot be held. Only name has
         * accessors; the other three are set through the four-argument constructor.
         */
        private int size;
        private int mtime;

        public FilesBean() {
        }

        public FilesBean(String name, String type, int size, int mtime) {
            this.name = name;
            this.type = type;
            this.size = size;
            this.mtime = mtime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
