/*
 * Pulls three groups of log files (vdg, vdc, vwa) from a device on the local network, lists them,
 * zips the downloaded copies and uploads the archive through the presenter. When the view is set
 * up, it empties the four local folders under download/, asks the device for its name over UDP and
 * requests the three file listings, whose callbacks fill the lists the RecyclerView shows.
 * Pressing date_all asks the presenter for the download lists; their callbacks queue
 * DownloadManager requests, and the completion receiver dismisses the progress HUD. Pressing
 * date_up uploads only after the device name has arrived (isVi false) and a download has been
 * started (isLoad true). The flags, vifiid, mTaskId and downloadManager are the state that links
 * these callbacks to the click handlers.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.common.base.BaseActivity;
import com.zalrovan.suixingtong.common.event.DeviceNameEvent;
import com.zalrovan.suixingtong.common.support.TravelApplication;
import com.zalrovan.suixingtong.common.utils.BottonUtil;
import com.zalrovan.suixingtong.common.utils.SharePreUtil;
import com.zalrovan.suixingtong.common.utils.ToastUtil;
import com.zalrovan.suixingtong.common.utils.UDPUtil;
import com.zalrovan.suixingtong.common.utils.UserUtil;
import com.zalrovan.suixingtong.common.utils.ZipUtil;
import com.zalrovan.suixingtong.model.bean.SecondaryBean;
import com.zalrovan.suixingtong.model.bean.UDPBean;
import com.zalrovan.suixingtong.model.bean.UpLoadFilesBean;
import com.zalrovan.suixingtong.presenter.contract.UpLoadFilesContract;
import com.zalrovan.suixingtong.presenter.presenter.UpLoadFilesPresenter;
import com.zalrovan.suixingtong.ui.adapter.ItemDateRecyclerViewAdapter;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowDateActivity extends BaseActivity<UpLoadFilesPresenter> implements UpLoadFilesContract.View {

    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.date_details)
    TextView dateDetails;
    @BindView(R.id.date_all)
    TextView dateAll;
    @BindView(R.id.date_up)
    TextView dateUp;
    @BindView(R.id.log_list)
    LinearLayout logList;
    @BindView(R.id.common_text)
    TextView commonText;
    @BindView(R.id.date_recyclerview)
    RecyclerView dateRecyclerview;
    /**
     * True while the file list panel is hidden; each tap on date_details flips it.
     */
    private Boolean isdetails = true;
    /**
     * Set by setDateAll and cleared by setDateDetails; setDateUp zips and uploads only while it is
     * true.
     */
    private Boolean isLoad = false;
    /**
     * Stays true until onControlMessage receives the device name; while it is true, setDateUp only
     * shows a toast.
     */
    private Boolean isVi = true;
    /**
     * Set in startDateUpLoadVWAFiles; checkDownloadStatus shows its completion toast only while
     * this is set and then clears it, so the toast appears at most once per set.
     */
    private Boolean isSuccess = false;
    /**
     * Cleared by noNetWork, after which setDateAll only shows a toast; nothing in this class sets
     * it back to true.
     */
    private Boolean isNetwork = true;
    /**
     * Device name taken from the UDP reply and passed along with the upload request.
     */
    private String vifiid;
    private KProgressHUD hud;
    private DownloadManager downloadManager;
    /**
     * Holds the id returned by the most recent enqueue; checkDownloadStatus queries only this id.
     */
    private long mTaskId;
    private ItemDateRecyclerViewAdapter mAdapter;
    /**
     * Filled by the startDateUpLoad* callbacks and handed to the adapter in showRecyclerView; each
     * stays null until its callback has run.
     */
    private ArrayList<SecondaryBean.FilesBean> VDGlist;
    private ArrayList<SecondaryBean.FilesBean> VDClist;
    private ArrayList<SecondaryBean.FilesBean> VWAlist;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_followdate;
    }

    @Override
    protected void initView() {
        setSupportActionBar(commonToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_iv_back);
        commonText.setText(R.string.title_followdate);
        // Returns at once: the request runs on its own thread and the reply arrives later through
        // EventBus in onControlMessage.
        udpClient();
        //初始化进行删除一下文件夹中的文件
        RecursionDeleteFile(new File(Environment.getExternalStorageDirectory() + "/download/vdc/"));
        RecursionDeleteFile(new File(Environment.getExternalStorageDirectory() + "/download/vwa/"));
        RecursionDeleteFile(new File(Environment.getExternalStorageDirectory() + "/download/vdg/"));
        RecursionDeleteFile(new File(Environment.getExternalStorageDirectory() + "/download/sharemao/"));

        // Listing requests go through the presenter; their answers arrive in
        // startDateUpLoadVDC/VDG/VWAFiles, and only the VWA one sets isSuccess.
        mPersenter.getDateUpLoadFilesVDCListAttribute();
        mPersenter.getDateUpLoadFilesVDGListAttribute();
        mPersenter.getDateUpLoadFilesVWAListAttribute();
        //广播监听下载的各个状态
        registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Opening the panel rebuilds the adapter from the current lists. Both branches clear isLoad,
     * so a new download must be started before setDateUp will upload again.
     */
    @OnClick(R.id.date_details)
    public void setDateDetails() {
        if (isdetails) {
            showRecyclerView();
            logList.setVisibility(View.VISIBLE);
            isdetails = false;
        } else {
            logList.setVisibility(View.GONE);
            isdetails = true;
        }
        isLoad = false;
    }

    public void showRecyclerView()
    {
        // A fresh adapter is built on every open from the lists as they stand; a list whose
        // listing callback has not run yet is passed as null.
        mAdapter=new ItemDateRecyclerViewAdapter(this,VDGlist,VDClist,VWAlist);

        // The item click listener only shows a toast; it does not touch any files.
        mAdapter.setOnMyClickListener(new ItemDateRecyclerViewAdapter.OnMyClickListener() {
            @Override
            public void onMyClick(View v, int position) {
                ToastUtil.showShort(FollowDateActivity.this,"转存成功");
            }
        });

        dateRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        dateRecyclerview.setAdapter(mAdapter);
    }

    @OnClick(R.id.date_all)
    public void setDateAll() {
        if (isNetwork) {
            // A repeat tap that BottonUtil.isFastDoubleClick reports for this id, with interval
            // argument 10000, is ignored.
            if (!BottonUtil.isFastDoubleClick(R.id.date_all, 10000)) {
                // isLoad is set as soon as the requests are made, not when the downloads finish.
                isLoad = true;
                mPersenter.getUpLoadFilesVDCListAttribute();
                mPersenter.getUpLoadFilesVDGListAttribute();
                mPersenter.getUpLoadFilesVWAListAttribute();
                // This HUD stays up until scheduleDismiss runs, either from the download-complete
                // receiver or from an upload callback.
                hud = KProgressHUD.create(this)
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .show();
            }
        } else {
            ToastUtil.showShort(this, "请联网操作");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.date_up)
    public void setDateUp() {
        // Three outcomes: no device name yet gives a toast; a started download leads to zip and
        // upload; otherwise a toast asks for a download first.
        if (isVi) {
            ToastUtil.showShort(this, "设备未获取");
        } else if (isLoad) {
            hud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .show();
            // Read on the UI thread and kept final so the background tasks below can capture them.
            final String name = UserUtil.getUserName();
            final String password = UserUtil.getUserPassword();
            final String version = UserUtil.getUserVersion();
            final String sign = UserUtil.getBaseSign();
            //创建线程池
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            // A single-thread executor runs its tasks in submission order, so the upload task
            // below starts only after this zip task has returned.
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    List<File> logfile = new ArrayList();
                    List<File> files = new ArrayList();
                    File one = new File(Environment.getExternalStorageDirectory() + "/download/vdg/");
                    File two = new File(Environment.getExternalStorageDirectory() + "/download/vdc/");
                    File three = new File(Environment.getExternalStorageDirectory() + "/download/vwa/");
                    //组成一个关于文件的集合
                    File[] onefile = one.listFiles();
                    File[] twofile = two.listFiles();
                    File[] threefile = three.listFiles();
                    // A folder is kept only when listFiles returned non-null, that is, when it
                    // exists as a readable directory. An empty folder still counts but adds no
                    // files.
                    if (onefile != null) {
                        logfile.add(new File(Environment.getExternalStorageDirectory() + "/download/vdg/"));
                    }
                    if (twofile != null) {
                        logfile.add(new File(Environment.getExternalStorageDirectory() + "/download/vdc/"));
                    }
                    if (threefile != null) {
                        logfile.add(new File(Environment.getExternalStorageDirectory() + "/download/vwa/"));
                    }
                    //再将这些目录下的文件组成一个不分层次的集合，方便压缩
                    for (File file : logfile) {
                        // Flattens the folders into one list for zipping; for example, 2 files in
                        // vdg, 3 in vdc and 0 in vwa give 5 entries.
                        File[] subFile = file.listFiles();

                        for (int i = 0; i < subFile.length; i++) {
                            files.add(subFile[i]);
                        }
                    }
                    Log.d("followdate", String.valueOf(files.size()));
                    try {
                        // mkdir creates only this last folder level. An IOException from zipping
                        // is printed, and the upload task below still runs.
                        File file = new File(Environment.getExternalStorageDirectory() + "/download/sharemao/");
                        if (!file.exists()) {
                            file.mkdir();
                        }
                        ZipUtil.zipFiles(files, new File(Environment.getExternalStorageDirectory() + "/download/sharemao/wander.zip"));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    File file = new File(Environment.getExternalStorageDirectory() + "/download/sharemao/");
                    File[] subFile = file.listFiles();
                    // Uploads only when sharemao holds at least one entry. The zip goes out as the
                    // multipart field "logname" with file name wander.zip.
                    if (subFile != null && subFile.length != 0) {
                        File file1 = new File(Environment.getExternalStorageDirectory() + "/download/sharemao/wander.zip");
                        String filename = file1.getName();
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("logname", filename, requestBody);

                        // The presenter answers through startUpLoadFiles or againUpLoadFiles, and
                        // both dismiss the HUD.
                        mPersenter.getUpLoadFilesAttribute(name, password, version, sign, vifiid, part);
                    }
                }
            });
            // Already queued tasks still run; the executor then releases its thread.
            executorService.shutdown();
        } else {
            ToastUtil.showShort(this, "还是先下载一下吧，没有日志怎么上传那？");
        }
    }

    /**
     * dialog模拟下传的进度功能
     *
     */
    private void simulateProgressUpdate() {
        // Raises the HUD progress by 1 every 50 ms from 1 to 100, so a full run takes about 5
        // seconds, and changes the label at 80. The counter lives in the Runnable, so each call
        // starts again from zero.
        hud.setMaxProgress(100);
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            int currentProgress;

            @Override
            public void run() {
                // 更新进度
                currentProgress += 1;
                //如果你已经删除或者没有指定 maxProgress，请设置大于0的新的进度.
                //进度在使用 回调函数 更新时，单位是百分比，例如：60就是60%
                hud.setProgress(currentProgress);

                if (currentProgress == 80) {
                    hud.setLabel("下载即将完成");
                }
                // 如果当前进度不是100% - 继续增加进度
                if (currentProgress < 100) {
                    handler.postDelayed(this, 50);
                }
            }
        }, 0);
    }

    private void scheduleDismiss() {
        // With zero delay, the dismiss runs on the calling thread's looper after the current
        // message. It needs hud to have been created by setDateAll or setDateUp.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hud.dismiss();
            }
        }, 0);
    }

    @Override
    public void showError(String errorMsg) {

    }

    /**
     * Upload succeeded: dismisses the HUD and shows a toast.
     */
    @Override
    public void startUpLoadFiles(UpLoadFilesBean upLoadFilesBean) {
        scheduleDismiss();
        ToastUtil.showShort(this, "上传成功");
    }

    /**
     * Upload failed: dismisses the HUD, shows a toast and logs the returned code.
     */
    @Override
    public void againUpLoadFiles(int returncode) {
        scheduleDismiss();
        ToastUtil.showShort(this, "上传失败");
        Log.i("followdate", "##########################################" + returncode);
    }

    /**
     * Queues one DownloadManager request per name at versionUrl + name, saved under
     * download/<versionfile>/. The thread is invoked with run(), so the loop runs on the calling
     * thread. The receiver that hears them is registered once, in initView.
     */
    private void downloadAPK(final String versionUrl, final List<String> versionName, final String versionfile) {
        //把每个文件加入下载队列
        new Thread() {
            @Override
            public void run() {
                for (String name :
                        versionName) {
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(versionUrl + name));
                    //漫游网络是否可以下载
                    request.setAllowedOverRoaming(false);
                    //任知栏中显示
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                    request.setVisibleInDownloadsUi(true);
                    request.setDestinationUri(Uri.fromFile(new File(
                            Environment.getExternalStorageDirectory() + "/download/" + versionfile + "/", name)));
                    // Each enqueue overwrites mTaskId, so after the loop it holds the id of the
                    // last request only.
                    downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                    //启动下载
                    mTaskId = downloadManager.enqueue(request);
                }
            }
        }.run();
    }

    //广播监听下载的各个状态
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each completion broadcast leads to a check of mTaskId, not of the download id
            // carried in the intent.
            checkDownloadStatus();//检查下载状态
        }
    };

    //检查下载各个状态
    private void checkDownloadStatus() {
        // Only STATUS_SUCCESSFUL is acted on; any other status, or an empty cursor, leaves the HUD
        // as it is. The cursor is closed on every path.
        DownloadManager.Query query = new DownloadManager.Query();
        //通过下载的id查找
        query.setFilterById(mTaskId);
        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_SUCCESSFUL:
                    //下载完成,取消dialog
                    scheduleDismiss();
                    if (isSuccess) {
                        ToastUtil.showShort(this, "下载完成");
                        isSuccess = false;
                    }
                    break;
            }
        }
        c.close();
    }


    //几个下载方法
    @Override
    public void startUpLoadVDGFiles(SecondaryBean secondarBean) {
        List<String> mList = new ArrayList<>();
        // Names are taken from the first getFile_num() entries of getFiles(), so the count comes
        // from file_num rather than from the list size.
        int num = secondarBean.getFile_num();
        for (int i = 0; i < num; i++) {
            mList.add(secondarBean.getFiles().get(i).getName());
        }
        // The device host comes from the device_ip preference, falling back to a fixed default.
        // Files land in download/vdg/.
        downloadAPK("http://" + SharePreUtil.getPrefString(TravelApplication.getInstance(), "device_ip", "192.168.1.102") + ":8080/vdg/", mList, "vdg");
    }

    /**
     * A failed VDG download listing does nothing here.
     */
    @Override
    public void againUpLoadVDGFiles() {

    }

    @Override
    public void startUpLoadVDCFiles(SecondaryBean secondaryBean) {
        List<String> mList = new ArrayList<>();
        int num = secondaryBean.getFile_num();
        for (int i = 0; i < num; i++) {
            mList.add(secondaryBean.getFiles().get(i).getName());
        }
        // Same as the VDG case, but for the vdc path and the download/vdc/ folder.
        downloadAPK("http://" + SharePreUtil.getPrefString(TravelApplication.getInstance(), "device_ip", "192.168.1.102") + ":8080/vdc/", mList, "vdc");
    }

    @Override
    public void againUpLoadVDCFiles() {

    }

    @Override
    public void startUpLoadVWAFiles(SecondaryBean secondaryBean) {
        List<String> mList = new ArrayList<>();
        int num = secondaryBean.getFile_num();
        for (int i = 0; i < num; i++) {
            mList.add(secondaryBean.getFiles().get(i).getName());
        }
        // Same again for vwa; these three calls are the only callers of downloadAPK.
        downloadAPK("http://" + SharePreUtil.getPrefString(TravelApplication.getInstance(), "device_ip", "192.168.1.102") + ":8080/vwa/", mList, "vwa");
    }

    @Override
    public void againUpLoadVWAFiles() {

    }

    //下面三个用于获取这道目录下的所有文件并且封装
    @Override
    public void startDateUpLoadVDGFiles(SecondaryBean secondaryBean) {
        // Each call replaces the list. When getFiles() is null, a single placeholder entry is
        // added, so the list holds one item instead of none.
        VDGlist=new ArrayList<>();
        if(secondaryBean.getFiles()!=null) {
            for (SecondaryBean.FilesBean files:secondaryBean.getFiles()
                 ) {
                VDGlist.add(files);
            }
        }else{
            SecondaryBean.FilesBean files=new SecondaryBean.FilesBean("暂无数据","type",1,1);
            VDGlist.add(files);
        }
    }

    @Override
    public void againDateUpLoadVDGFiles() {

    }

    @Override
    public void startDateUpLoadVDCFiles(SecondaryBean secondaryBean) {
        // Same as the VDG listing, filling VDClist.
        VDClist=new ArrayList<>();
        if(secondaryBean.getFiles()!=null) {
            for (SecondaryBean.FilesBean files:secondaryBean.getFiles()
                    ) {
                VDClist.add(files);
            }
        }else{
            SecondaryBean.FilesBean files=new SecondaryBean.FilesBean("暂无数据","type",1,1);
            VDClist.add(files);
        }
    }

    @Override
    public void againDateUpLoadVDCFiles() {

    }

    @Override
    public void startDateUpLoadVWAFiles(SecondaryBean secondaryBean) {
        // Same as the VDG listing, filling VWAlist.
        VWAlist=new ArrayList<>();
        if(secondaryBean.getFiles()!=null) {
            for (SecondaryBean.FilesBean files:secondaryBean.getFiles()
                    ) {
                VWAlist.add(files);
            }
        }else{
            SecondaryBean.FilesBean files=new SecondaryBean.FilesBean("暂无数据","type",1,1);
            VWAlist.add(files);
        }
        // isSuccess is set only here, once the VWA listing has arrived.
        isSuccess=true;
    }

    @Override
    public void againDateUpLoadVWAFiles() {

    }

    @Override
    public void noNetWork() {
        // After this, setDateAll refuses to start downloads for the rest of the activity's life.
        ToastUtil.showShort(FollowDateActivity.this, "抱歉，当前无网络。");
        isNetwork = false;
    }

    /**
     *
     * 递归删除文件及目录
     */
    public void RecursionDeleteFile(File file) {
        // Files are deleted directly; folders are emptied depth-first and then removed. A path
        // that does not exist is neither file nor folder and is left alone, and failed deletes are
        // ignored.
        if (file.isFile()) {
            file.delete();
            return;
        }
        if (file.isDirectory()) {
            File[] childFile = file.listFiles();
            if (childFile == null || childFile.length == 0) {
                file.delete();
                return;
            }
            for (File f : childFile) {
                RecursionDeleteFile(f);
            }
            file.delete();
        }
    }
    //此处采用eventbus回调设备号
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onControlMessage(DeviceNameEvent event) {
        // Runs on the main thread because of ThreadMode.MAIN, and is delivered only while the
        // activity is registered between onStart and onStop.
        vifiid=event.getName();
        isVi=false;
    }
    //通过UDP向设备请求设备号
    public void udpClient() {
        new Thread() {
            @Override
            public void run() {
                // Sends one GET message to port 8090 of the device host and waits for a single
                // reply. Any exception, such as no reply or a reply without data, is only logged,
                // so isVi stays true and uploading stays blocked.
                try {
                    Log.i("followdate", "###############################################prepared");
                    UDPUtil client = new UDPUtil();
                    //服务端主机名称
                    String host = SharePreUtil.getPrefString(TravelApplication.getInstance(), "device_ip", "192.168.1.102");
                    String jmag = "{\"msg\":\"GET\",\"seq\":4294967295}";
                    byte[] data = jmag.getBytes();
                    int port = 8090;
                    //发送到服务端
                    client.send(host, port, data);

                    //接收回应
                    String info = client.receive(host, port);
                    client.close();

                    JsonReader reader = new JsonReader(new StringReader(info));
                    // Lenient mode lets Gson accept a reply that is not strict JSON.
                    reader.setLenient(true);
                    Gson gson = new Gson();
                    UDPBean bean = gson.fromJson(reader, UDPBean.class);
                    DeviceNameEvent event = new DeviceNameEvent(bean.getData().getDevice());
                    // Posted from this background thread; the subscriber's thread mode moves
                    // delivery onto the main thread.
                    EventBus.getDefault().post(event);

                } catch (Exception e) {

                    Log.i("followdate", "###############################################Exception");

                }
            }
        }.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration covers only onStart to onStop, and the event is posted with post rather
        // than postSticky, so a reply that arrives while the activity is stopped does not reach
        // it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in initView.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    //上传文件处理层
    public static void addTextPart(List<MultipartBody.Part> multipartBodyParts, String name, String value, int position) {
        // Adds a text/plain form field with no file name. position must lie between 0 and the list
        // size, or List.add throws IndexOutOfBoundsException.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), value);
        MultipartBody.Part part = MultipartBody.Part.createFormData(name, null, requestBody);
        multipartBodyParts.add(position, part);
    }

    public static MultipartBody.Builder addTextPart(MultipartBody.Builder multipartBodyBuilder, String name, String value){
        // Builder variant of the same field: it adds to the given builder and returns that same
        // builder for chaining.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), value);
        multipartBodyBuilder.addFormDataPart(name, null, requestBody);
        return multipartBodyBuilder;
    }
}
