/*
 * Models the reply that lists devices offered for sale: code carries the status and data a list of
 * DataBean entries, one per device, each with an id, price, name, image and description. The
 * accessors only store and return values, so nothing here checks, trims or converts them; an unset
 * code reads 0 and an unset list reads null.
 */
package com.zalrovan.suixingtong.model.bean;

import java.util.List;

/**
 * Reply of /device/getDevices.do: the devices for sale. price is a decimal String.
 */
public class GetDeviceBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        /**
         * Kept as the text received, so any sum needs parsing first, e.g. "9.90" becomes 9.9.
         */
        private String price;
        private String name;
        private String img;
        private String desc;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
