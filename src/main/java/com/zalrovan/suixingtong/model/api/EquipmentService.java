/*
 * Retrofit interface with no credential parameters: a multipart PUT sends one file part to /vad,
 * /progress.json is read by GET, and three GETs of /file_list.json differ only in the dir query
 * fixed into each path, all parsed as SecondaryBean.
 */
package com.zalrovan.suixingtong.model.api;

import com.zalrovan.suixingtong.model.bean.DevVersionUpBean;
import com.zalrovan.suixingtong.model.bean.ProgressBean;
import com.zalrovan.suixingtong.model.bean.SecondaryBean;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PUT;
import retrofit2.http.Part;

import rx.Observable;

public interface EquipmentService {
    @Multipart//上传升级包文件
    @PUT("/vad")
    Observable<DevVersionUpBean> getDevVersionUpApprove(@Part MultipartBody.Part file);
    @GET("/progress.json")
    Observable<ProgressBean> getProgressApprove();

    @GET("/file_list.json?dir=vdc")
    Observable<SecondaryBean> getUpLoadFilesVDCListApprove();

    @GET("/file_list.json?dir=vdg")
    Observable<SecondaryBean> getUpLoadFilesVDGListApprove();

    @GET("/file_list.json?dir=vwa")
    Observable<SecondaryBean> getUpLoadFilesVWAListApprove();



}
