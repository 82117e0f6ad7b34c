/*
 * Gives the rest of the app one object for all HTTP calls, split between two Retrofit services
 * that share one OkHttpClient, the same RxJava adapter and the same Gson converter. The backend
 * service is built once in the constructor, while the device service is built on first use and
 * rebuilt whenever the stored device address changes. Each public method forwards its arguments
 * unchanged to one service method and returns that Observable; the last five go to the device, the
 * rest to the backend. The adapter comes from create(), so a request runs only when subscribed, on
 * whichever thread subscribes.
 */
package com.zalrovan.suixingtong.model.api;

import com.zalrovan.suixingtong.common.support.TravelApplication;
import com.zalrovan.suixingtong.common.utils.SharePreUtil;
import com.zalrovan.suixingtong.model.bean.BuyAlipayBalanceBean;
import com.zalrovan.suixingtong.model.bean.BuyAlipayDeviceBean;
import com.zalrovan.suixingtong.model.bean.BuyAlipayPackageBean;
import com.zalrovan.suixingtong.model.bean.BuyDeviceBean;
import com.zalrovan.suixingtong.model.bean.BuyPackageBean;
import com.zalrovan.suixingtong.model.bean.BuyWxBalanceBean;
import com.zalrovan.suixingtong.model.bean.BuyWxDeviceBean;
import com.zalrovan.suixingtong.model.bean.BuyWxPackageBean;
import com.zalrovan.suixingtong.model.bean.ChooseCardBean;
import com.zalrovan.suixingtong.model.bean.DevVersionBean;
import com.zalrovan.suixingtong.model.bean.DevVersionUpBean;
import com.zalrovan.suixingtong.model.bean.DeviceMoveBean;
import com.zalrovan.suixingtong.model.bean.DeviceRegisterBean;
import com.zalrovan.suixingtong.model.bean.ForgetBean;
import com.zalrovan.suixingtong.model.bean.GetDeviceBean;
import com.zalrovan.suixingtong.model.bean.GetMyDeviceBean;
import com.zalrovan.suixingtong.model.bean.GetOrderBean;
import com.zalrovan.suixingtong.model.bean.GetPackageBean;
import com.zalrovan.suixingtong.model.bean.GetUserBean;
import com.zalrovan.suixingtong.model.bean.GetVersionBean;
import com.zalrovan.suixingtong.model.bean.HistoryearnBean;
import com.zalrovan.suixingtong.model.bean.LoginBean;
import com.zalrovan.suixingtong.model.bean.MarkerBean;
import com.zalrovan.suixingtong.model.bean.OperatorModeBean;
import com.zalrovan.suixingtong.model.bean.PackOrdersBean;
import com.zalrovan.suixingtong.model.bean.ProgressBean;
import com.zalrovan.suixingtong.model.bean.RealNameBean;
import com.zalrovan.suixingtong.model.bean.RegisterBean;
import com.zalrovan.suixingtong.model.bean.ResetPassBean;
import com.zalrovan.suixingtong.model.bean.SMSBean;
import com.zalrovan.suixingtong.model.bean.SecondaryBean;
import com.zalrovan.suixingtong.model.bean.UpLoadAddressBean;
import com.zalrovan.suixingtong.model.bean.UpLoadFilesBean;
import com.zalrovan.suixingtong.model.bean.UserBean;
import com.zalrovan.suixingtong.model.bean.UserearnBean;
import com.zalrovan.suixingtong.model.bean.VipHistoryearnBean;
import com.zalrovan.suixingtong.model.bean.VipearnBean;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

/**
 * Wraps TravelService (the backend) and EquipmentService (the device's HTTP side). The device's
 * address is read from the "device_ip" setting each time the device is asked, so a changed
 * setting takes effect on the next request.
 */
public class RetrofitHelper {

    /**
     * Backend root; Retrofit's baseUrl needs the trailing slash, and relative paths in
     * TravelService resolve against it.
     */
    private static final String BASE_URL = "http://127.0.0.1:8060/";

    /**
     * Shared by both services, so they draw on the same connection pool and dispatcher.
     */
    private OkHttpClient mOkHttpClient;
    private TravelService mTravelService;
    private EquipmentService mEquipmentService;
    /**
     * The URL mEquipmentService was built for; compared against the current setting to decide
     * whether the cached service is stale.
     */
    private String mEquipmentUrl;

    public RetrofitHelper() {
        // The client must exist before createRetrofit runs, since the builder takes mOkHttpClient
        // as its client.
        mOkHttpClient = new OkHttpClient();
        // Created eagerly, so building a RetrofitHelper fixes the backend root for its lifetime.
        mTravelService = createRetrofit(BASE_URL).create(TravelService.class);
    }

    private Retrofit createRetrofit(String baseUrl) {
        // Every service built here decodes bodies with Gson, so bean field names must match the
        // JSON keys unless annotated, and it returns rx Observables instead of Call objects.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(mOkHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Built lazily because the device address comes from settings, and the null check covers the
     * very first call.
     */
    private EquipmentService getEquipmentService() {
        // The port is fixed at 8080 and only the host comes from the setting, falling back to a
        // built-in default when it is unset.
        String url = "http://" + SharePreUtil.getPrefString(TravelApplication.getInstance(), "device_ip", "192.168.1.102") + ":8080/";
        // Example: the setting changes from host A to host B, the built URL no longer equals
        // mEquipmentUrl, so a new Retrofit is made and cached; later calls with B reuse it.
        if (mEquipmentService == null || !url.equals(mEquipmentUrl)) {
            mEquipmentService = createRetrofit(url).create(EquipmentService.class);
            mEquipmentUrl = url;
        }
        return mEquipmentService;
    }

    /**
     * Location goes as primitive doubles here, whereas the address upload and nearby lookup below
     * take boxed Double.
     */
    public Observable<LoginBean> getLoginApproveInfo(String username, String password, String version, String sign, double longitude, double latitude, String agentid) {
        return mTravelService.getLoginApprove(username, password, version, sign, longitude, latitude, agentid);
    }

    /**
     * type is an int here while getDevVersionApproveInfo takes its type as a String.
     */
    public Observable<GetVersionBean> getGetVersionApproveInfo(String phonenumber, String password, String version, String sign, int type, String agentid) {
        return mTravelService.getGetVersionApprove(phonenumber, password, version, sign, type, agentid);
    }

    /**
     * Most backend calls begin with the same four arguments, account, password, version and sign,
     * and append their own after them.
     */
    public Observable<RegisterBean> getRegisterApproveInfo(String phonenumber, String password, String version, String sign, String code, String agentid) {
        return mTravelService.getRegisterApprove(phonenumber, password, version, sign, code, agentid);
    }

    public Observable<GetUserBean> getGetUserApproveInfo(String phonenumber, String password, String version, String sign) {
        return mTravelService.getGetUserApprove(phonenumber, password, version, sign);
    }

    public Observable<UserBean> getUserApproveInfo(String phonenumber, String password, String version, String sign) {
        return mTravelService.getUserApprove(phonenumber, password, version, sign);
    }

    public Observable<UserearnBean> getUserearnApproveInfo(String phonenumber, String password, String version, String sign) {
        return mTravelService.getUserearnApprove(phonenumber, password, version, sign);
    }

    /**
     * The history and order calls add keyuserid after sign; it is passed as a String like every
     * other identifier here.
     */
    public Observable<HistoryearnBean> getHistoryearnApproveInfo(String phonenumber, String password, String version, String sign, String keyuserid) {
        return mTravelService.getHistoryearnApprove(phonenumber, password, version, sign, keyuserid);
    }

    public Observable<VipearnBean> getVipearnApproveInfo(String phonenumber, String password, String version, String sign) {
        return mTravelService.getVipearnApprove(phonenumber, password, version, sign);
    }

    public Observable<VipHistoryearnBean> getVipHistoryearnApproveInfo(String phonenumber, String password, String version, String sign, String keyuserid) {
        return mTravelService.getVipHistoryearnApprove(phonenumber, password, version, sign, keyuserid);
    }

    public Observable<GetOrderBean> getGetOrderApproveInfo(String phonenumber, String password, String version, String sign, String keyuserid) {
        return mTravelService.getGetOrderApprove(phonenumber, password, version, sign, keyuserid);
    }

    public Observable<PackOrdersBean> getPackOrdersApproveInfo(String phonenumber, String password, String version, String sign, String keyuserid) {
        return mTravelService.getPackOrdersApprove(phonenumber, password, version, sign, keyuserid);
    }

    /**
     * Sends only the two credentials, without version or sign, yet is decoded into the same
     * LoginBean as the full login.
     */
    public Observable<LoginBean> getRenZhengApproveIndo(String username, String password) {
        return mTravelService.getRenZhengApprove(username, password);
    }

    public Observable<ForgetBean> getForgetApproveInfo(String username, String password, String version, String sign, String code) {
        return mTravelService.getForgetApprove(username, password, version, sign, code);
    }

    public Observable<ResetPassBean> getResetPassApproveInfo(String phonenumber, String password, String version, String sign, String newpass) {
        return mTravelService.getResetPassApprove(phonenumber, password, version, sign, newpass);
    }

    /**
     * The two image parts are passed as the caller built them; this class adds no part names or
     * media types.
     */
    public Observable<RealNameBean> getCertificationApproveInfo(String username, String password, String version, String sign, String userid, String idcard, String name, MultipartBody.Part zmzPart, MultipartBody.Part fmzPart) {
        return mTravelService.getCertificationApprove(username, password, version, sign, userid, idcard, name, zmzPart, fmzPart);
    }

    public Observable<GetDeviceBean> getGetDeviceApproveInfo(String phonenumber, String password, String version, String sign, String agentid) {
        return mTravelService.getGetDeviceApprove(phonenumber, password, version, sign, agentid);
    }

    /**
     * Device calls carry agentid last, after keyuserid or vifiid where present.
     */
    public Observable<GetMyDeviceBean> getGetMyDeviceApproveInfo(String phonenumber, String password, String version, String sign, String keyuserid, String agentid) {
        return mTravelService.getGetMyDeviceApprove(phonenumber, password, version, sign, keyuserid, agentid);
    }

    /**
     * Two phone numbers travel together here, so swapping phonenumber and movphonenumber would
     * still compile; keep the order matching TravelService.
     */
    public Observable<DeviceMoveBean> getDeviceMoveApproveInfo(String phonenumber, String password, String version, String sign, String keyuserid, String vifiid, String movphonenumber, String agentid) {
        return mTravelService.getDeviceMoveApprove(phonenumber, password, version, sign, keyuserid, vifiid, movphonenumber, agentid);
    }

    public Observable<DeviceRegisterBean> getDeviceRegisterApproveInfo(String phonenumber, String password, String version, String sign, String keyuserid, String vifiid, String agentid) {
        return mTravelService.getDeviceRegisterApprove(phonenumber, password, version, sign, keyuserid, vifiid, agentid);
    }

    public Observable<DevVersionBean> getDevVersionApproveInfo(String phonenumber, String password, String version, String sign, String type) {
        return mTravelService.getDevVersionApprove(phonenumber, password, version, sign, type);
    }

    /**
     * Longitude precedes latitude in both this and the next method, as in the login call.
     */
    public Observable<UpLoadAddressBean> getUpLoadAddsApproveInfo(String phonenumber, String password, String version, String sign, Double lon, Double lat, String userid, String devid) {
        return mTravelService.getUpLoadAddressApprove(phonenumber, password, version, sign, lon, lat, userid, devid);
    }

    public Observable<MarkerBean> getNearVifiApproveInfo(String phonenumber, String password, String version, String sign, Double lon, Double lat) {
        return mTravelService.getNearVifiApprove(phonenumber, password, version, sign, lon, lat);
    }

    /**
     * The only backend call here that sends no password.
     */
    public Observable<SMSBean> getSMSCodeInfo(String phonenumber, String version, String sign, String agentid) {
        return mTravelService.getSMSCode(phonenumber, version, sign, agentid);
    }

    public Observable<OperatorModeBean> getOperatorModeApproveInfo(String phonenumber, String password, String version, String sign, String vifiid) {
        return mTravelService.getOperatorModeApprove(phonenumber, password, version, sign, vifiid);
    }

    public Observable<ChooseCardBean> getChooseCardApproveInfo(String phonenumber, String password, String version, String sign, String vifiid, String keyuserid, String operator) {
        return mTravelService.getChooseCardApprove(phonenumber, password, version, sign, vifiid, keyuserid, operator);
    }

    /**
     * authmode and type are Strings here; nothing in this class validates or maps them.
     */
    public Observable<GetPackageBean> getGetPackageApproveInfo(String phonenumber, String password, String version, String sign, String authmode, String type, String agentid) {
        return mTravelService.getGetPackageApprove(phonenumber, password, version, sign, authmode, type, agentid);
    }

    /**
     * Uploads a caller-built multipart file to the backend, unlike getDevVersionUpApproveInfo,
     * which sends its file part to the device.
     */
    public Observable<UpLoadFilesBean> getUpLoadFilesApproveInfo(String phonenumber, String password, String version, String sign, String vifiid, MultipartBody.Part file) {
        return mTravelService.getUpLoadFilesApprove(phonenumber, password, version, sign, vifiid, file);
    }

    /**
     * In every purchase and recharge call, price sits between version and sign, unlike the account
     * calls where sign follows version; all are Strings, so a misordered call still compiles.
     */
    public Observable<BuyPackageBean> getBuybalancePackageAttribute(String phonenumber, String password, String version, String price, String sign, String keyuserid, int paytype, String packid, String agentid) {
        return mTravelService.getBuybalancePackageApprove(phonenumber, password, version, price, sign, keyuserid, paytype, packid, agentid);
    }

    /**
     * Same arguments as the balance purchase above; only the service method, and so the reply
     * type, differs.
     */
    public Observable<BuyAlipayPackageBean> getBuyAlipayPackageApproveInfo(String phonenumber, String password, String version, String price, String sign, String keyuserid, int paytype, String packid, String agentid) {
        return mTravelService.getBuyAlipayPackageApprove(phonenumber, password, version, price, sign, keyuserid, paytype, packid, agentid);
    }

    /**
     * Same arguments as the Alipay package purchase; only the reply bean type differs.
     */
    public Observable<BuyWxPackageBean> getBuyWxPackageApproveInfo(String phonenumber, String password, String version, String price, String sign, String keyuserid, int paytype, String packid, String agentid) {
        return mTravelService.getBuyWxPackageApprove(phonenumber, password, version, price, sign, keyuserid, paytype, packid, agentid);
    }

    /**
     * Fourteen arguments, mostly Strings; paytype and num are the only ints.
     */
    public Observable<BuyDeviceBean> getBuyDeviceApproveInfo(String phonenumber, String password, String version, String price, String sign, String keyuserid, int paytype, String buyername, String productid, String idcard, String mobile, String address, int num, String agentid) {
        return mTravelService.getBuyDeviceApprove(phonenumber, password, version, price, sign, keyuserid, paytype, buyername, productid, idcard, mobile, address, num, agentid);
    }

    /**
     * Same argument list as getBuyDeviceApproveInfo, answered with BuyWxDeviceBean instead of
     * BuyDeviceBean.
     */
    public Observable<BuyWxDeviceBean> getBuyWxDeviceApproveInfo(String phonenumber, String password, String version, String price, String sign, String keyuserid, int paytype, String buyername, String productid, String idcard, String mobile, String address, int num, String agentid) {
        return mTravelService.getBuyWxDeviceApprove(phonenumber, password, version, price, sign, keyuserid, paytype, buyername, productid, idcard, mobile, address, num, agentid);
    }

    public Observable<BuyAlipayDeviceBean> getBuyAlipayDeviceApproveInfo(String phonenumber, String password, String version, String price, String sign, String keyuserid, int paytype, String buyername, String productid, String idcard, String mobile, String address, int num, String agentid) {
        return mTravelService.getBuyAlipayDeviceApprove(phonenumber, password, version, price, sign, keyuserid, paytype, buyername, productid, idcard, mobile, address, num, agentid);
    }

    /**
     * Recharges take no packid or product details, only price, keyuserid and paytype besides the
     * common arguments.
     */
    public Observable<BuyAlipayBalanceBean> getAccRechargeAlipayApproveInfo(String phonenumber, String password, String version, String price, String sign, String keyuserid, int paytype, String agentid) {
        return mTravelService.getAccRechargeAlipayApprove(phonenumber, password, version, price, sign, keyuserid, paytype, agentid);
    }

    /**
     * Mirrors the Alipay recharge above, with BuyWxBalanceBean as the reply.
     */
    public Observable<BuyWxBalanceBean> getAccRechargeWxApproveInfo(String phonenumber, String password, String version, String price, String sign, String keyuserid, int paytype, String agentid) {
        return mTravelService.getAccRechargeWxApprove(phonenumber, password, version, price, sign, keyuserid, paytype, agentid);
    }

    /**
     * getEquipmentService runs when this method is called, not on subscribe, so a setting changed
     * between the two does not affect this request.
     */
    public Observable<DevVersionUpBean> getDevVersionUpApproveInfo(MultipartBody.Part file) {
        return getEquipmentService().getDevVersionUpApprove(file);
    }

    /**
     * Each call reuses the cached device service unless the stored address changed since the last
     * device call.
     */
    public Observable<ProgressBean> getProgressApproveInfo() {
        return getEquipmentService().getProgressApprove();
    }

    /**
     * The three list calls share one reply type, SecondaryBean, and take no arguments.
     */
    public Observable<SecondaryBean> getUpLoadFilesVDCListApproveInfo() {
        return getEquipmentService().getUpLoadFilesVDCListApprove();
    }

    public Observable<SecondaryBean> getUpLoadFilesVDGListApproveInfo() {
        return getEquipmentService().getUpLoadFilesVDGListApprove();
    }

    public Observable<SecondaryBean> getUpLoadFilesVWAListApproveInfo() {
        return getEquipmentService().getUpLoadFilesVWAListApprove();
    }
}
