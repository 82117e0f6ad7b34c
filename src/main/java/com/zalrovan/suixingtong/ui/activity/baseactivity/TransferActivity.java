/*
 * Lets a logged-in user list their devices, register a new device by its ID, and move selected
 * devices to another account. initView asks for the vibrate and camera permissions and loads the
 * device list through TransferPresenter when the saved isLogin flag is set. It also wires
 * pull-to-refresh to reload the list. showMyDevice builds a fresh adapter whenever a list arrives,
 * and the adapter's selection callback keeps mNumberList in step with the checked device IDs,
 * which startShareTransfer joins into one request. Register and transfer results come back through
 * the TransferContract.View callbacks: success reloads the list, and failure codes map to toasts.
 * Each request reuses the phone number, password and keyuserid saved in preferences, with sign and
 * version from UserUtil.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.common.base.BaseActivity;
import com.zalrovan.suixingtong.common.support.TravelApplication;
import com.zalrovan.suixingtong.common.utils.SharePreUtil;
import com.zalrovan.suixingtong.common.utils.ToastUtil;
import com.zalrovan.suixingtong.common.utils.UserUtil;
import com.zalrovan.suixingtong.common.zxing.activity.CaptureActivity;
import com.zalrovan.suixingtong.model.bean.GetMyDeviceBean;
import com.zalrovan.suixingtong.presenter.contract.TransferContract;
import com.zalrovan.suixingtong.presenter.presenter.TransferPresenter;
import com.zalrovan.suixingtong.ui.adapter.TransferAdapter;

import java.util.ArrayList;
import java.util.List;

public class TransferActivity extends BaseActivity<TransferPresenter> implements TransferContract.View {


    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.common_text)
    TextView commonText;
    @BindView(R.id.transfer_register)
    AppCompatEditText transferRegister;
    @BindView(R.id.transfer_transfer)
    AppCompatEditText transferTransfer;
    @BindView(R.id.transfer_register_button)
    Button transferRegisterButton;
    @BindView(R.id.transfer_transfer_button)
    Button transferTransferButton;
    @BindView(R.id.transfer_zxing)
    Button transferZxing;
    @BindView(R.id.transfer_buy_button)
    Button transferBuyButton;
    @BindView(R.id.transfer_recyclerview)
    RecyclerView transferRecyclerview;
    @BindView(R.id.transfer_refresh)
    SwipeRefreshLayout transferrefresh;
    /**
     * Request code for the QR scan; onActivityResult matches on RESULT_SCAN, not on this value.
     */
    private  int REQUEST_CODE  = 1;
    /**
     * Result code expected back from CaptureActivity when a scan produced a value.
     */
    private int RESULT_SCAN = 161;
    private TransferAdapter mAdapter;
    //保存选中的设备编号
    private List<String> mNumberList = new ArrayList<>();
    /**
     * Set in initView and passed as the last argument of every presenter request on this screen.
     */
    private String agentid;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_transfer;
    }
    @Override
    protected void initView() {
        setSupportActionBar(commonToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_iv_back);
        commonText.setText(R.string.main_transfer);
        agentid="eu.proxy.suixingtong";
        //提起权限
        setPress();
        // The list is only requested when a login was saved; otherwise a toast asks the user to
        // log in and the list stays empty.
        if (SharePreUtil.getPrefBoolean(TravelApplication.getInstance(),"isLogin",false)) {
            String name = SharePreUtil.getPrefString(TravelApplication.getInstance(), "phonenumber", "");
            String password = SharePreUtil.getPrefString(TravelApplication.getInstance(), "password", "");
            String keyuserid = SharePreUtil.getPrefString(TravelApplication.getInstance(),"keyuserid","");
            String sign = UserUtil.getBaseSign();
            String version = UserUtil.getUserVersion();
            //获取列表
            mPersenter.getGetMyDeviceAttribute(name, password,version,sign, keyuserid,agentid);
        }else{
            ToastUtil.showShort(TransferActivity.this,"请先登录");

        }
        //下拉刷新
        transferrefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //延迟运行
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The spinner is switched on when the delayed task runs and off again in
                        // the same run, right after the request is issued. Unlike the first load,
                        // refresh does not check isLogin, so missing values are sent as the
                        // empty-string defaults.
                        transferrefresh.setRefreshing(true);
                        String name = SharePreUtil.getPrefString(TravelApplication.getInstance(),"phonenumber","");
                        String password = SharePreUtil.getPrefString(TravelApplication.getInstance(),"password","");
                        String keyuserid = SharePreUtil.getPrefString(TravelApplication.getInstance(),"keyuserid","");
                        String sign = UserUtil.getBaseSign();
                        String version = UserUtil.getUserVersion();
                        //获取列表
                        mPersenter.getGetMyDeviceAttribute(name, password,version,sign, keyuserid,agentid);
                        transferrefresh.setRefreshing(false);
                    }
                },2000);
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 is the one setPress uses. If any permission is refused, the screen closes. When
        // all are granted, initView runs again: it re-requests the device list and sets the
        // refresh listener again, and setPress then finds nothing left to ask for.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0) {
                    for (int result : grantResults) {
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            ToastUtil.showShort(this,"必须同意所有权限才能使用本功能");
                            finish();
                            return;
                        }
                    }
                    initView();
                } else {
                    // An empty result array, which Android delivers when the request is
                    // interrupted, also closes the screen.
                    ToastUtil.showShort(this,"发生未知错误");
                    finish();
                }
            }
            break;


            default:
        }
    }

    /**
     * 提起相关权限
     */
    private void setPress() {
        // Only permissions not yet granted are asked for, in one call with code 1. When both are
        // already granted, nothing is requested and onRequestPermissionsResult is not called.
        List<String> permissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.VIBRATE) !=
                PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.VIBRATE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.CAMERA);
        }
        if (!permissionList.isEmpty()) {
            String[] permissions = permissionList.toArray(new String[permissionList.size()]);
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }

    @OnClick(R.id.transfer_register_button)
    public void startShareRegister(){
        // The device ID comes from the text field, typed by hand or filled by a scan in
        // onActivityResult. No local empty check is made; failures come back as codes handled by
        // againDeviceRegister.
        String vifiid = transferRegister.getText().toString().trim();
        String name = SharePreUtil.getPrefString(TravelApplication.getInstance(),"phonenumber","");
        String password = SharePreUtil.getPrefString(TravelApplication.getInstance(),"password","");
        String keyuserid = SharePreUtil.getPrefString(TravelApplication.getInstance(),"keyuserid","");
        String sign = UserUtil.getBaseSign();
        String version = UserUtil.getUserVersion();
        //绑定设备方法
        mPersenter.getDeviceRegisterAttribute(name,password,version,sign,keyuserid,vifiid,agentid);
    }
    @OnClick(R.id.transfer_transfer_button)
    public void startShareTransfer(){
        StringBuilder sb = new StringBuilder();
        // The selection is checked before the target account, so when both are missing only the
        // selection toast shows.
        if (mNumberList.isEmpty()){
            ToastUtil.showShort(TransferActivity.this,"请选择要转移的设备");
        }else {
            // IDs are joined with commas and no trailing comma; for example, [A1, B2, C3] gives
            // "A1,B2,C3".
            for (int i = 0; i<mNumberList.size(); i++) {
                sb.append("" + mNumberList.get(i));
                if (i < mNumberList.size() - 1) {
                    sb.append(",");
                }
            }
            String vifiid = sb.toString();
            String movphonenumber = transferTransfer.getText().toString().trim();
            if (movphonenumber.isEmpty()){
                ToastUtil.showShort(TransferActivity.this, "请输入要转移人的账号");
            }else{
                String name = SharePreUtil.getPrefString(TravelApplication.getInstance(),"phonenumber","");
                String password = SharePreUtil.getPrefString(TravelApplication.getInstance(),"password","");
                String keyuserid = SharePreUtil.getPrefString(TravelApplication.getInstance(),"keyuserid","");
                String sign = UserUtil.getBaseSign();
                String version = UserUtil.getUserVersion();
                // The target account is sent with "_suixingtong" appended, so an entry of 12345 is
                // sent as 12345_suixingtong.
                String mphonenumber = movphonenumber+"_suixingtong";
                //转移设备方法
                mPersenter.getDeviceMoveAttribute(name,password,version,sign,keyuserid,vifiid,mphonenumber,agentid);
            }

        }



    }
    @OnClick(R.id.transfer_zxing)
    public void startShareZxing() {
        Intent intent = new Intent(TransferActivity.this, CaptureActivity.class);
        // The scanned value comes back through onActivityResult.
        startActivityForResult(intent, REQUEST_CODE);
    }

    @OnClick(R.id.transfer_buy_button)
    public void setTransferBuyButton(){
        startActivity(new Intent(TransferActivity.this,BuyActivity.class));
    }

    @Override
    public void showError(String msg) {

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The toolbar up arrow closes the screen; the item is still passed on to super.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       // 处理二维码扫描结果
        if (resultCode == RESULT_SCAN) {
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("qr_scan_result");
            //将扫描出的信息显示出来
            transferRegister.setText(scanResult);
        }
    }
    @Override
    public void showMyDevice(final GetMyDeviceBean getMyDeviceBean) {

        //保存数据
        List<GetMyDeviceBean.DataBean> mList = new ArrayList<>();
        // The items are copied into a new list for a fresh adapter, which replaces the previous
        // one on the RecyclerView.
        for (GetMyDeviceBean.DataBean list : getMyDeviceBean.getData()) {
            mList.add(list);
        }
        mAdapter = new TransferAdapter(this,mList);
        // Selections made on the previous adapter are dropped, so a transfer after any reload
        // needs a new selection.
        mNumberList.clear();
        //点击事件，接收复选框选择的ID集合
        mAdapter.setOnMyClickListener(new TransferAdapter.OnMyClickListener() {
            @Override
            public void onMyClick(List<String> mList) {
                // Both non-empty branches leave mNumberList holding exactly the IDs in the
                // adapter's list, and an empty list clears it, so the field always mirrors the
                // latest callback.
                if (!mList.isEmpty()){
                    if (mNumberList.isEmpty()){
                        for (String list:mList) {
                            mNumberList.add(list);
                        }
                    }else{
                        mNumberList.clear();
                        //进行添加
                        for (String list:mList) {
                            mNumberList.add(list);
                        }
                    }
                }else{
                    mNumberList.clear();
                }


            }
        });
        transferRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        transferRecyclerview.setAdapter(mAdapter);
    }

    @Override
    public void againMyDevice() {
        // Only a toast is shown; the list already on screen, if any, stays as it was.
        ToastUtil.showShort(TransferActivity.this,"获取列表失败");

    }

    @Override
    public void startDeviceRegister(int code) {
        // The code argument is unused. The reload goes through showMyDevice, which also resets the
        // selection.
        ToastUtil.showShort(TransferActivity.this,"登记成功");
        String name = SharePreUtil.getPrefString(TravelApplication.getInstance(),"phonenumber","");
        String password = SharePreUtil.getPrefString(TravelApplication.getInstance(),"password","");
        String keyuserid = SharePreUtil.getPrefString(TravelApplication.getInstance(),"keyuserid","");
        String sign = UserUtil.getBaseSign();
        String version = UserUtil.getUserVersion();
        //获取列表
        mPersenter.getGetMyDeviceAttribute(name, password,version,sign, keyuserid,agentid);

    }

    @Override
    public void againDeviceRegister(int code) {
        // Codes 4 to 8 each map to their own failure message; any other code shows nothing.
        switch (code){
            case 4:
                ToastUtil.showShort(TransferActivity.this,"请填写绑定设备编号");
                break;
            case 5:
                ToastUtil.showShort(TransferActivity.this,"设备号不存在");
                break;
            case 6:
                ToastUtil.showShort(TransferActivity.this,"设备已被其他用户绑定");
                break;
            case 7:
                ToastUtil.showShort(TransferActivity.this,"设备信息有误");
                break;
            case 8:
                ToastUtil.showShort(TransferActivity.this,"非本公司产品，不能绑定");
                break;
        }
    }

    @Override
    public void startDeviceTransfer(int code) {
        ToastUtil.showShort(TransferActivity.this,"转移成功");
        // The target account field is cleared and the list reloaded, which through showMyDevice
        // also empties mNumberList.
        transferTransfer.setText("");
        String name = SharePreUtil.getPrefString(TravelApplication.getInstance(),"phonenumber","");
        String password = SharePreUtil.getPrefString(TravelApplication.getInstance(),"password","");
        String keyuserid = SharePreUtil.getPrefString(TravelApplication.getInstance(),"keyuserid","");
        String sign = UserUtil.getBaseSign();
        String version = UserUtil.getUserVersion();
        //获取列表
        mPersenter.getGetMyDeviceAttribute(name, password,version,sign, keyuserid,agentid);
    }

    @Override
    public void anginDeviceTransfer(int code) {
        // Uses the same 4 to 8 range as againDeviceRegister, with transfer-specific messages; any
        // other code shows nothing.
        switch (code){
            case 4:
                ToastUtil.showShort(TransferActivity.this,"请填写绑定账户，选择转移设备");
                break;
            case 5:
                ToastUtil.showShort(TransferActivity.this,"被转账户与原账户相同");
                break;
            case 6:
                ToastUtil.showShort(TransferActivity.this,"被转账户不存在");
                break;
            case 7:
                ToastUtil.showShort(TransferActivity.this,"被转账户被禁用");
                break;
            case 8:
                ToastUtil.showShort(TransferActivity.this,"没有找到设备信息");
                break;
        }
    }

    @Override
    public void noNetWork() {
        ToastUtil.showShort(TransferActivity.this,"抱歉，当前无网络。");
    }


}
