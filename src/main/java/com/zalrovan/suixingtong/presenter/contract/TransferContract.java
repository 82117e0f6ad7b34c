/*
 * Declares the view and presenter pair for a device screen. The presenter can list the user's
 * devices, move a device to a moveto target, or register a device, and the view receives each
 * outcome. The device-list error callback takes no code, while the transfer and register callbacks
 * both pass an int code back to the view.
 */
package com.zalrovan.suixingtong.presenter.contract;

import com.zalrovan.suixingtong.common.base.BaseContract;
import com.zalrovan.suixingtong.model.bean.GetMyDeviceBean;

public interface TransferContract {
    interface View extends BaseContract.BaseView{
        //返回信息
        void showMyDevice(GetMyDeviceBean getMyDeviceBean);
        //返回错误信息
        void againMyDevice();
        //设备转移返回信息
        void startDeviceTransfer(int code);
        //设备转移返回错误信息
        void anginDeviceTransfer(int code);
        //设备注册返回信息
        void startDeviceRegister(int code);
        //设备注册返回错误信息
        void againDeviceRegister(int code);
        /**
         * Carries no argument, so the view learns only that the request failed, with no code or
         * detail.
         */
        void noNetWork();
    }
    /**
     * All three requests share name, password, version, sign, keyuserid and agentid; only the
     * transfer request adds moveto.
     */
    interface Presenter extends BaseContract.BasePresenter<View>{
        //获取我的设备
        void getGetMyDeviceAttribute(String name,String password,String version,String sign,String keyuserid,String agentid);
        //设备转移
        void getDeviceMoveAttribute(String name,String password,String version,String sign,String keyuserid,String deviceid,String moveto,String agentid);
        //设备注册
        void getDeviceRegisterAttribute(String name,String password,String version,String sign,String keyuserid,String deviceid,String agentid);
    }
}
