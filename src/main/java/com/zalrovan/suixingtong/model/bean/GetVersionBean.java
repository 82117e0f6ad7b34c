/*
 * Models the reply describing the newest app build: a status code and one DataBean holding the
 * download URL and keyverid.
 */
package com.zalrovan.suixingtong.model.bean;

/**
 * Reply of /user/getVersion.do: the latest app version and its download URL.
 */
public class GetVersionBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String downloadURL;
        /**
         * Stored as text, so deciding whether it is newer needs a numeric compare by the caller;
         * as strings "10" sorts before "9".
         */
        private String keyverid;

        public String getDownloadURL() {
            return downloadURL;
        }

        public void setDownloadURL(String downloadURL) {
            this.downloadURL = downloadURL;
        }

        public String getKeyverid() {
            return keyverid;
        }

        public void setKeyverid(String keyverid) {
            this.keyverid = keyverid;
        }
    }
}
