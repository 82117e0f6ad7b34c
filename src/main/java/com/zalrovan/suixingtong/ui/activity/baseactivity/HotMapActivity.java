/*
 * Shows the devices near the user as markers on a Baidu map. On start and on each button tap it
 * reads the current location and asks the presenter for nearby devices. The presenter answers
 * through showMaker, againMaker or noNetWork. The coordinates sent are kept in lon and lat so the
 * reply can centre the map on the same point. The map view's lifecycle is forwarded from the
 * activity's own resume, pause and destroy callbacks.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.location.Location;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.common.base.HotMapMainActivity;
import com.zalrovan.suixingtong.common.utils.LocationUtil;
import com.zalrovan.suixingtong.common.utils.ToastUtil;
import com.zalrovan.suixingtong.common.utils.UserUtil;
import com.zalrovan.suixingtong.model.bean.MarkerBean;
import com.zalrovan.suixingtong.presenter.contract.HotMapContract;
import com.zalrovan.suixingtong.presenter.presenter.HotMapPresenter;

/**
 * @描述： 热点地图：在地图上显示用户附近的设备.
 */
public class HotMapActivity extends HotMapMainActivity<HotMapPresenter> implements HotMapContract.View {

    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.common_text)
    TextView commonText;
    @BindView(R.id.hotmap_button)
    ImageButton hotmapButton;

    /**
     * Obtained from the map view in initView; every marker call goes through it, so it is null
     * until initView has run.
     */
    private BaiduMap mBaiduMap;
    /**
     * Written by each getNearVifi call and read later by showMaker to centre the map, so a second
     * query sent before the first reply arrives moves the centre used by both replies.
     */
    private double lon;
    private double lat;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_hotmap;
    }

    @Override
    protected void initView() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_iv_back);
        commonText.setText(R.string.title_hotmap);
        mBaiduMap = mMapView.getMap();
        getNearVifi();
    }

    //查询用户附近的设备
    private void getNearVifi() {
        // With no known location the fixed pair 1.1, 1.1 is sent instead, so the query still goes
        // out.
        Location location = LocationUtil.getInstance(this).showLocation();
        if (location != null) {
            lon = location.getLongitude();
            lat = location.getLatitude();
        } else {
            lon = 1.1;
            lat = 1.1;
        }
        // Location updates are stopped after a single read; each query uses whatever fix is
        // current at that moment.
        LocationUtil.getInstance(this).removeLocationUpdatesListener();
        mPersenter.getgetNearVifiAttribute(UserUtil.getUserName(), UserUtil.getUserPassword(),
                UserUtil.getUserVersion(), UserUtil.getBaseSign(), lon, lat);
    }

    @OnClick(R.id.hotmap_button)
    public void setHotmapButton() {
        getNearVifi();
    }

    @Override
    public void showMaker(MarkerBean bean) {
        // Clearing first means each reply replaces the earlier markers rather than adding to them;
        // an empty list leaves a bare map centred on the sent position.
        mBaiduMap.clear();
        for (MarkerBean.DataBean data : bean.getData()) {
            // LatLng takes latitude before longitude, the reverse of the order the presenter call
            // uses.
            mBaiduMap.addOverlay(new MarkerOptions().position(new LatLng(data.getLat(), data.getLon()))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_device_show)));
        }
        // Centres on the coordinates that were sent, not on any marker.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(lat, lon)));
    }

    @Override
    public void againMaker(int code) {
        // The code argument is not inspected; every such reply shows the same no-devices message.
        ToastUtil.showShort(this, "附近没有设备");
    }

    @Override
    public void noNetWork() {
        ToastUtil.showShort(this, "抱歉，当前无网络。");
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // finish ends the screen, and the item is still passed on to the superclass.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused and destroyed before the activity, the mirror of onResume where it
        // resumes after it.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }
}
