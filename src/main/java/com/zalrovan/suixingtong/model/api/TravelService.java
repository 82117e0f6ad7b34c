/*
 * Declares the server's HTTP API as a Retrofit interface: each method maps to one path and becomes
 * a GET, or for the two upload methods a multipart POST, whose arguments are sent as URL query
 * parameters under the names given in the annotations. Most calls carry phonenumber, password,
 * version and sign alongside their own fields, and sign is only passed through here, never
 * computed. Results come back as RxJava Observables of beans, and a request is made when one is
 * subscribed. Several paths are declared more than once, differing only in the bean the response
 * body is parsed into.
 */
package com.zalrovan.suixingtong.model.api;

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
import com.zalrovan.suixingtong.model.bean.RealNameBean;
import com.zalrovan.suixingtong.model.bean.RegisterBean;
import com.zalrovan.suixingtong.model.bean.ResetPassBean;
import com.zalrovan.suixingtong.model.bean.SMSBean;
import com.zalrovan.suixingtong.model.bean.UpLoadAddressBean;
import com.zalrovan.suixingtong.model.bean.UpLoadFilesBean;
import com.zalrovan.suixingtong.model.bean.UserBean;
import com.zalrovan.suixingtong.model.bean.UserearnBean;
import com.zalrovan.suixingtong.model.bean.VipHistoryearnBean;
import com.zalrovan.suixingtong.model.bean.VipearnBean;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface TravelService {
    /**
     * The username argument is sent under the phonenumber key, since only the annotation value
     * names a parameter. lon and lat are primitive doubles, so they can never be left out; an
     * unknown position still goes out as a number such as 0.0.
     */
    @GET("/user/login.do")
    Observable<LoginBean> getLoginApprove(@Query("phonenumber") String username, @Query("password") String password, @Query("version") String version, @Query("sign") String sign,
                                          @Query("lon") double longitude, @Query("lat") double latitude, @Query("agentid") String agentid);

    /**
     * type is a primitive int, so it is always present in the URL, 0 included.
     */
    @GET("/user/getVersion.do")
    Observable<GetVersionBean> getGetVersionApprove(@Query("phonenumber") String phonenumber, @Query("password") String password, @Query("version") String version, @Query("sign") String sign,@Query("type") int type,@Query("agentid") String agentid);

    /**
     * Adds code to the shared fields. A null String argument makes Retrofit leave that key out of
     * the URL rather than send an empty value, and that holds for every String key here.
     */
    @GET("/user/register.do")
    Observable<RegisterBean> getRegisterApprove(@Query("phonenumber") String phonenumber, @Query("password") String password, @Query("version") String version, @Query("sign") String sign,
                                                @Query("code") String code, @Query("agentid") String agentid);

    /**
     * getUserInfo.do is a different path from userinfo.do below and is read into GetUserBean
     * rather than UserBean.
     */
    @GET("/user/getUserInfo.do")
    Observable<GetUserBean> getGetUserApprove(@Query("phonenumber") String phonenumber, @Query("password") String password, @Query("version") String version, @Query("sign") String sign);

    /**
     * Only the four shared fields are sent; no id narrows the request.
     */
    @GET("/user/userinfo.do")
    Observable<UserBean> getUserApprove(@Query("phonenumber") String phonenumber, @Query("password") String password, @Query("version") String version, @Query("sign") String sign);

    /**
     * Same four fields as userinfo.do, read into UserearnBean.
     */
    @GET("/user/userearn.do")
    Observable<UserearnBean> getUserearnApprove(@Query("phonenumber") String phonenumber, @Query("password") String password, @Query("version") String version, @Query("sign") String sign);

    /**
     * Adds keyuserid to the four shared fields; the same extra key reappears in the order, device
     * and purchase calls below.
     */
    @GET("/user/historyearn.do")
    Observable<HistoryearnBean> getHistoryearnApprove(@Query("phonenumber") String phonenumber, @Query("password") String password, @Query("version") String version, @Query("sign") String sign,
                                                      @Query("keyuserid") String keyuserid);


    /**
     * agentEarn.do maps to VipearnBean; only the four shared fields go out.
     */
    @GET("/user/agentEarn.do")
    Observable<VipearnBean> getVipearnApprove(@Query("phonenumber") String phonenumber, @Query("password") String password, @Query("version") String version, @Query("sign") String sign);

    /**
     * History counterpart of agentEarn.do, keyed by keyuserid like historyearn.do.
     */
    @GET("/user/agentHistoryEarn.do")
    Observable<VipHistoryearnBean> getVipHistoryearnApprove(@Query("phonenumber") String phonenumber, @Query("password") String password, @Query("version") String version, @Query("sign") String sign,
                                                            @Query("keyuserid") String keyuserid);

    /**
     * Orders sit under /device while pack orders sit under /package; both take keyuserid.
     */
    @GET("/device/getOrders.do")
    Observable<GetOrderBean> getGetOrderApprove(@Query("phonenumber") String phonenumber, @Query("password") String password, @Query("version") String version, @Query("sign") String sign,
                                                @Query("keyuserid") String keyuserid);

    @GET("/package/getPackOrders.do")
    Observable<PackOrdersBean> getPackOrdersApprove(@Query("phonenumber") String phonenumber, @Query("password") String password, @Query("version") String version, @Query("sign") String sign,
                                                    @Query("keyuserid") String keyuserid);

    /**
     * Reuses /user/login.do but sends only username and password keys, with no version, sign,
     * location or agentid, and parses into the same LoginBean as getLoginApprove.
     */
    @GET("/user/login.do")
    Observable<LoginBean> getRenZhengApprove(@Query("username") String username, @Query("password") String password);

    /**
     * username again fills the phonenumber key, and code is added to the four shared fields.
     */
    @GET("/user/updatePass.do")
    Observable<ForgetBean> getForgetApprove(@Query("phonenumber") String username, @Query("password") String password, @Query("version") String version, @Query("sign") String sign,
                                            @Query("code") String code);

    /**
     * Sends both password and newpass, whereas getForgetApprove carries code in place of newpass.
     */
    @GET("/user/resetPass.do")
    Observable<ResetPassBean> getResetPassApprove(@Query("phonenumber") String phonenumber, @Query("password") String password, @Query("version") String version, @Query("sign") String sign,
                                                  @Query("newpass") String newpass);

    @Multipart
    @POST("/user/certification.do")
    Observable<RealNameBean> getCertificationApprove(@Query("phonenumber") String username, @Query("password") String password, @Query("version") String version, @Query("sign") String sign,
                                                     @Query("userid") String userid, @Query("idcard") String idcard, @Query("name") String name, @Part MultipartBody.Part zmzPart, @Part MultipartBody.Part fmzPart);


    /**
     * Takes agentid as its only field beyond the shared four.
     */
    @GET("/device/getDevices.do")
    Observable<GetDeviceBean> getGetDeviceApprove(@Query("phonenumber") String phonenumber, @Query("password") String password, @Query("version") String version,
                                                  @Query("sign") String sign,
                                                  @Query("agentid") String agentid);

    /**
     * Adds keyuserid to the agentid that getDevices.do takes.
     */
    @GET("/device/getMyDevices.do")
    Observable<GetMyDeviceBean> getGetMyDeviceApprove(@Query("phonenumber") String phonenumber, @Query("password") String password, @Query("version") String version,
                                                      @Query("sign") String sign,
                                                      @Query("keyuserid") String keyuserid, @Query("agentid") String agentid);

    /**
     * Besides keyuserid and agentid it sends vifiid and movphonenumber, all as plain query
     * strings.
     */
    @GET("/device/move.do")
    Observable<DeviceMoveBean> getDeviceMoveApprove(@Query("phonenumber") String phonenumber, @Query("password") String password, @Query("version") String version,
                                                    @Query("sign") String sign,
                                                    @Query("keyuserid") String keyuserid, @Query("vifiid") String vifiid, @Query("movphonenumber") String movphonenumber,
                                                    @Query("agentid") String agentid);


    /**
     * Same keys as device/move.do, minus movphonenumber.
     */
    @GET("/device/register.do")
    Observable<DeviceRegisterBean> getDeviceRegisterApprove(@Query("phonenumber") String phonenumber, @Query("password") String password, @Query("version") String version,
                                                            @Query("sign") String sign,
                                                            @Query("keyuserid") String keyuserid, @Query("vifiid") String vifiid, @Query("agentid") String agentid);

    /**
     * type is a String here, so passing null drops it from the URL entirely, unlike the int type
     * of getGetVersionApprove, which is always sent.
     */
    @GET("/device/getDevVersion.do")
    Observable<DevVersionBean> getDevVersionApprove(@Query("phonenumber") String phonenumber, @Query("password") String password, @Query("version") String version,
                                                    @Query("sign") String sign,
                                                    @Query("type") String type);

    /**
     * lon and lat are boxed Double, so a null position leaves both keys out instead of sending 0.0
     * as the login call would.
     */
    @GET("/device/uploadAddress.do")
    Observable<UpLoadAddressBean> getUpLoadAddressApprove(@Query("phonenumber") String phonenumber, @Query("password") String password, @Query("version") String version,
                                                          @Query("sign") String sign,
                                                          @Query("lon") Double lon, @Query("lat") Double lat, @Query("userid") String userid, @Query("devid") String devid);

    /**
     * Same boxed coordinates as uploadAddress.do, without userid or devid; results are parsed into
     * MarkerBean.
     */
    @GET("/device/getNearVifi.do")
    Observable<MarkerBean> getNearVifiApprove(@Query("phonenumber") String phonenumber, @Query("password") String password, @Query("version") String version,
                                              @Query("sign") String sign,
                                              @Query("lon") Double lon, @Query("lat") Double lat);

    /**
     * The only call without a password key: it sends phonenumber, version, sign and agentid.
     */
    @GET("/user/acqSms.do")
    Observable<SMSBean> getSMSCode(@Query("phonenumber") String phonenumber, @Query("version") String version, @Query("sign") String sign, @Query("agentid") String agentid);

    /**
     * Takes vifiid alone beyond the shared fields.
     */
    @GET("/device/getOperatorMode.do")
    Observable<OperatorModeBean> getOperatorModeApprove(@Query("phonenumber") String phonenumber, @Query("password") String password, @Query("version") String version,
                                                        @Query("sign") String sign, @Query("vifiid") String vifiid);

    /**
     * operator is a String; chooseCard.do also sends vifiid and keyuserid.
     */
    @GET("/device/chooseCard.do")
    Observable<ChooseCardBean> getChooseCardApprove(@Query("phonenumber") String phonenumber, @Query("password") String password, @Query("version") String version,
                                                    @Query("sign") String sign, @Query("vifiid") String vifiid, @Query("keyuserid") String keyuserid,
                                                    @Query("operator") String operator);


    /**
     * authmode, type and agentid are all Strings and are appended after sign.
     */
    @GET("/package/getPackages.do")
    Observable<GetPackageBean> getGetPackageApprove(@Query("phonenumber") String phonenumber, @Query("password") String password, @Query("version") String version,
                                                    @Query("sign") String sign, @Query("authmode") String authmode, @Query("type") String type, @Query("agentid") String agentid);


    /**
     * Multipart POST with one file part and vifiid in the query; the part's own name and headers
     * define the form field.
     */
    @Multipart//上传文件
    @POST("/device/uploadFiles.do")
    Observable<UpLoadFilesBean> getUpLoadFilesApprove(@Query("phonenumber") String phonenumber, @Query("password") String password, @Query("version") String version,
                                                      @Query("sign") String sign,
                                                      @Query("vifiid") String vifiid, @Part MultipartBody.Part file);

    /**
     * buyPackages.do is declared three times with identical keys. Only the bean the response is
     * parsed into differs, so the method chosen, not the paytype value, decides that type. price
     * is a String and goes out before sign.
     */
    @GET("/package/buyPackages.do")//使用余额购买无线包
    Observable<BuyPackageBean> getBuybalancePackageApprove(@Query("phonenumber") String phonenumber, @Query("password") String password, @Query("version") String version,
                                                           @Query("price") String price,
                                                           @Query("sign") String sign, @Query("keyuserid") String keyuserid, @Query("paytype") int paytype, @Query("packid") String packid,
                                                           @Query("agentid") String agentid);

    /**
     * Same request as getBuybalancePackageApprove, read as BuyAlipayPackageBean.
     */
    @GET("/package/buyPackages.do")//使用阿里支付购买无线包
    Observable<BuyAlipayPackageBean> getBuyAlipayPackageApprove(@Query("phonenumber") String phonenumber, @Query("password") String password, @Query("version") String version,
                                                                @Query("price") String price,
                                                                @Query("sign") String sign, @Query("keyuserid") String keyuserid, @Query("paytype") int paytype,
                                                                @Query("packid") String packid,
                                                                @Query("agentid") String agentid);

    /**
     * Same request again, read as BuyWxPackageBean.
     */
    @GET("/package/buyPackages.do")//使用微信支付购买无线包
    Observable<BuyWxPackageBean> getBuyWxPackageApprove(@Query("phonenumber") String phonenumber, @Query("password") String password, @Query("version") String version,
                                                        @Query("price") String price,
                                                        @Query("sign") String sign, @Query("keyuserid") String keyuserid, @Query("paytype") int paytype, @Query("packid") String packid,
                                                        @Query("agentid") String agentid);

    /**
     * buyDevices.do likewise has three declarations that differ only in return type. Each sends
     * buyername, idcard, mobile and address plus productid and num, where num is an int and
     * therefore always present.
     */
    @GET("/device/buyDevices.do")//使用余额购买无线网卡
    Observable<BuyDeviceBean> getBuyDeviceApprove(@Query("phonenumber") String phonenumber, @Query("password") String password, @Query("version") String version,
                                                  @Query("price") String price,
                                                  @Query("sign") String sign, @Query("keyuserid") String keyuserid, @Query("paytype") int paytype,
                                                  @Query("buyername") String buyername, @Query("productid") String productid,
                                                  @Query("idcard") String idcard, @Query("mobile") String mobile, @Query("address") String address, @Query("num") int num, @Query("agentid") String agentid);

    /**
     * Second declaration of buyDevices.do with identical parameters, parsed as BuyWxDeviceBean.
     */
    @GET("/device/buyDevices.do")//使用微信支付购买无线网卡
    Observable<BuyWxDeviceBean> getBuyWxDeviceApprove(@Query("phonenumber") String phonenumber, @Query("password") String password, @Query("version") String version,
                                                      @Query("price") String price,
                                                      @Query("sign") String sign, @Query("keyuserid") String keyuserid, @Query("paytype") int paytype,
                                                      @Query("buyername") String buyername, @Query("productid") String productid,
                                                      @Query("idcard") String idcard, @Query("mobile") String mobile, @Query("address") String address, @Query("num") int num, @Query("agentid") String agentid);

    /**
     * Third declaration of buyDevices.do, parsed as BuyAlipayDeviceBean.
     */
    @GET("/device/buyDevices.do")//使用阿里支付购买无线网卡
    Observable<BuyAlipayDeviceBean> getBuyAlipayDeviceApprove(@Query("phonenumber") String phonenumber, @Query("password") String password, @Query("version") String version,
                                                              @Query("price") String price,
                                                              @Query("sign") String sign, @Query("keyuserid") String keyuserid, @Query("paytype") int paytype,
                                                              @Query("buyername") String buyername, @Query("productid") String productid,
                                                              @Query("idcard") String idcard, @Query("mobile") String mobile, @Query("address") String address, @Query("num") int num, @Query("agentid") String agentid);

    /**
     * accRecharge.do has two declarations with the same keys, among them price, keyuserid, paytype
     * and agentid; they differ only in the result bean.
     */
    @GET("/user/accRecharge.do")//使用阿里支付充值现金
    Observable<BuyAlipayBalanceBean> getAccRechargeAlipayApprove(@Query("phonenumber") String phonenumber, @Query("password") String password, @Query("version") String version,
                                                                 @Query("price") String price,
                                                                 @Query("sign") String sign, @Query("keyuserid") String keyuserid, @Query("paytype") int paytype, @Query("agentid") String agentid);

    /**
     * Counterpart of getAccRechargeAlipayApprove, parsed as BuyWxBalanceBean.
     */
    @GET("/user/accRecharge.do")//使用微信支付充值现金
    Observable<BuyWxBalanceBean> getAccRechargeWxApprove(@Query("phonenumber") String phonenumber, @Query("password") String password, @Query("version") String version,
                                                         @Query("price") String price,
                                                         @Query("sign") String sign, @Query("keyuserid") String keyuserid, @Query("paytype") int paytype, @Query("agentid") String agentid);



}
