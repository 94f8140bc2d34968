/*
 * Shows server-supplied site records as tappable markers joined by a polygon on a map, and after a
 * confirm dialog uploads the device's position for a site chosen in MainActivity. initView binds
 * the views; initData then configures the map and its tile source, enables a location overlay,
 * sends the list request and wires the popup and click listener. The static mMapView, mPopView and
 * mText let the static OverItemT show a site's name when its marker is tapped. getTianditu
 * requests an administrative boundary and passes its vertices to addPolyline, which draws them as
 * an outline.
 */
package com.prirerel.baseplatform.view.fragment;

import com.prirerel.baseplatform.utils.Urls;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.ListForMapBean;
import com.prirerel.baseplatform.bean.MapBean;
import com.prirerel.baseplatform.bean.StationNameBean;
import com.prirerel.baseplatform.view.activity.MainActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tianditu.android.maps.GeoPoint;
import com.tianditu.android.maps.ItemizedOverlay;
import com.tianditu.android.maps.MapController;
import com.tianditu.android.maps.MapView;
import com.tianditu.android.maps.MyLocationOverlay;
import com.tianditu.android.maps.Overlay;
import com.tianditu.android.maps.OverlayItem;
import com.tianditu.android.maps.overlay.PolygonOverlay;
import com.tianditu.android.maps.renderoption.PlaneOption;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

public class MapFragment2 extends BaseFragment {

    /**
     * Static so the static OverItemT can reach it; each new instance of this fragment replaces the
     * shared value.
     */
    private static MapView mMapView ;
    private RadioGroup mRadioGroup;
    private CheckBox cbVectorTile,cbWebMercator;
    /**
     * Marker overlay built from the most recent successful list response.
     */
    private OverItemT mOverlay;
    /**
     * Degrees of the last uploaded position, derived from the E6 fix.
     */
    private double locationLon;
    private double locationLat;
    /**
     * Location overlay enabled in initData; its fix is used for centring the map and for uploads.
     */
    private MyLocationOverlay mLocationOverlay;
    ArrayList<String> listStoreroomId;
    ArrayList<String> listStoreroomName;
    /**
     * Names in response order, indexed the same way as the markers.
     */
    List<String> listName;
    /**
     * Static popup shared with OverItemT.onTap, hidden until a marker is tapped.
     */
    public static View mPopView = null;
    public static TextView mText = null;
    /**
     * The map's live overlay list; anything added here is drawn.
     */
    List<com.tianditu.android.maps.Overlay> list;
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map, container, false);

        mMapView =  view.findViewById(R.id.mapview);
        mRadioGroup =  view.findViewById(R.id.radioGroup1);
        cbWebMercator =  view.findViewById(R.id.isWebMercator);
        cbVectorTile =  view.findViewById(R.id.useVectorTile);

        return view;
    }

    @Override
    protected void initData() {

        // The fragment must be created with arguments, or getArguments() is null and this throws.
        listStoreroomName = (ArrayList<String>) getArguments().getSerializable("listStoreroomName");
        listStoreroomId = (ArrayList<String>) getArguments().getSerializable("listStoreroomId");

        //设置显示内置缩放控件
        mMapView.setBuiltInZoomControls(true);

        //设置Map是否支持手势旋转
        mMapView.enableRotate(false);

        mMapView.setLogoPos(0);

        // Tiles are requested from this custom service instead of the map library's default
        // source.
        mMapView.setCustomTileService("http://t1.tianditu.cn/DataServer?");

        // Reads the type before forcing type 1, and checks the matching radio button before the
        // listener exists, so the check triggers no type change.
        int mapType = mMapView.getMapType();
        mMapView.setMapType(1);
        if (mapType == 2)
            mRadioGroup.check(R.id.radio0);
        else if (mapType == 1)
            mRadioGroup.check(R.id.radio1);
        else if (mapType == 3)
            mRadioGroup.check(R.id.radio2);

        // radio0 maps to type 2, radio1 to 1 and radio2 to 3, the reverse of the mapping above;
        // keep both aligned.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio0)
                    mMapView.setMapType(2);
                else if (checkedId == R.id.radio1)
                    mMapView.setMapType(1);
                else if (checkedId == R.id.radio2)
                    mMapView.setMapType(3);
            }
        });

        // The listener flips the system once per change without reading isChecked, so the initial
        // setChecked must stay before it.
        cbWebMercator.setChecked(mMapView.isWebMercatorCRS());
        cbWebMercator.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mMapView.toggleCoordinateSys();
            }
        });

        // Vector tile drawing tracks the box state directly.
        cbVectorTile.setChecked(mMapView.getVectorDrawTile());
        cbVectorTile.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mMapView.setVectorDrawTile(isChecked);
            }
        });
        //添加自定义图层
        list = mMapView.getOverlays();
        // Enabled early so a fix can be ready for the list callback and for uploads.
        MyLocationOverlay mMyLocationOverlay = new MyLocationOverlay(getActivity(), mMapView);
        mMyLocationOverlay.enableMyLocation();
        mLocationOverlay = mMyLocationOverlay;
        list.add(mMyLocationOverlay);

        // Sent asynchronously and tagged with this fragment, so onDestroy can cancel it.
        findListforMap();

        mPopView = super.getLayoutInflater().inflate(R.layout.popview, null);
        mText = mPopView.findViewById(R.id.text);
        // Attached without a geo anchor; onTap gives it the marker's point before showing it.
        MapView.LayoutParams geoLP = new MapView.LayoutParams (
                ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,null, Gravity.TOP | Gravity.LEFT);
        mMapView.addView(mPopView, geoLP);
        mPopView.setVisibility(View.GONE);

        //点击标签时 更新位置
        ((MainActivity)getActivity()).setOnItemClickListener(new MainActivity.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int position, final String id, final TextView textView,final String name) {
                // Asks for confirmation first; only the confirm button uploads.
                final RxDialogSureCancel rxDialogSure = new RxDialogSureCancel(getActivity());
                rxDialogSure.getContentView().setText("确定上传坐标?");
                rxDialogSure.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rxDialogSure.cancel();
                    }
                });
                rxDialogSure.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The label text is set right after the request is sent, before any
                        // response, so it changes even if the upload later fails.
                        updateFixedPosition(id);
                        textView.setText(name);
                        rxDialogSure.cancel();
                    }
                });
                rxDialogSure.show();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Drops pending tagged requests before the map is destroyed.
        OkGo.getInstance().cancelTag(this);
        mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Marker layer in which mGeoList and listName share indices, so a tap at i shows name i.
     */
    static class OverItemT extends ItemizedOverlay<OverlayItem> implements Overlay.Snappable
    {
        private List<OverlayItem> mGeoList = new ArrayList<OverlayItem>();
        List <String> listName;
        /**
         * listX holds longitudes and listY latitudes, scaled by 1E6, e.g. (108.95, 34.27) gives
         * GeoPoint(34270000, 108950000). listName needs at least listX.size() entries.
         */
        public OverItemT(Drawable marker,List<Double> listX,List<Double> listY,List<String>listName) {
            super(boundCenterBottom(marker));
            for (int i = 0; i < listX.size(); i++) {
                OverlayItem item = new OverlayItem(new GeoPoint((int)(listY.get(i) * 1E6), (int)(listX.get(i) * 1E6)), "P"+i, "point"+i);
                item.setMarker(marker);
                mGeoList.add(item);
                this.listName=listName;
            }
            // Runs after every item is added, so the base class sees the full size().
            populate();
        }
        @Override
        protected OverlayItem createItem(int i) {
            return mGeoList.get(i);
        }

        @Override
        public int size() {
            return mGeoList.size();
        }

        @Override
        protected boolean onTap(int i) {
            // An index of -1 is not treated as an item, so the tap passes on unconsumed.
            if(i==-1)
                return false;
            GeoPoint p = mGeoList.get(i).getPoint();
            MapView.LayoutParams geoLP = new MapView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, p, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            // Anchors the popup at the tapped point with bottom-centre gravity so it sits above
            // the marker.
            mMapView.updateViewLayout(mPopView, geoLP);

            mPopView.setVisibility(View.VISIBLE);
            mText.setText(listName.get(i));
            return true;
        }
    }

    /**
     * 查询尾矿库地图列表
     */
    private void findListforMap(){
        // An empty map, so the request body is an empty JSON object.
        HashMap<String, String> map = new HashMap<>();

        JSONObject object = new JSONObject(map);
        OkGo.<String>post(Urls.URL + "/entityTailings/findListforMap")
                .tag(this)
                .headers("Authorization", RxSPTool.getString(getActivity(), "token"))
                .upJson(object)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Draws only when both the HTTP code and the body's status are 200.
                        if(response.code()==200){
                            ListForMapBean listForMapBean =new Gson().fromJson(response.body(), ListForMapBean.class);
                            if(listForMapBean.getStatus()==200){
                                // No data ends the callback before any message toast.
                                if(listForMapBean.getData()==null){
                                    return;
                                }
                                // A second location overlay; the centring below reads
                                // mLocationOverlay instead.
                                MyLocationOverlay mMyLocationOverlay = new MyLocationOverlay(getActivity(), mMapView);
                                mMapView.addOverlay(mMyLocationOverlay);
                                mMyLocationOverlay.enableMyLocation();

                                MapController controller = mMapView.getController();

                                // A freshly enabled overlay has no fix yet: centre on the one enabled in initData once it has one.
                                GeoPoint myLocation = mLocationOverlay.getMyLocation();
                                if (myLocation != null)
                                    controller.setCenter(new GeoPoint(myLocation.getLatitudeE6(),myLocation.getLongitudeE6()));
                                //设置缩放级别
                                controller.setZoom(7);
                                // Local vertex list that shadows the overlay field, hence
                                // MapFragment2.this.list below.
                                ArrayList<GeoPoint> list = new ArrayList<GeoPoint>();
                                List<Double> listLongitude=new ArrayList<>();
                                List<Double> listLatitude=new ArrayList<>();
                                listName = new ArrayList<>();
                                for (int i=0;i<listForMapBean.getData().size();i++){
                                    double latitude=0;
                                    double longitude=0;
                                    // An unparseable value is logged and left at 0, so that record
                                    // still gets a marker and a vertex at latitude or longitude 0
                                    // rather than being skipped.
                                    try {
                                        latitude=Double.parseDouble(listForMapBean.getData().get(i).getLatitude());
                                        longitude=Double.parseDouble(listForMapBean.getData().get(i).getLongitude());
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    // Latitude comes first in GeoPoint; e.g. 34.27 becomes
                                    // 34270000.
                                    list.add(new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6)));
                                    listLongitude.add(longitude);
                                    listLatitude.add(latitude);
                                    listName.add(listForMapBean.getData().get(i).getName());
                                }

                                Drawable marker = getResources().getDrawable(R.drawable.poi_xml);
                                // Longitudes go in as listX and latitudes as listY, matching the
                                // constructor.
                                mOverlay = new OverItemT(marker,listLongitude,listLatitude,listName);
                                MapFragment2.this.list.add(mOverlay);
                                // Joins all sites, in response order, into one dotted polygon with
                                // a stroke width of 5.
                                PlaneOption option = new PlaneOption();
                                option.setFillColor(0xAAFF0000);
                                option.setStrokeColor(0xFF000000);
                                option.setStrokeWidth(5);
                                option.setDottedLine(true);
                                PolygonOverlay mPolygonOverlay = new PolygonOverlay();
                                mPolygonOverlay.setOption(option);
                                mPolygonOverlay.setPoints(list);
                                mMapView.addOverlay(mPolygonOverlay);

                            }
                            // The server message is toasted only when it is present and non-empty.
                            if(listForMapBean.getMessage()!=null&&!listForMapBean.getMessage().equals("")){
                                RxToast.showToast(listForMapBean.getMessage());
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
    /**
     * 上传尾矿库Id及当前定位坐标
     */
    private void updateFixedPosition(String id){
        // Without a fix it warns the user and returns without a request.
        GeoPoint myLocation = mLocationOverlay.getMyLocation();
        if (myLocation == null) {
            RxToast.showToast("正在定位，请稍后再试");
            return;
        }
        // Micro-degrees back to degrees, e.g. 108950000 / 1E6 = 108.95.
        locationLat=myLocation.getLatitudeE6()/1E6;
        locationLon=myLocation.getLongitudeE6()/1E6;
        HashMap<String, String> map = new HashMap<>();
        map.put("tailingsId",id);
        map.put("locationLon",locationLon+"");
        map.put("locationLat",locationLat+"");

        // Sends tailingsId, locationLon and locationLat as string values in a JSON body.
        JSONObject object = new JSONObject(map);

        OkGo.<String>post(Urls.URL + "/entityTailings/updateFixedPosition")
                .tag(this)
                .upJson(object.toString())
                .headers("Authorization", RxSPTool.getString(getActivity(), "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A success toast needs both codes to be 200; other outcomes that still
                        // reach onSuccess show nothing.
                        if(response.code()==200){
                            StationNameBean stationNameBean = new Gson().fromJson(response.body(), StationNameBean.class);
                            if (stationNameBean.getStatus() == 200) {
                                RxToast.showToast("坐标上传成功");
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

    /**
     * 查询天地图行政区边界并绘制
     */
    private void getTianditu(){
        // The query asks for polygon data for one administrative area, sent as a JSON postStr
        // parameter.
        String url="http://api.tianditu.gov.cn/administrative?postStr={\"searchWord\":\"陕西\",\"searchType\":\"1\",\"needSubInfo\":\"false\",\"needAll\":\"false\",\"needPolygon\":\"true\",\"needPre\":\"true\"}&tk=YOUR_TIANDITU_KEY";
        OkHttpClient client = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        // Uses a plain OkHttp call rather than OkGo, so it carries no tag and onDestroy does not
        // cancel it.
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                RxToast.showToast("");
            }

            @Override
            public void onResponse(Call call, final okhttp3.Response response) throws IOException {
                // Only the first data entry's first points entry is used; an empty list would
                // throw here.
                final Type type = new TypeToken<MapBean>() {
                }.getType();
                final MapBean mapBean = new Gson().fromJson(response.body().string(), type);
                String region=mapBean.getData().get(0).getPoints().get(0).getRegion();

                // The region is comma-separated vertices, each "longitude latitude", e.g. "108.9
                // 34.2,109.0 34.3" gives two vertices with latitudes 34.2 and 34.3.
                String[] points = region.split(",");
                List<String> listLatitude=new ArrayList<>();
                List<String> listLongitude=new ArrayList<>();
                if(points.length>0){
                    for(int i=0;i<points.length;i++){
                        List<String> point=Arrays.asList(points[i].split(" "));
                        // Index 1 is latitude and index 0 is longitude; a vertex without a space
                        // throws IndexOutOfBoundsException.
                        listLatitude.add(point.get(1));
                        listLongitude.add(point.get(0));
                    }
                }
                addPolyline(listLatitude,listLongitude);

            }
        });
    }
    /**
     * Both lists must be the same length and hold numeric strings; each pair becomes an E6
     * GeoPoint in list order.
     */
    void addPolyline(List<String> listLatitude,List<String> listLongitude) {
        ArrayList<GeoPoint> list = new ArrayList<GeoPoint>();
        for (int i=0;i<listLatitude.size();i++){
            list.add(new GeoPoint((int)(Double.parseDouble(listLatitude.get(i))*1E6), (int)(Double.parseDouble(listLongitude.get(i))*1E6)));
        }
        // Only a dotted stroke of width 8 is set, with no fill, so the boundary draws as an
        // outline over the map.
        PlaneOption option = new PlaneOption();
        option.setStrokeColor(0xFF0000FF);
        option.setStrokeWidth(8);
        option.setDottedLine(true);
        PolygonOverlay mPolygonOverlay = new PolygonOverlay();
        mPolygonOverlay.setOption(option);
        mPolygonOverlay.setPoints(list);
        mMapView.addOverlay(mPolygonOverlay);
    }
}
