package com.zalrovan.suixingtong.model.bean;

/**
 * 空实体类
 */
public class NullBean {

}
