/*
 * Pairs an upload screen's view with its presenter. The presenter sends one file as a multipart
 * part, together with name, password, version, sign and vifiid. It also fetches three lists named
 * VDC, VDG and VWA, each in a plain form and a Date-prefixed form. Each list request has a success
 * callback that carries a SecondaryBean and a retry callback with no arguments. The upload failure
 * callback is the only one that takes a code.
 */
package com.zalrovan.suixingtong.presenter.contract;

import com.zalrovan.suixingtong.common.base.BaseContract;
import com.zalrovan.suixingtong.model.bean.SecondaryBean;
import com.zalrovan.suixingtong.model.bean.UpLoadFilesBean;

import okhttp3.MultipartBody;

public interface UpLoadFilesContract {
    interface View extends BaseContract.BaseView{
        //返回信息
        void startUpLoadFiles(UpLoadFilesBean upLoadFilesBean);
        //返回错误信息
        void againUpLoadFiles(int code);
        //返回vdc列表数据
        void startUpLoadVDCFiles(SecondaryBean secondaryBean);
        //返回vwa列表数据
        void startUpLoadVWAFiles(SecondaryBean secondaryBean);
        //返回vdg列表数据
        void startUpLoadVDGFiles(SecondaryBean secondaryBean);
        //VDC重新加载
        void againUpLoadVDCFiles();
        /**
         * Retry callback for the Date-prefixed VDC list, paired with startDateUpLoadVDCFiles; the
         * plain againUpLoadVDCFiles above belongs to the plain list.
         */
        void againDateUpLoadVDCFiles();
        //VDG重新加载
        void againUpLoadVDGFiles();
        void againDateUpLoadVDGFiles();
        //VWA重新加载
        void againUpLoadVWAFiles();
        void againDateUpLoadVWAFiles();
        //返回没网错误信息
        void noNetWork();
        //Secondary返回信息
        void startDateUpLoadVDCFiles(SecondaryBean secondaryBean);
        //Secondary返回信息
        void startDateUpLoadVDGFiles(SecondaryBean secondaryBean);
        //Secondary返回信息
        void startDateUpLoadVWAFiles(SecondaryBean secondaryBean);

    }
    interface Presenter extends BaseContract.BasePresenter<View>{
        /**
         * The upload is the only request here that takes parameters; the six list requests below
         * take none.
         */
        void getUpLoadFilesAttribute(String name,String password,String version,String sign,String vifiid,MultipartBody.Part file);
        void getDateUpLoadFilesVDCListAttribute();
        void getDateUpLoadFilesVDGListAttribute();
        void getDateUpLoadFilesVWAListAttribute();
        void getUpLoadFilesVDCListAttribute();
        void getUpLoadFilesVWAListAttribute();
        void getUpLoadFilesVDGListAttribute();
    }
}
