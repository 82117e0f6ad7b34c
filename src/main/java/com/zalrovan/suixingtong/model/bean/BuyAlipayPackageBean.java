/*
 * Gson target for a reply with code and data.alipayinfo, matched to keys by field name.
 */
package com.zalrovan.suixingtong.model.bean;

/**
 * Alipay order for a package; alipayinfo is the order string handed to PayTask.
 */
public class BuyAlipayPackageBean {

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

    /**
     * Absent data leaves getData() null, so callers must check it before asking for alipayinfo.
     */
    public static class DataBean {

        private String alipayinfo;

        public String getAlipayinfo() {
            return alipayinfo;
        }

        public void setAlipayinfo(String alipayinfo) {
            this.alipayinfo = alipayinfo;
        }
    }
}
