/*
 * Shows a connected device's charging, discharging and signal state, and lets the user set an auto
 * power-off time, restart it or shut it down. Each request runs on its own thread: it sends a JSON
 * text over UDP to the address saved under "device_ip" on port 8090, reads one reply and parses it
 * leniently with Gson. Parsed replies are posted as EventBus events, and the activity receives
 * them on the main thread while it is registered between onStart and onStop. Status replies fill
 * the text views, and replies to set requests show a success or failure toast.
 */
package com.zalrovan.suixingtong.ui.activity.supportactivity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.common.base.SupportActivity;
import com.zalrovan.suixingtong.common.event.ChargEvent;
import com.zalrovan.suixingtong.common.event.FollowPasswordEvent;
import com.zalrovan.suixingtong.common.support.TravelApplication;
import com.zalrovan.suixingtong.common.utils.SharePreUtil;
import com.zalrovan.suixingtong.common.utils.ToastUtil;
import com.zalrovan.suixingtong.common.utils.UDPUtil;
import com.zalrovan.suixingtong.model.bean.FollowPasswordBean;
import com.zalrovan.suixingtong.model.bean.UDPBean;

import java.io.StringReader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 名称：stateActivity手机状态界面
 **/
public class StateActivity extends SupportActivity {
    /**
     * Set only in onChargMessage, to a label plus the state_yilianxian or state_weilianxian
     * string.
     */
    @BindView(R.id.state_charg)
    TextView stateCharg;
    @BindView(R.id.state_discharg)
    TextView stateDischarg;
    @BindView(R.id.state_autotime)
    Button stateAutotime;//自动关机时常设置
    @BindView(R.id.state_restart)
    TextView stateRestart;//重启按键
    @BindView(R.id.state_off)
    TextView stateOff;//关机按键
    @BindView(R.id.state_editview)
    AppCompatEditText stateEditview;
    @BindView(R.id.state_refresh)
    SwipeRefreshLayout stateRefresh;
    @BindView(R.id.common_text)
    TextView commonText;

    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;

    /**
     * Both signal views show their label and the raw value from the last ChargEvent.
     */
    @BindView(R.id.state_gsigint)
    TextView stateGsigint;
    @BindView(R.id.state_sigint)
    TextView stateSigint;//信号强度

    /**
     * Read from the launching intent in initView. While false, the three set actions show a toast
     * and send nothing.
     */
    private Boolean isUpLoad;
    private Boolean isAutoTime;
    @BindView(R.id.textView)
    TextView textView;


    @Override
    protected int getLayout() {
        return R.layout.activity_state;
    }

    @Override
    protected void initView() {
        //设置toolbar
        setSupportActionBar(commonToolbar);
        // Calling getSupportActionBar only works after setSupportActionBar has installed the
        // toolbar on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_iv_back);
        commonText.setText(R.string.mobile_state);

        //判断是否绑定设备
        isUpLoad = getIntent().getBooleanExtra("isUpLoad",false);
        //发送UDP，获取状态
        udpCharg();

        stateRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a swipe, the handler waits 2000 ms on the main thread and then starts a
                // fresh status request.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stateRefresh.setRefreshing(true);
                        udpCharg();
                        stateRefresh.setRefreshing(false);
                    }
                },2000);
            }
        });

    }

    @OnClick(R.id.state_autotime)
    public void setStateAutotime(){
        if(isUpLoad){
            // The raw text is what the dialog shows and what is sent. The parsed int is only used
            // for the range check.
            String time = stateEditview.getText().toString();
            int mtime;
            // Integer.valueOf throws on empty text, non-digits or values outside int range. The
            // catch below turns all of these into 0, which fails the check.
            try {
                mtime = Integer.valueOf(stateEditview.getText().toString());
            } catch (NumberFormatException e) {
                //非数字或空输入按不合法时长处理
                mtime = 0;
            }

            // The bound is strict: "300" shows the toast, while "301" opens the confirmation
            // dialog with type 1.
            if(mtime>300){
                StateDialog(time,1);
            }else{
                ToastUtil.showShort(this,"请设置大于300秒的自动关机时常");
            }
        }else{
            ToastUtil.showShort(this,"设备未绑定，不能修改");
        }

    }
    //重启
    @OnClick(R.id.state_restart)
    public void setStateRestart(){
        // Restart and shutdown use the same binding check and confirmation dialog, with types 2
        // and 3.
        if(isUpLoad){
            StateDialog("是否重启",2);
        }else{
            ToastUtil.showShort(this,"设备未绑定，不能修改");
        }

    }
    //关机
    @OnClick(R.id.state_off)
    public void setStateOff(){
        if(isUpLoad){
            StateDialog("是否关机",3);
        }else{
            ToastUtil.showShort(this,"设备未绑定，不能修改");
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Handles the back arrow enabled in initView, which closes this screen.
            case android.R.id.home://设置返回键
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    //获取充电信息
    private void udpCharg(){
        // Runs on a new thread because Android does not allow network calls on the main thread.
        // Each call creates its own UDPUtil.
        new Thread(){
            public void run(){

                try {
                    Log.i("miao","###############################################prepared");
                    UDPUtil udpUtil = new UDPUtil();
                    // The host comes from shared preferences with a fixed fallback. All three
                    // request methods use this host and port 8090.
                    String hostname=SharePreUtil.getPrefString(TravelApplication.getInstance(), "device_ip", "192.168.1.102");
                    String strmsg ="{\"msg\":\"GET\",\"seq\":4294967295}";
                    byte[] msg= strmsg.getBytes();
                    int port = 8090;
                    //Send msg to the server
                    udpUtil.send(hostname, port, msg);
                    // The reply is read from the same host and port, and the socket wrapper is
                    // closed before any parsing starts.
                    String info = udpUtil.receive(hostname, port);
                    udpUtil.close();

                    //使用宽松模式的JsonReader解析
                    JsonReader reader = new JsonReader(new StringReader(info));
                    // Lenient mode lets Gson accept replies that are not strict JSON, such as
                    // unquoted names or single quotes.
                    reader.setLenient(true);
                    Gson gson=new Gson();

                    UDPBean udpBean = gson.fromJson(reader, UDPBean.class);
                    // If the reply has no data object, getData() returns null and this line
                    // throws. The catch below only logs it, so the views keep their old text.
                    ChargEvent chargEvent = new ChargEvent(udpBean.getData().getCharging(),
                            udpBean.getData().getDischarging(),udpBean.getData().getGsigint(),
                            udpBean.getData().getSigint());
                    Log.d("miao",String.valueOf(chargEvent.getCharg())+String.valueOf(chargEvent.getDischarg()));
                    // The event is posted from this background thread. Because onChargMessage uses
                    // ThreadMode.MAIN, it still runs on the UI thread.
                    EventBus.getDefault().post(chargEvent);
                }
                catch (Exception e) {
                    Log.i("miao","###############################################"+e.getMessage());

                }
            }
        }.start();
    }

    //设置自动关机时常
    private void udpPowermode(String time){
        new Thread(){
            public void run(){
                try {
                    Log.i("miao","###############################################prepared");
                    UDPUtil udpUtil = new UDPUtil();
                    String hostname=SharePreUtil.getPrefString(TravelApplication.getInstance(), "device_ip", "192.168.1.102");

                    // The user's text is inserted as a quoted string. For example, input 600 gives
                    // {"msg":"SET","seq":4294967295,"powermode":"600"}.
                    StringBuffer bufferstr = new StringBuffer();
                    bufferstr.append("{");
                    bufferstr.append("\"msg\":\"SET\",\"seq\":4294967295");
                    bufferstr.append(",\"powermode\":\"" + time+"\"");
                    bufferstr.append("}");
                    String ss = bufferstr.toString();
                    byte[] msg= ss.getBytes();

                    int port = 8090;
                    //Send msg to the server
                    udpUtil.send(hostname, port, msg);
                    String info = udpUtil.receive(hostname, port);
                    udpUtil.close();

                    //使用宽松模式的JsonReader解析
                    JsonReader reader = new JsonReader(new StringReader(info));
                    reader.setLenient(true);
                    Gson gson=new Gson();
                    // Only the code field of the reply decides which toast onStateMessage shows.
                    FollowPasswordBean udpBean = gson.fromJson(reader,FollowPasswordBean.class);
                    FollowPasswordEvent followPasswordEvent = new FollowPasswordEvent(
                            udpBean.getMsg(),udpBean.getCode(),udpBean.getDesc(),udpBean.getSeq());

                    EventBus.getDefault().post(followPasswordEvent);
                }
                catch (Exception e) {
                    Log.i("miao","###############################################"+e.getMessage());
                    // No reply, or one that cannot be read, is shown as a failed setting.
                    EventBus.getDefault().post(new FollowPasswordEvent(null, 0, e.getMessage(), 0));
                }

            }
        }.start();
    }

    /**
     * Works like udpPowermode but sends an initdev field. StateDialog passes "1" for restart and
     * "2" for shutdown.
     */
    private void udpInitdev(String type){
        new Thread(){
            public void run(){
                try {
                    Log.i("miao","###############################################prepared");
                    UDPUtil udpUtil = new UDPUtil();
                    String hostname=SharePreUtil.getPrefString(TravelApplication.getInstance(), "device_ip", "192.168.1.102");

                    StringBuffer bufferstr = new StringBuffer();
                    bufferstr.append("{");
                    bufferstr.append("\"msg\":\"SET\",\"seq\":4294967295");
                    // For example, restart produces {"msg":"SET","seq":4294967295,"initdev":"1"}.
                    bufferstr.append(",\"initdev\":\"" + type+"\"");
                    bufferstr.append("}");
                    String ss = bufferstr.toString();
                    byte[] msg= ss.getBytes();

                    int port = 8090;
                    //Send msg to the server
                    udpUtil.send(hostname, port, msg);
                    String info = udpUtil.receive(hostname, port);
                    udpUtil.close();

                    //使用宽松模式的JsonReader解析
                    JsonReader reader = new JsonReader(new StringReader(info));
                    reader.setLenient(true);
                    Gson gson=new Gson();
                    FollowPasswordBean udpBean = gson.fromJson(reader,FollowPasswordBean.class);
                    FollowPasswordEvent followPasswordEvent = new FollowPasswordEvent(
                            udpBean.getMsg(),udpBean.getCode(),udpBean.getDesc(),udpBean.getSeq());

                    EventBus.getDefault().post(followPasswordEvent);
                }
                catch (Exception e) {
                    Log.i("miao","###############################################"+e.getMessage());
                    // No reply, or one that cannot be read, is shown as a failed setting.
                    EventBus.getDefault().post(new FollowPasswordEvent(null, 0, e.getMessage(), 0));
                }

            }
        }.start();
    }

    //通过事件中心回调执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChargMessage(ChargEvent chargEvent) {
        // Only the value 1 counts as connected. Any other value, including 0, shows
        // state_weilianxian.
        if(chargEvent.getCharg()==1){
            stateCharg.setText(getString(R.string.mobile_charg)+":"+getString(R.string.state_yilianxian));
        }else{
            stateCharg.setText(getString(R.string.mobile_charg)+":"+getString(R.string.state_weilianxian));
        }
        if(chargEvent.getDischarg()==1){
            stateDischarg.setText(getString(R.string.mobile_discharg)+":"+getString(R.string.state_yilianxian));
        }else{
            stateDischarg.setText(getString(R.string.mobile_discharg)+":"+getString(R.string.state_weilianxian));
        }

        stateSigint.setText(getString(R.string.state_sigint)+":"+chargEvent.getSigint());
        stateGsigint.setText(getString(R.string.state_gsigint)+":"+chargEvent.getGsigint());

    }

    //通过事件中心回调执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStateMessage(FollowPasswordEvent event){
        // Only code 200 counts as success. The error paths in the set requests post code 0, so
        // they always show the failure toast.
        if(event.getCode()==200){
            ToastUtil.showShort(this,"设置成功");
        }else{
            ToastUtil.showShort(this,"设置失败");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The activity only receives events between onStart and onStop. Replies that arrive while
        // it is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        // Unregistering here matches the registration in onStart, so a stopped activity gets no UI
        // updates.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    //type 1自动关闭时间，2，重启，3，关机
    public void StateDialog(String time,int type) {
        // For type 1, time is rewritten into the dialog title. The untouched input is kept here so
        // the request sends only the number.
        final String times =  time;
        if(type ==1){
            time="确认设定自动关机时长"+time+"s";
        }
            Dialog dialog = new AlertDialog.Builder(this)
                    .setTitle(time)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The confirm button maps type 1 to the power-off time, type 2 to
                            // initdev "1" and type 3 to initdev "2". Any other type sends nothing.
                            switch (type){
                                case 1:
                                    udpPowermode(times);
                                    break;
                                case 2:
                                    udpInitdev("1");
                                    break;
                                case 3:
                                    udpInitdev("2");
                                    break;
                            }

                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel does nothing beyond the dismissal AlertDialog performs on any
                            // button press.
                            ;
                        }
                    })
                    .create();
            dialog.show();
    }

}
