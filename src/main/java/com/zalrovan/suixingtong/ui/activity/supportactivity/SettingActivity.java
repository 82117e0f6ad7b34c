/*
 * Drives the settings screen, which covers the language toggles, the version label and updating
 * the app. initView sets up the toolbar, empties the apk download folder, asks for storage
 * permission, checks the toggle for the stored language and asks the presenter for the latest
 * version. startVersion receives that reply and stores the download URL and keyverid. Tapping
 * upgrade compares keyverid with the installed versionName and can enqueue a DownloadManager
 * request. When the matching completion broadcast arrives, the APK is installed only if its
 * package name and signatures equal this app's. mTaskId also records whether the receiver is
 * registered, which onDestroy relies on.
 */
package com.zalrovan.suixingtong.ui.activity.supportactivity;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.common.base.BaseActivity;
import com.zalrovan.suixingtong.common.support.TravelApplication;
import com.zalrovan.suixingtong.common.utils.SharePreUtil;
import com.zalrovan.suixingtong.common.utils.ToastUtil;
import com.zalrovan.suixingtong.common.utils.UserUtil;
import com.zalrovan.suixingtong.model.bean.GetVersionBean;
import com.zalrovan.suixingtong.presenter.contract.SettingContract;
import com.zalrovan.suixingtong.presenter.presenter.SettingPresenter;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {

    @BindView(R.id.common_text)
    TextView commonText;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.setting_default)
    ToggleButton settingDefault;
    @BindView(R.id.setting_china)
    ToggleButton settingChina;
    @BindView(R.id.setting_english)
    ToggleButton settingEnglish;
    @BindView(R.id.setting_upgrade)
    LinearLayout settingUpgrade;
    @BindView(R.id.setting_upgradetext)
    TextView settingUpgradetext;
    /**
     * Download URL from the server reply. It stays null until startVersion runs, and while it is
     * null the confirm button shows a toast instead of downloading.
     */
    private  String VersionLoadUrl;
    /**
     * Server version string, compared with the installed versionName. Before any reply it is null,
     * so the equality check fails and the update dialog opens.
     */
    private String keyverid;
    private String agentid;
    private String versionname;
    /**
     * Id of the most recently enqueued download. null means nothing has been enqueued yet and the
     * completion receiver is not registered.
     */
    private Long mTaskId;
    private DownloadManager downloadManager;
    private String downloadPath;
    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        setSupportActionBar(commonToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_iv_back);
        commonText.setText(R.string.title_setting);
        // Clears APKs left by earlier downloads each time the screen sets up, before any new
        // download starts.
        RecursionDeleteFile(new File(Environment.getExternalStorageDirectory()+"/download/apk/"));
        //读取SD卡权限
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {//如果确认为false，说明尚未取得权限
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // Request code 1 is the value that onRequestPermissionsResult checks for.
            ActivityCompat.requestPermissions( this, permissions, 1 );
        }
        // An unset preference reads as "DE". Example: a stored "EN" gives 2, so only
        // settingEnglish is checked. An unknown value gives -1 and leaves every toggle unchecked.
        int language = 0;
        String settinglanguage = SharePreUtil.getPrefString(TravelApplication.getInstance(),"settinglanguage","DE");
        switch (settinglanguage){
            case "DE":
                language=0;
                break;
            case "CN":
                language=1;
                break;
            case "EN":
                language=2;
                break;
            default:
                language=-1;
                break;
        }
        switch (language){
            case 0:
                settingDefault.setChecked(true);
                break;
            case 1:
                settingChina.setChecked(true);
                break;
            case 2:
                settingEnglish.setChecked(true);
                break;
        }

        String name = UserUtil.getUserName();
        String password = UserUtil.getUserPassword();
        String version = UserUtil.getUserVersion();
        String sign = UserUtil.getBaseSign();
        agentid = "eu.proxy.suixingtong";
        int mOS=0;
        // The credentials, a sign, OS code 0 and agentid go to the presenter, and the reply comes
        // back through startVersion.
        mPersenter.getGetVersionAttribute(name,password,version,sign,mOS,agentid);
        // Shows only the installed version until startVersion appends a status text.
        settingUpgradetext.setText(getVersion());
    }
    //获取当前版本号
    public String getVersion(){
        // Returns null if the package lookup throws NameNotFoundException.
        String Version = null;
        try {
            Version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return  Version;
    }
    //检查更新
    @OnClick(R.id.setting_upgrade)
    public void setSettingUpgrade() {
        // Equal strings mean the app is current. Any other keyverid, including null before the
        // server replies, opens the update dialog.
        if(getVersion().equals(keyverid)){
            ToastUtil.showShort(this, "当前已为最新版本");
        }else {
            Dialog();
        }

    }

    private void Dialog() {
        Dialog dialog = new AlertDialog.Builder(this)
                .setTitle("有新版本，是否更新？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
        @Override
        public  void  onClick (DialogInterface dialog,  int  which) {
              // checkDownloadStatus reuses this name to rebuild the install path, so it must match
              // the name passed to downloadAPK.
              versionname = "SuiXingTong.apk";
              if (VersionLoadUrl != null) {
                  downloadAPK(VersionLoadUrl, versionname);
              } else {
                  ToastUtil.showShort(SettingActivity.this, "还未获取到下载地址");
              }
        }
    })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        })
                .create();
                dialog.show();
    }


    //默认语言
    @OnClick(R.id.setting_default)
    public void setSettingDefault() {
        // Tapping a checked ToggleButton unchecks it. Forcing it back on and clearing the other
        // two makes the three toggles behave as a single choice.
        if(!settingDefault.isChecked()){
            settingDefault.setChecked(true);
        }
        settingChina.setChecked(false);
        settingEnglish.setChecked(false);
        setSettingLanguage("DE");
        // initView reads this preference back the next time the screen opens.
        SharePreUtil.setPrefString(TravelApplication.getInstance(),"settinglanguage","DE");
    }
    //中文版
    @OnClick(R.id.setting_china)
    public void setSettingChina() {
        if(!settingChina.isChecked()){
            settingChina.setChecked(true);
        }
        settingDefault.setChecked(false);
        settingEnglish.setChecked(false);
        setSettingLanguage("CN");
        SharePreUtil.setPrefString(TravelApplication.getInstance(),"settinglanguage","CN");
    }
    //英文版
    @OnClick(R.id.setting_english)
    public void setSettingEnglish() {
        if(!settingEnglish.isChecked()){
            settingEnglish.setChecked(true);
        }
        settingChina.setChecked(false);
        settingDefault.setChecked(false);
        setSettingLanguage("EN");
        SharePreUtil.setPrefString(TravelApplication.getInstance(),"settinglanguage","EN");
    }
    /**
     * 设置切换语言
     *
     */
    public void setSettingLanguage(String mLanguage) {
        // Only "EN" selects English here. "DE", "CN" and any other value select simplified
        // Chinese. The change goes to this activity's Resources object.
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        //切换系统语言
        switch (mLanguage) {
            case "DE":
                configuration.locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case "EN":
                configuration.locale = Locale.ENGLISH;
                break;
            case "CN":
                configuration.locale = Locale.SIMPLIFIED_CHINESE;
                break;
            default:
                configuration.locale = Locale.SIMPLIFIED_CHINESE;
                break;
        }
        //重新启动资源管理器
        resources.updateConfiguration(configuration, displayMetrics);
        resources.flushLayoutCache();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // 返回
            case android.R.id.home:
                // The toolbar's up arrow closes the screen, and super is still called for every
                // item.
                finish();
                break;
            default:
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void startVersion(GetVersionBean getVersionBean) {
        // Keeps the URL for the update dialog. Then, like setSettingUpgrade, it compares keyverid
        // with the installed version to choose the label's suffix.
        VersionLoadUrl = getVersionBean.getData().getDownloadURL();
        keyverid = getVersionBean.getData().getKeyverid();
        if(getVersion().equals(keyverid)){
            settingUpgradetext.setText(getVersion()+getString(R.string.setting_loadversion));
        }else {
            settingUpgradetext.setText(getVersion()+getString(R.string.setting_newversion));
        }
    }

    @Override
    public void againVersion(int code) {

    }

    @Override
    public void noNetWork() {
        ToastUtil.showShort(this,"抱歉，当前无网络。");
    }


    /**
     * ACTION_DOWNLOAD_COMPLETE fires for every finished download. Only the broadcast that names
     * mTaskId is checked, so only the end of this task can lead to an install.
     */
    private BroadcastReceiver settingreceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == mTaskId) {
                checkDownloadStatus();//检查下载状态
            }
        }

    };
    /**
     * Saves the file as versionName under external storage /download/apk, with a visible
     * notification. Completion is reported to settingreceiver by the task id returned from
     * enqueue.
     */
    private void downloadAPK(String versionUrl, String versionName){
        //创建下载任务
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(versionUrl));
        request.setAllowedOverRoaming(false);//漫游网络是否可以下载
        File file = new File(Environment.getExternalStorageDirectory()+"/download/apk/");
        if (!file.exists()){
            // mkdir creates only the last folder, so it fails if /download does not already exist.
            file.mkdir();
        }
        //设置文件类型，可以在下载结束后自动打开该文件
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        // The MIME type comes from the URL's file extension. The lookup gives null when the
        // extension is missing or unknown.
        String mimeString = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(versionUrl));
        request.setMimeType(mimeString);
        //在通知栏中显示，默认就是显示的
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setVisibleInDownloadsUi(true);
        //sdcard的目录下的download文件夹，必须设置
        request.setDestinationUri(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/download/apk", versionName)));
        // 获取DownloadManager
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        //注册广播接收者，监听下载状态；只在第一次下载时注册，再次下载时沿用，onDestroy 时注销
        if (mTaskId == null) {
            registerReceiver(settingreceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
        //将下载请求加入下载队列，加入下载队列后会给该任务返回一个long型的id，
        //通过该id可以取消任务，重启任务等等
        mTaskId = downloadManager.enqueue(request);

    }

    private void checkDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        //通过下载的id查找
        query.setFilterById(mTaskId);
        Cursor c = downloadManager.query(query);
        // The cursor is empty if the download entry has been removed. In that case nothing happens
        // and the cursor is still closed.
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                    //正在下载，不做任何事情
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    //完成
                    downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                            + File.separator +"apk"+File.separator+versionname;
                    installAPK(new File(downloadPath));
                    break;
                // A failed download is dropped with no message to the user.
                case DownloadManager.STATUS_FAILED:
                    break;
            }
        }
        c.close();
    }
    /**
     * Reads the archive's package name and signatures without installing it. It returns true only
     * if the package name equals this app's and Arrays.equals finds the same signatures in the
     * same order. A file that cannot be parsed, or has no signatures, gives false.
     */
    private boolean isSignedLikeThisApp(File file) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return own.signatures != null && Arrays.equals(own.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    protected void installAPK(File file) {
        if (file.exists() && isSignedLikeThisApp(file)) {
            Intent intent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri apkUri = FileProvider.getUriForFile(SettingActivity.this, "com.zalrovan.suixingtong.fileprovider", file);
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                startActivity(intent);
            } else {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

        }
    }

    @Override
    protected void onDestroy() {
        // mTaskId is non-null only after downloadAPK has registered the receiver, so this
        // unregisters exactly when a registration exists.
        if (mTaskId != null) {
            unregisterReceiver(settingreceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode){
            case 1:
                // An empty result array happens when the request is interrupted, and it is treated
                // as an error. A single denied permission also closes the screen.
                if(grantResults.length>0){
                    for(int result:grantResults){
                        if(result!=PackageManager.PERMISSION_GRANTED){
                            ToastUtil.showShort( this,"必须同意所有权限才能使用本功能");
                            finish();
                            return;
                        }
                    }
                    // After the grant, initView runs again and repeats all setup, including the
                    // folder cleanup and the version request.
                    initView();
                    //同意权限，执行功能
                }else{
                    ToastUtil.showShort( this, "发生未知错误");
                    finish();
                }
                break;
            default:
        }
    }
    /**
     * Deletes depth first: a file is removed directly, a directory's children go first and then
     * the directory itself. A directory whose listing is null or empty is deleted at once. A path
     * that does not exist is left alone.
     */
    public void RecursionDeleteFile(File file){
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
}
