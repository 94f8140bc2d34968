/*
 * Shows a Baidu map inside MainActivity, follows the device location and plots the stations
 * returned by the server. initData loads the station list once and adds one titled marker per
 * entry; tapping a marker opens an InfoWindow. Each location fix from LocationService re-centres
 * the map, switches it to satellite view, draws a circle and stores latitude and longitude in
 * shared fields. When the activity reports a list item click, updateFixedPosition posts those
 * stored coordinates for the clicked id. District search results clear the map and outline the
 * district, and onDestroy cancels network requests through their tag.
 */
package com.prirerel.baseplatform.view.fragment;

import com.prirerel.baseplatform.utils.Urls;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearch;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;
import com.google.gson.Gson;
import com.prirerel.baseplatform.GApp;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.ListForMapBean;
import com.prirerel.baseplatform.bean.StationNameBean;
import com.prirerel.baseplatform.service.LocationService;
import com.prirerel.baseplatform.view.activity.MainActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 百度地图
 */
public class MapBaiduFragment extends BaseFragment implements OnGetDistricSearchResultListener {


    /**
     * Set in initView; mBaiduMap is the map object taken from this view, and every drawing method
     * works on it.
     */
    private MapView mMapView = null;
    // 地图
    private BaiduMap mBaiduMap = null;

    /**
     * initPop passes these to LatLng as latitude, then longitude, to give the pop view its first
     * position.
     */
    private double coordinateX = 30.598359, coordinateY = 104.067147;
    private View pop;
    private TextView popWindowTitle;
    /**
     * When true, showPop hides the pop view instead of moving and showing it.
     */
    private boolean isInfoWindow = false;

    // 搜索相关
    private DistrictSearch mDistrictSearch;

    /**
     * Replaced on every marker tap and displayed through showInfoWindow.
     */
    private InfoWindow mInfoWindow;
    /**
     * Filled from the fragment arguments in initData.
     */
    ArrayList<String> listStoreroomId, listStoreroomName;
    /**
     * Station names in the order their markers were added; rebuilt on each successful station list
     * response.
     */
    List<String> listName;
    private LocationService locationService;
    /**
     * Latest coordinates written by mListener and read by updateFixedPosition when a list item is
     * clicked.
     */
    double latitude, longitude;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map_baidu, container, false);
        //获取地图控件引用
        mMapView = view.findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        return view;
    }

    @Override
    protected void initData() {
        // The arguments bundle must be present and hold both lists, and the cast assumes each
        // value is an ArrayList of strings.
        listStoreroomName = (ArrayList<String>) getArguments().getSerializable("listStoreroomName");
        listStoreroomId = (ArrayList<String>) getArguments().getSerializable("listStoreroomId");

        //列表项点击回调，上传当前坐标
        ((MainActivity) getActivity()).setOnItemClickListener(new MainActivity.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int position, String id, TextView textView, String name) {
                updateFixedPosition(id);
            }
        });

        //查询所有的污染源 并标出位置
        findListforMap();

        // 搜索相关
        mDistrictSearch = DistrictSearch.newInstance();
        // Search results are delivered to onGetDistrictResult on this fragment.
        mDistrictSearch.setOnDistrictSearchListener(this);
    }

    /**
     * 设置地图模式
     *
     * @param view
     */
    public void setMapMode(View view) {
        // The view must be a RadioButton. An unchecked button leaves the map type unchanged, so
        // only the button being selected takes effect.
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.normal:
                if (checked)
                    mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                break;
            case R.id.statellite:
                if (checked)
                    mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
                break;
            case R.id.none:
                if (checked)
                    mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NONE);
                break;
            default:
                break;
        }
    }

    /**
     * 清除地图缓存
     *
     * @param view
     */
    public void cleanMapCache(View view) {
        if (mBaiduMap == null)
            return;
        // Only the normal and satellite caches are cleared; for any other map type nothing
        // happens.
        int mapType = mBaiduMap.getMapType();
        if (mapType == BaiduMap.MAP_TYPE_NORMAL) {
            this.mBaiduMap.cleanCache(BaiduMap.MAP_TYPE_NORMAL);
        } else if (mapType == BaiduMap.MAP_TYPE_SATELLITE) {
            this.mBaiduMap.cleanCache(BaiduMap.MAP_TYPE_SATELLITE);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        //获取locationservice实例
        locationService = ((GApp) getActivity().getApplication()).locationService;
        //注册监听
        locationService.registerListener(mListener);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();
    }

    @Override
    public void onStop() {
        // Unregistering and stopping here mirror onStart, so mListener receives no fixes while the
        // fragment is stopped.
        locationService.unregisterListener(mListener); //注销掉监听
        locationService.stop(); //停止定位服务
        super.onStop();
    }

    /**
     * 定位监听事件
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            //定位当前纬度、经度
            latitude = bdLocation.getLatitude();
            longitude = bdLocation.getLongitude();
            bdLocation.getRadius();
            bdLocation.getCoorType();
            bdLocation.getLocType();

            // Each fix moves the camera to the new point at zoom level 11, replacing any pan or
            // zoom the user made.
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(latitude, longitude)).zoom(11.0f);
            MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
            mBaiduMap.setMapStatus(statusUpdate);

            //设置卫星地图
            mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);

            // 定位初始化
            initLocation(latitude, longitude);
            // A new circle overlay is added on each fix; earlier circles remain until
            // mBaiduMap.clear() runs.
            drawCircle(latitude, longitude);
        }
    };

    /**
     * 定位
     */
    private void initLocation(double latitude, double longitude) {
        // Re-centres the map on the point without changing the zoom.
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
        mBaiduMap.setMapStatus(update);
    }

    /**
     * 绘制圆
     */
    private void drawCircle(double latitude, double longitude) {
        // 添加圆
        OverlayOptions ooCircle = new CircleOptions().fillColor(0x60FF0000)
                .center(new LatLng(latitude, longitude)).stroke(new Stroke(10, 0x600FF000))
                .radius(600);
        // The circle has a radius of 600 around the given point and a border 10 wide; both colours
        // are ARGB integers.
        mBaiduMap.addOverlay(ooCircle);
    }

    /**
     * 绘制mark覆盖物
     */
    private void drawMarks() {
        //通过多个图标创建Marker，在地图上显示时会在多个图标之间切换，period设置切换时间间隔
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.poi_xml);
        ArrayList<BitmapDescriptor> giflist = new ArrayList<>();
        giflist.add(bitmap);
        giflist.add(BitmapDescriptorFactory.fromResource(R.mipmap.ic_launcher_round));
        // The marker sits at a fixed point, carries a fixed title and can be dragged.
        OverlayOptions ooA = new MarkerOptions().position(new LatLng(22.542287, 113.980444)).icons(giflist).period(10).draggable(true).title("覆盖物");
        //在地图上添加该图层
        mBaiduMap.addOverlay(ooA);
    }

    /**
     * 初始化弹出窗的内容
     */
    private void initPop() {
        // initPop must run before showPop, which moves this view and writes to its title field.
        // The view is added to the map once and starts hidden.
        pop = View.inflate(getActivity(), R.layout.map_pop_window, null);
        //创建布局参数
        MapViewLayoutParams layoutParam = new MapViewLayoutParams.Builder().layoutMode(MapViewLayoutParams.ELayoutMode.mapMode).position(new LatLng(coordinateX, coordinateY)).width(ViewGroup.LayoutParams.WRAP_CONTENT).height(ViewGroup.LayoutParams.WRAP_CONTENT).build();
        //添加view到地图中
        mMapView.addView(pop, layoutParam);
        //隐藏pop窗
        pop.setVisibility(View.INVISIBLE);
        //设置标题
        popWindowTitle = pop.findViewById(R.id.popWindowTitle);
    }

    /**
     * 显示pop窗
     */
    private void showPop(Marker marker) {
        if (!isInfoWindow) {
            //创建布局参数
            MapViewLayoutParams layoutParam = new MapViewLayoutParams.Builder()
                    .layoutMode(MapViewLayoutParams.ELayoutMode.mapMode)//以地图模式布局窗口，即跟随地图的移动而改变位置
                    .position(marker.getPosition())
                    .width(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .yOffset(-5)//像素单位的Y方向的偏移
                    .build();

            // Reuses the view added in initPop instead of adding another, so repeated calls do not
            // stack pop views.
            mMapView.updateViewLayout(pop, layoutParam);
            //设置标题
            String title = marker.getTitle();
            popWindowTitle.setText(title);
            //显示pop窗
            pop.setVisibility(View.VISIBLE);

        } else {
            //隐藏pop窗
            pop.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 绘制单个mark覆盖物
     *
     * @param latitude
     * @param longitude
     */
    private void drawMark(double latitude, double longitude) {
        // Adds one draggable marker with a fixed title at the given point.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.poi_xml);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions options = new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .icon(bitmap)
                .draggable(true)
                .title("覆盖物");
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(options);
    }

    /**
     * 绘制文字
     */
    private void drawText() {
        //构建文字Option对象，用于在地图上添加文字
        OverlayOptions textOption = new TextOptions()
                .fontColor(0xFFFF0000)
                .text("自定义文字覆盖物")
                .fontSize(20)
                .typeface(Typeface.SERIF)
                .rotate(30);
        //在地图上添加该文字对象并显示
        mBaiduMap.addOverlay(textOption);

    }


    @Override
    public void onResume() {
        super.onResume();
        // The MapView follows the fragment's resume and pause so the map starts and stops drawing
        // along with it.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the requests tagged with this fragment by updateFixedPosition and findListforMap
        // before the map is cleared and destroyed.
        OkGo.getInstance().cancelTag(this);
        mBaiduMap.clear();
        mMapView.onDestroy();
    }

    /**
     * 上传污染源坐标
     *
     * @param id
     */
    private void updateFixedPosition(String id) {
        // Both stay 0 until the first fix arrives.
        if (latitude == 0 && longitude == 0) {
            // Example: a tap before mListener's first fix sees 0.0 and 0.0, so it shows only this
            // toast and sends no request.
            RxToast.showToast("正在定位，请稍后再试");
            return;
        }

        // Coordinates are sent as decimal strings; for example, longitude 104.067147 becomes
        // "104.067147".
        Map<String, String> map = new HashMap<>();
        map.put("tailingsId", id);
        map.put("locationLon", ""+longitude);
        map.put("locationLat", ""+latitude);

        JSONObject jsonObject = new JSONObject(map);
        // The token saved in shared preferences goes out as the Authorization header, and the tag
        // lets onDestroy cancel the request.
        PostRequest postRequest = OkGo.<String>post(Urls.URL + "/entityTailings/updateFixedPosition")
                .tag(this)
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(getActivity(), "token"));

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Success needs both HTTP 200 and a status of 200 inside the JSON body. Any other
                // status shows no message.
                if (response.code() == 200) {
                    StationNameBean bean = new Gson().fromJson(response.body(), StationNameBean.class);
                    if (bean.getStatus() == 200) {
                        RxToast.showToast("坐标上传成功");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network and HTTP errors produce only a generic toast.
                RxToast.showToast("失败");
            }
        });


    }

    /**
     * 查询所有污染源并标出位置
     */
    private void findListforMap() {

        Map<String, String> map = new HashMap<>();

        // An empty map yields an empty JSON object, so the request body is {}.
        JSONObject jsonObject = new JSONObject(map);
        PostRequest postRequest = OkGo.<String>post(Urls.URL + "/entityTailings/findListforMap")
                .tag(this)
                .headers("Authorization", RxSPTool.getString(getActivity(), "token"))
                .upJson(jsonObject);

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.code() == 200) {
                    ListForMapBean listForMapBean = new Gson().fromJson(response.body(), ListForMapBean.class);
                    if (listForMapBean.getStatus() == 200) {
                        // No data means no markers are drawn and no marker click listener is set.
                        if (listForMapBean.getData() == null) {
                            return;
                        }
                        listName = new ArrayList<>();
                        for (int i = 0; i < listForMapBean.getData().size(); i++) {
                            //  定义Maker坐标点
                            double lat = 0, lng = 0;
                            // A value that fails to parse leaves its coordinate at 0. If latitude
                            // is "abc", the exception also skips the longitude parse, so the
                            // marker lands at (0, 0). If only longitude fails, latitude keeps its
                            // parsed value.
                            try {
                                lat = Double.parseDouble(listForMapBean.getData().get(i).getLatitude());
                                lng = Double.parseDouble(listForMapBean.getData().get(i).getLongitude());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            LatLng point = new LatLng(lat, lng);
                            // 构建Marker图标
                            BitmapDescriptor bitmap = BitmapDescriptorFactory
                                    .fromResource(R.drawable.poiresult);

                            // 构建MarkerOption，用于在地图上添加Marker
                            OverlayOptions option = new MarkerOptions()
                                    .position(point)
                                    .title(listForMapBean.getData().get(i).getName())
                                    .icon(bitmap);

                            // 在地图上添加Marker，并显示
                            mBaiduMap.addOverlay(option);
                            listName.add(listForMapBean.getData().get(i).getName());
                        }

                        // Set once, after all markers exist. A tap on any marker shows an
                        // InfoWindow whose button is labelled with that marker's title, 47 pixels
                        // above the marker's position.
                        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                            @Override
                            public boolean onMarkerClick(Marker marker) {
                                // 创建InfoWindow展示的view
                                Button button = new Button(getActivity().getApplicationContext());
                                button.setBackgroundResource(R.drawable.pop);
                                button.setText(marker.getTitle());
                                button.setTextColor(Color.BLACK);
                                // 定义用于显示该InfoWindow的坐标点
                                LatLng pt = marker.getPosition();
                                // 创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
                                mInfoWindow = new InfoWindow(button, pt, -47);
                                // 显示InfoWindow
                                mBaiduMap.showInfoWindow(mInfoWindow);
                                // Returning true marks the tap as handled by this listener.
                                return true;
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                RxToast.showToast("失败");
            }
        });
    }


    @Override
    public void onGetDistrictResult(DistrictResult districtResult) {
        // Clearing first removes every overlay, including station markers and location circles,
        // even when the result is null or reports an error.
        mBaiduMap.clear();
        if (null == districtResult) {
            return;
        }
        // Only a NO_ERROR result is drawn; any other error code leaves the map empty after the
        // clear above.
        if (districtResult.error == SearchResult.ERRORNO.NO_ERROR) {
            List<List<LatLng>> polyLines = districtResult.getPolylines();
            if (polyLines == null) {
                return;
            }
            OverlayOptions ooPolyline = null;
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // Each boundary ring is drawn as a dotted polyline of width 5, and all of its points
            // widen the bounds builder.
            for (List<LatLng> polyline : polyLines) {
                ooPolyline = new PolylineOptions().width(5).points(polyline).dottedLine(true).color(0xAA00FF00);
                mBaiduMap.addOverlay(ooPolyline);
                for (LatLng latLng : polyline) {
                    builder.include(latLng);
                }
            }
            // The camera then fits the rectangle that contains every boundary point of the
            // district.
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder
                    .build()));
        }
    }
}
