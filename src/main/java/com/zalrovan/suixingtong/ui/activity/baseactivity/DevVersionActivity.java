/*
 * Compares the firmware version reported by a device with the version offered by the server,
 * downloads the server's .tgz package and uploads it to the device. initView first empties the
 * sharemao download folder. It then starts two lookups at once. The presenter fetches the server
 * version into startDevVersion, and a UDP query on a worker thread reaches onControlMessage
 * through EventBus. Together these decide isNotLoad, which both buttons require along with the
 * isUpLoad intent extra. Downloads go through DownloadManager and a completion receiver, and
 * uploads send a multipart part and then poll progress through the presenter until
 * startDevVersionPragress stops re-requesting.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.common.base.BaseActivity;
import com.zalrovan.suixingtong.common.event.DevVersionEvent;
import com.zalrovan.suixingtong.common.support.TravelApplication;
import com.zalrovan.suixingtong.common.utils.BottonUtil;
import com.zalrovan.suixingtong.common.utils.SharePreUtil;
import com.zalrovan.suixingtong.common.utils.ToastUtil;
import com.zalrovan.suixingtong.common.utils.UDPUtil;
import com.zalrovan.suixingtong.common.utils.UserUtil;
import com.zalrovan.suixingtong.model.bean.DevVersionBean;
import com.zalrovan.suixingtong.model.bean.DevVersionUpBean;
import com.zalrovan.suixingtong.model.bean.ProgressBean;
import com.zalrovan.suixingtong.model.bean.UDPBean;
import com.zalrovan.suixingtong.presenter.contract.DevVersionContract;
import com.zalrovan.suixingtong.presenter.presenter.DevVersionPresenter;

import java.io.File;
import java.io.StringReader;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DevVersionActivity extends BaseActivity<DevVersionPresenter> implements DevVersionContract.View{


    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.devversion_now_name)
    TextView devversionNowName;
    @BindView(R.id.devversion_now_value)
    TextView devversionNowValue;
    @BindView(R.id.devversion_server_name)
    TextView devversionServerName;
    @BindView(R.id.devversion_server_value)
    TextView devversionServerValue;
    @BindView(R.id.devversion_tgz_name)
    TextView devversionTgzName;
    @BindView(R.id.devversion_tgz_value)
    TextView devversionTgzValue;
    @BindView(R.id.devversion_load_button)
    Button devversionLoadButton;
    @BindView(R.id.devversion_up_button)
    Button devversionUpButton;
    @BindView(R.id.devversion_refresh)
    SwipeRefreshLayout devversionRefresh;
    @BindView(R.id.common_text)
    TextView commonText;
    /**
     * Login values read from UserUtil in initView and passed once to the presenter's
     * server-version request.
     */
    private String name;
    private String password;
    private String version;
    private String sign;

    /**
     * Set only by loadServer from the last segment of downloadURL and read by the upload button,
     * so an upload finds its file only after a download was started in this screen instance.
     */
    private String filename;//下载服务器端的.tgz文件

    /**
     * mTaskId becomes non-null in the same call that registers the completion receiver, and
     * onDestroy relies on that pairing.
     */
    private DownloadManager downloadManager;
    private String downloadURL;
    private Long mTaskId;
    /**
     * Server version from startDevVersion; onControlMessage compares the device version against
     * it.
     */
    private String serverDevsion;

    //防止反复上传
    private Boolean isNotLoad = false;
    /**
     * Spinner created by the upload button; the local failure paths dismiss it directly, the send
     * path through scheduleDismiss.
     */
    private KProgressHUD hud;
    //标记主界面是否进入该页面，如果是在主页面则不能执行升级操作
    private Boolean isUpLoad;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_devversion;
    }


    @Override
    protected void initView() {
        //关联初始化ToolBar
        setSupportActionBar(commonToolbar);
        //是否显示做上角图标
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //是否显示标题
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //替换返回的图标
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_iv_back);
        //设置toolbar的title
        commonText.setText(R.string.title_devversion);

        //获得intent以确定是否上传（表示该设备是否已经被绑定）
        isUpLoad = getIntent().getBooleanExtra("isUpLoad",false);

        //删除对应路径下的所有文件
        String dirPath = Environment.getExternalStorageDirectory()+"/download/sharemao/";
        // The folder itself is removed along with its contents, so nothing downloaded on an
        // earlier visit survives into this one.
        File dir = new File(dirPath);
        RecursionDeleteFile(dir);

        name = UserUtil.getUserName();
        password = UserUtil.getUserPassword();
        version = UserUtil.getUserVersion();
        sign = UserUtil.getBaseSign();
        String type = SharePreUtil.getPrefString(TravelApplication.getInstance(),"authmode","");
        // The auth mode comes from the "authmode" preference, empty if unset; the reply arrives in
        // startDevVersion, or in againDevVersion on failure.
        mPersenter.getDevVersionAttribute(name,password,version,sign,type);

        // Runs concurrently with the server request above, so either result may arrive first;
        // onControlMessage and startDevVersion each handle both orders.
        udpClient();

        devversionRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Two seconds after the pull, a single upload-progress request is sent;
                        // the spinner is set and cleared in the same run, so it never stays
                        // visible while the request is pending.
                        new Handler().postDelayed(new  Runnable(){
                            public void run() {
                                devversionRefresh.setRefreshing(true);
                                mPersenter.getProgressAttribute();
                                devversionRefresh.setRefreshing(false);
                            }
                        }, 2000);//2秒后执行Runnable中的run方法

                    }
                });

    }

    /**
     * Menu按钮的点击事件
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @OnClick(R.id.devversion_load_button)
    public void setDevversionLoadButton() {
        if (isUpLoad) {
            if(isNotLoad){
                //防止重复点击
                if (!BottonUtil.isFastDoubleClick(R.id.date_all)){
                    try {
                        // Only a file named exactly up.tgz triggers the re-download prompt; any
                        // other case goes straight to loadServer.
                        File file=new File(Environment.getExternalStorageDirectory() + "/download/sharemao/up.tgz" );
                        //如果存在则询问是否重新下载
                        if(file.exists()){
                            Dialog();
                        }
                        else{
                        //不存在先下载后上传
                        loadServer();
                        }
                    }catch(Exception e){
                        //不存在先下载后上传
                        loadServer();
                    }

                }
            }else{
                ToastUtil.showShort(this,"版本一致，不能下载");
            }
        }else{
            ToastUtil.showShort(this,"设备未绑定，不能升级。");
        }

    }

    /**
     * 询问是否要重新下载
     */
    private void Dialog() {
        // Confirming deletes up.tgz before re-downloading; cancelling leaves the file and does
        // nothing else.
        Dialog dialog = new AlertDialog.Builder(this)
                .setTitle("文件已存在确定要再次下载吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        File file=new File(Environment.getExternalStorageDirectory() + "/download/sharemao/up.tgz" );
                        file.delete();
                        loadServer();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create();
        dialog.show();
    }

    /**
     * 循环删除某个文件夹所有文件
     * @param file
     */
    public void RecursionDeleteFile(File file){
        // Deletes depth-first, because File.delete fails on a non-empty directory; a path that
        // does not exist is neither file nor directory and is left alone, and a null listing tries
        // to delete the directory directly.
        if(file.isFile()){
            file.delete();
            return;
        }
        if(file.isDirectory()){
            File[] childFile = file.listFiles();
            if(childFile == null || childFile.length == 0){
                file.delete();
                return;
            }
            for(File f : childFile){
                RecursionDeleteFile(f);
            }
            file.delete();
        }
    }
    @OnClick(R.id.devversion_up_button)
    public void setDevversionUpButton() {
        if (isUpLoad) {
            if(isNotLoad){
                // The spinner goes up before any check, so the missing-file and exception branches
                // below must dismiss it themselves.
                hud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .show();
                //上传
                try {

                    // The package name comes from the last download, not from the fixed up.tgz
                    // checked by the load button.
                    File file=new File(Environment.getExternalStorageDirectory() + "/download/sharemao/" + filename );
                    if(file.exists()){
                        // 创建 RequestBody，用于封装构建RequestBody
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        // MultipartBody.Part  和后端约定好Key，这里的partName是用vad
                        MultipartBody.Part part = MultipartBody.Part.createFormData("vad", filename, requestFile);

                        //请求
                        mPersenter.getDevVersionUpAttribute(part);

                        //获取进度条
                        mPersenter.getProgressAttribute();
                        // Cleared at once, so a second tap shows the "versions match" toast
                        // instead of sending again.
                        isNotLoad = false;
                    }else{
                        hud.dismiss();
                        ToastUtil.showShort(this,"请先在服务器下载，然后升级。");
                    }
                }catch(Exception e){
                    hud.dismiss();
                    ToastUtil.showShort(this,"程序异常，即将崩溃。"+e.getMessage());
                    Log.d("miao",e.getMessage());
                }
            }else {
                ToastUtil.showShort(this,"版本一致，不能升级");
            }
        }else{
            ToastUtil.showShort(this,"设备未绑定，不能升级。");
        }

    }

    /**
     * loadDia停留时间
     */
    private void scheduleDismiss() {
        // A zero delay still posts to the main looper, so the dismissal runs after the current
        // callback returns.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hud.dismiss();
            }
        }, 0);
    }

    /**
     * Sends a GET message over UDP to the device on port 8090 on a worker thread, waits for its
     * reply and parses it with Gson. Any exception is only logged, which leaves the device version
     * blank and isNotLoad unchanged.
     */
    public void udpClient() {
        new Thread(){
            @Override
            public void run() {
                try{
                    Log.i("miao","###############################################prepared");
                    UDPUtil client = new UDPUtil();
                    // The device address comes from the "device_ip" preference, with a fixed
                    // fallback when none is stored.
                    String ip = SharePreUtil.getPrefString(TravelApplication.getInstance(), "device_ip", "192.168.1.102");
                    String txt = "{\"msg\":\"GET\",\"seq\":4294967295}";
                    byte[] msg = txt.getBytes();
                    client.send(ip, 8090, msg);
                    String string = client.receive(ip,8090);
                    client.close();
                    JsonReader jsreader=new JsonReader(new StringReader(string));
                    // Lenient mode lets Gson accept replies that strict JSON parsing would reject.
                    jsreader.setLenient(true);
                    Gson mGson = new Gson();
                    UDPBean udpBean = mGson.fromJson(jsreader,UDPBean.class);
                    //将获取到的设备版本信息上传
                    DevVersionEvent versionEvent = new DevVersionEvent(udpBean.getData().getVersion());
                    // Posted from the worker thread; EventBus delivers it only while this activity
                    // is registered between onStart and onStop.
                    EventBus.getDefault().post(versionEvent);
                    Log.i("miao",udpBean.getData().getVersion());
                    Log.i("miao","##########################################"+string);

                }catch (Exception e) {
                    Log.i("miao","###############################################Exception");
                }
            }
        }.start();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onControlMessage(DevVersionEvent event){
        Log.d("miao",event.getVersion());
        devversionNowValue.setText(event.getVersion());
        if(event.getVersion().equals(serverDevsion)){
            //一致
            //不能升级
        }else{
            //不一致
            isNotLoad = true;
        }
    }
    @Override
    public void showError(String msg) {

    }

    @Override
    public void startDevVersion(DevVersionBean devVersionBean) {
        // The match is checked against the displayed device version. If the UDP reply has not
        // arrived, that text does not match and the flag is left for onControlMessage to set.
        serverDevsion = devVersionBean.getData().getKeyverid();
        devversionServerValue.setText(devVersionBean.getData().getKeyverid());
        downloadURL = devVersionBean.getData().getDownloadURL();
        if (serverDevsion.equals(devversionNowValue.getText().toString())) {
            isNotLoad = false;
        }
        Log.d("miaoss",downloadURL);
    }
    /**
     * The completion broadcast is not limited to this app's download, so checkDownloadStatus looks
     * up mTaskId rather than trusting the broadcast.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            checkDownloadStatus();
        }
    };
    private void loadServer(){

        //获取下载链接的文件的名字
        String urlFileName = downloadURL == null ? "" : downloadURL.substring(downloadURL.lastIndexOf("/")+1);
        if (urlFileName.isEmpty() || ".".equals(urlFileName) || "..".equals(urlFileName)
                || urlFileName.contains("\\")) {
            ToastUtil.showShort(this,"下载失败");
            return;
        }
        filename = urlFileName;
        Log.d("miaoss",downloadURL);
        Log.d("miaoss",filename);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadURL));
        //漫游时不允许下载
        request.setAllowedOverRoaming(false);
        //下载显示，可点击取消
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        //在系统下载列表中显示
        request.setVisibleInDownloadsUi(true);
        request.setDestinationUri(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/download/sharemao/", filename)));
        //加入下载队列
        downloadManager = (DownloadManager) this.getSystemService(Context.DOWNLOAD_SERVICE);
        // Enqueue before registering, so the id is ready by the time a completion broadcast
        // reaches checkDownloadStatus.
        mTaskId = downloadManager.enqueue(request);
        registerReceiver(receiver, new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
    /**
     * Reads the status row for mTaskId and shows it. A successful download shows the file name and
     * stores it under the "filesname" preference, and a status outside the listed cases shows
     * nothing.
     */
    private void checkDownloadStatus() {

        DownloadManager.Query query = new DownloadManager.Query();
        //通过下载的id查找
        query.setFilterById(mTaskId);
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor
                    .getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                    ToastUtil.showShort(this,"正在下载中");
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    ToastUtil.showShort(this,"下载完成");

                    devversionTgzValue.setText(filename);
                    //把tgz的名字存下来
                    SharePreUtil.setPrefString(TravelApplication.getInstance(),"filesname",filename);
                    break;
                case DownloadManager.STATUS_FAILED:
                    ToastUtil.showShort(this,"下载失败");
                    break;
            }
        }
        cursor.close();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while the activity is started; events posted while it is stopped are not
        // delivered here.
        EventBus.getDefault().register(this);
    }
    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        // The receiver is registered only by loadServer, which also sets mTaskId, so a null id
        // means there is nothing to unregister.
        if (mTaskId != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    //获取uptgz文件的结果
    @Override
    public void againDevVersion(int code) {
        // The failure code is ignored; only a toast is shown.
        ToastUtil.showShort(this,"获取失败");
    }

    //上传前端tgz文件
    @Override
    public void startDevVersionUp(DevVersionUpBean devVersionUpBean) {
        scheduleDismiss();
        ToastUtil.showShort(this,"上传成功");
        Log.d("miao",devVersionUpBean.getReason());
    }

    //上传前端tgz文件失败
    @Override
    public void againDevVersionUp(DevVersionUpBean devVersionUpBean) {
        // Re-enabling isNotLoad lets the user retry the upload.
        scheduleDismiss();
        ToastUtil.showShort(this,"上传失败");
        Log.d("miao",devVersionUpBean.getReason());
        //不能反复点
        isNotLoad = true;
    }


    //文件上传过程中
    @Override
    public void startDevVersionPragress(ProgressBean progressBean) {
        Log.d("miao","正在更新");
        // Polling continues for states 3 and 4, and for state 5 until progress reaches 100. States
        // 1, 2, 6 and any other value stop it, and state 2 also re-enables upload.
        switch(progressBean.getState()){
            case 1:
                break;
            case 2:
                ToastUtil.showShort(this,"MD5校验失败，请重试。");
                //别反复点
                isNotLoad = true;
                break;
            case 3:
                ToastUtil.showShort(this,"正在上传"+progressBean.getProgress()+"%");
                mPersenter.getProgressAttribute();
                break;
            case 4:
                ToastUtil.showShort(this,"正在保存"+progressBean.getProgress()+"%");
                mPersenter.getProgressAttribute();
                break;
            case 5:
                ToastUtil.showShort(this,"正在重启"+progressBean.getProgress()+"%");
                if(progressBean.getProgress()!=100){
                    mPersenter.getProgressAttribute();
                }
                break;
            case 6:
                break;
            default:
                break;
        }
    }

    @Override
    public void againDevVersionPragress() {
        // A failed progress request is only logged, which ends the polling chain.
        Log.d("miao","还是有错");
    }

    /**************************************************统一操作*********************************************************/
    @Override
    public void noNetWork() {

    }
}
