/*
 * Fetches one storeroom detail record from the server and shows its fields read-only on a single
 * screen. onCreate inflates the layout, binds the views with ButterKnife and sets the title. It
 * then takes the record id from a serialized PageListBean passed in the launching Intent.
 * getDetails posts that id as JSON with the stored token and, on a good reply, copies the parsed
 * values into the bound TextViews. The bound views are the only state the two methods share, so
 * binding must finish before any response can arrive, and the call order in onCreate ensures this.
 */
package com.prirerel.baseplatform.view.activity;

import com.prirerel.baseplatform.utils.Urls;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.prirerel.baseplatform.R;
import com.prirerel.baseplatform.bean.StoreroomBaseInformationDetailsBean;
import com.prirerel.baseplatform.bean.StoreroomBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxSPTool;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 库基本信息详情
 */
public class StoreroomBaseInformationDetailsActivity extends BaseActivity {


   //安全许可证统一编号
    @BindView(R.id.tv_unified_number)
    TextView tv_unified_number;
   //发证机关
    @BindView(R.id.tv_safetypermitunit)
    TextView tv_safetypermitunit;

   // 尾矿库编号/统一号
    @BindView(R.id.tv_no)
    TextView tv_no;
   // 尾矿库名称
    @BindView(R.id.tv_storeroom_name)
    TextView tv_storeroom_name;
    //  所属企业名称
    @BindView(R.id.tv_enterprises_name)
    TextView tv_enterprises_name;

   // 企业详细地址
    @BindView(R.id.tv_unitaddress)
    TextView tv_unitaddress;

    /**
     * Bound by ButterKnife when onCreate calls bind. It is filled with getBuildTime() from the
     * response data, shown exactly as the server sends it, with no date parsing or formatting.
     */
    @BindView(R.id.tv_build_time)
    TextView tv_build_time;

    /**
     * Receives getLon() verbatim. The value is not parsed, rounded or range-checked, so whatever
     * form the server returns is what appears.
     */
    @BindView(R.id.tv_longitude)
    TextView tv_longitude;
    /**
     * Receives getLat() verbatim and is paired with tv_longitude. The two are set independently,
     * so one can show a value while the other shows nothing useful if the server leaves it out.
     */
    @BindView(R.id.tv_latitude)
    TextView tv_latitude;

    /**
     * Filled from getHeight(). It is separate from tv_designheight and tv_stackheight below, which
     * come from getDesignheight() and getStackheight().
     */
    @BindView(R.id.tv_height)
    TextView tv_height;
    /**
     * Filled from getAddress(), not from getUnitaddress(). tv_unitaddress above shows that other
     * value, so the screen can show two different addresses for one record.
     */
    @BindView(R.id.tv_place)
    TextView tv_place;

    /**
     * Filled from getUsedate(). tv_useyear further down takes a separate getUseyear() value, and
     * neither is derived from the other here.
     */
    @BindView(R.id.tv_usedate)
    TextView tv_usedate;
     //尾矿库安全负责人
     @BindView(R.id.tv_person_liable)
      TextView tv_person_liable;
      //尾矿库容错值V2600万m3
      @BindView(R.id.tv_fault_tolerant_value)
      TextView tv_fault_tolerant_value;
      //尾矿库设计等别
      @BindView(R.id.tv_grade)
      TextView tv_grade;
      //尾矿库等别
      @BindView(R.id.tv_grade2)
      TextView tv_grade2;

    //所属行业
    @BindView(R.id.tv_industrytypeno)
    TextView tv_industrytypeno;

    //矿种性质
    @BindView(R.id.tv_mineralspecies)
    TextView tv_mineralspecies;

    //地质构造
    @BindView(R.id.tv_geologicalstructure)
    TextView tv_geologicalstructure;
    //地形坡度
    @BindView(R.id.tv_topotraphicgradient)
    TextView tv_topotraphicgradient;
    //下垫面类型
    @BindView(R.id.tv_underlyingsurfacetype)
    TextView tv_underlyingsurfacetype;
    //库型
    @BindView(R.id.tv_storetypeno)
    TextView tv_storetypeno;
    //坝型
    @BindView(R.id.tv_damstocktypeno)
    TextView tv_damstocktypeno;
    //防洪设施
    @BindView(R.id.tv_floodequipment)
    TextView tv_floodequipment;
    //泄洪设施
    @BindView(R.id.tv_floodmethod)
    TextView tv_floodmethod;
    //防洪设施排洪量
    @BindView(R.id.tv_floodfacilitydischarge)
    TextView tv_floodfacilitydischarge;
    //防洪标准
    @BindView(R.id.tv_floodcontrolstandard)
    TextView tv_floodcontrolstandard;
    //堆积坝类型
    @BindView(R.id.tv_damtype)
    TextView tv_damtype;

    //初期坝类型
    @BindView(R.id.tv_initialdamtype)
    TextView tv_initialdamtype;

    //设计初期坝高
    @BindView(R.id.tv_designinitialdamheight)
    TextView tv_designinitialdamheight;

    //当前初期坝高
    @BindView(R.id.tv_currentinialdamheight)
    TextView tv_currentinialdamheight;

    //初期坝长度
    @BindView(R.id.tv_initialdamlongness)
    TextView tv_initialdamlongness;

    //初期坝坡比
    @BindView(R.id.tv_initialdamsloperatio)
    TextView tv_initialdamsloperatio;

    //抗震设防烈度
    @BindView(R.id.tv_earthquake)
    TextView tv_earthquake;

    //尾矿堆存方式
    @BindView(R.id.tv_tailingsstoragemethod)
    TextView tv_tailingsstoragemethod;

    //尾矿堆置工艺
    @BindView(R.id.tv_upstreamtailings)
    TextView tv_upstreamtailings;

    //干式堆存类型
    @BindView(R.id.tv_drystorage)
    TextView tv_drystorage;

    //主要安全设施设计单位
    @BindView(R.id.tv_primarysafetyunit)
    TextView tv_primarysafetyunit;
   //主要安全设施设计单位风险等级
    @BindView(R.id.tv_primarysafetylevel)
    TextView tv_primarysafetylevel;

    //设计单位
    @BindView(R.id.tv_designunit)
    TextView tv_designunit;
    //设计单位风险等级
    @BindView(R.id.tv_designunitlevel)
    TextView tv_designunitlevel;
    //施工单位
    @BindView(R.id.tv_constructionunit)
    TextView tv_constructionunit;
    //施工单位风险等级
    @BindView(R.id.tv_constructionlevel)
    TextView tv_constructionlevel;
    //监理单位
    @BindView(R.id.tv_supervisoryunit)
    TextView tv_supervisoryunit;

    //监理单位风险等级
    @BindView(R.id.tv_supervisorylevel)
    TextView tv_supervisorylevel;
   //安全验收检查单位
    @BindView(R.id.tv_safetycheckunit)
    TextView tv_safetycheckunit;
    //安全验收检查委托单位风险等级
    @BindView(R.id.tv_safetychecklevel)
    TextView tv_safetychecklevel;

    //安全验收时间
    @BindView(R.id.tv_safetyacceptancetime)
    TextView tv_safetyacceptancetime;

    //所属行业特征
    @BindView(R.id.tv_industrycharacterno)
    TextView tv_industrycharacterno;


    //尾矿库安全责任人联系电话
    @BindView(R.id.tv_unitpersontel)
    TextView tv_unitpersontel;

    //尾矿库安全责任人
    @BindView(R.id.tv_unitperson)
    TextView tv_unitperson;
    //安全管理员（或安全管理机构负责人）联系电话
    @BindView(R.id.tv_securityofficertel)
    TextView tv_securityofficertel;
    //值班电话
    @BindView(R.id.tv_ondutytel)
    TextView tv_ondutytel;

    //尾矿库投入使用时间（年）
    @BindView(R.id.tv_useyear)
    TextView tv_useyear;
    //尾矿库运行现状
    @BindView(R.id.tv_operatingstatus)
    TextView tv_operatingstatus;
    //类型
    @BindView(R.id.tv_safetytypeno)
    TextView tv_safetytypeno;

    //是否正常上库
    @BindView(R.id.tv_top)
    TextView tv_top;


    //是否使用在线监控系统
    @BindView(R.id.tv_onlinemonitoringsys)
    TextView tv_onlinemonitoringsys;
    //企业安全生产标准化等级
    @BindView(R.id.tv_standardizationlevel)
    TextView tv_standardizationlevel;
    //安全标准化等级鉴定到期日期
    @BindView(R.id.tv_standardforensicsdate)
    TextView tv_standardforensicsdate;
    //安全生产许可证有效期
    @BindView(R.id.tv_safetypermitdate)
    TextView tv_safetypermitdate;

    //尾矿库设计最终堆积标高
    @BindView(R.id.tv_designheight)
    TextView tv_designheight;

    //现坝顶标高
    @BindView(R.id.tv_stackheight)
    TextView tv_stackheight;
    //尾矿设计库容
    @BindView(R.id.tv_plancapability)
    TextView tv_plancapability;
    //当前可用库容
    @BindView(R.id.tv_nowvolume)
    TextView tv_nowvolume;
    //累计坝高占比
    @BindView(R.id.tv_accumulationdamratio)
    TextView tv_accumulationdamratio;
    //子坝设计坝高
    @BindView(R.id.tv_designsubdamheight)
    TextView tv_designsubdamheight;
    //子坝设计坝顶宽度
    @BindView(R.id.tv_designsubdamtopwidth)
    TextView tv_designsubdamtopwidth;
    //累计坝数
    @BindView(R.id.tv_accumulateddamsnumber)
    TextView tv_accumulateddamsnumber;
    //矿层类型
    @BindView(R.id.tv_minelaytypeno)
    TextView tv_minelaytypeno;
    //干式尾矿堆存脱水后尾矿水份率
    @BindView(R.id.tv_drysroragewaterratio)
    TextView tv_drysroragewaterratio;

    //尾矿粒度
    @BindView(R.id.tv_tailingsparticlesize)
    TextView tv_tailingsparticlesize;
    //尾矿平均粒度
    @BindView(R.id.tv_tailingsaveparticlesize)
    TextView tv_tailingsaveparticlesize;

    //堆积干滩坡度
    @BindView(R.id.tv_depositiondrybeachslope)
    TextView tv_depositiondrybeachslope;
    //最大库容水域面积
    @BindView(R.id.tv_waterarea)
    TextView tv_waterarea;
    //最大库容量尾矿库面积（尾矿面积）
    @BindView(R.id.tv_area)
    TextView tv_area;

    //库区常年从业人数
    @BindView(R.id.tv_personnum)
    TextView tv_personnum;
    //影响范围内建筑物数量
    @BindView(R.id.tv_buildingnum)
    TextView tv_buildingnum;

    //应急预案填报说明
    @BindView(R.id.tv_emergencyplanfiled)
    TextView tv_emergencyplanfiled;
    //安全性评价等级
    @BindView(R.id.tv_safetyevaluationlevel)
    TextView tv_safetyevaluationlevel;

    //技术填报人
    @BindView(R.id.tv_filingperson)
    TextView tv_filingperson;

    //技术填报日期
    @BindView(R.id.tv_filingdate)
    TextView tv_filingdate;

    //技术填报人非环保和安全联系电话
    @BindView(R.id.tv_filterphone)
    TextView tv_filterphone;

    //是否在使用
    @BindView(R.id.tv_inUse)
    TextView tv_inUse;

    //备注
    @BindView(R.id.tv_note)
    TextView tv_note;

    //数据是否已上报示范程序
    @BindView(R.id.tv_isSync)
    TextView tv_isSync;













    /**
     * Runs setup in a fixed order: inflate, bind, title, then request. Putting the request before
     * the bind would let the callback write into views that are still null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Lets BaseActivity do its own setup first. txt_title and mContext are used in this class
        // but not declared here, so they come from the base class and must be ready before they
        // are read below.
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, because binding looks up each @BindView id in the
        // view hierarchy this call creates. Binding first would find no views.
        setContentView(R.layout.activity_storeroom_base_information_details);
        // Assigns the @BindView fields of this class from the inflated layout. After this, the
        // setText calls in the response callback have real views to write into.
        ButterKnife.bind(this);
        // txt_title is inherited. The title is a fixed string and does not depend on which record
        // is loaded.
        txt_title.setText("库基本信息详情");
        // Precondition: the caller must put a StoreroomBean.DataBean.PageListBean under the key
        // "PageListBean". If the key is absent, getSerializableExtra returns null and the cast of
        // null succeeds, so the check below handles it. An object of another type under that key
        // would make the cast throw.
        StoreroomBean.DataBean.PageListBean pageListBean= (StoreroomBean.DataBean.PageListBean) getIntent().getSerializableExtra("PageListBean");
        // With no bean, no request is made, and the screen shows only the layout's own text under
        // the title.
        if (null!=pageListBean){
            // Only the id is taken from the passed bean. Every value shown comes from the server
            // response, not from the list item the caller already had.
            getDetails(pageListBean.getId());
        }
    }

    /**
     * Sends one request per call and fills the views asynchronously, so the method returns before
     * any data is shown. If it is called again, a new request goes out, and whichever successful
     * response arrives last sets the text.
     */
    private void getDetails(String id){
        // The map holds one entry so it can be turned into a JSON object. For an id of "42" the
        // body becomes {"id":"42"}.
        Map<String,String> map=new HashMap<>();
        map.put("id",id);
        // org.json builds the object from the map. Its toString below produces the request body
        // text passed to upJson.
        JSONObject jsonObject=new JSONObject(map);
        // Posts to the findOne path under the base address in Urls.URL. tag(this) marks the
        // request with this activity so OkGo can cancel it by tag. upJson sends the body as JSON,
        // and the Authorization header carries the token that RxSPTool reads from shared
        // preferences under "token".
        OkGo.<String>post(Urls.URL + "/entityTailings/findOne")
                .tag(this)
                .upJson(jsonObject.toString())
                .headers("Authorization", RxSPTool.getString(mContext,"token"))
                .execute(new StringCallback() {
                    // Handles a completed response, and all view updates happen here. Every check
                    // below must pass before any text changes; if one fails, no view is touched.
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The first gate is the HTTP status: only code 200 goes on. If any other
                        // code reaches this method, it returns without touching the views.
                        if (200 == response.code()) {
                            // Gson maps the body into StoreroomBaseInformationDetailsBean by field
                            // name. JSON keys with no matching field are ignored, and fields
                            // missing from the JSON stay at their defaults. An empty body yields
                            // null, which the next check handles.
                            StoreroomBaseInformationDetailsBean bean = new Gson().fromJson(response.body(), StoreroomBaseInformationDetailsBean.class);
                            // Guards the null bean and the null data object together. Without the
                            // data check, every getData() call below would throw.
                            if (bean == null || bean.getData() == null) {
                                // Returns quietly: no message is shown and the views keep their
                                // layout text.
                                return;
                            } else {
                                // The second gate is the status field inside the body, separate
                                // from the HTTP code; a body status of 500 under HTTP 200 shows
                                // nothing. Most getters are copied as returned. The top,
                                // online-monitoring and in-use values are mapped to fixed words
                                // through a null check followed by equals("1"). Only the exact
                                // string "1" gives the positive word, while null, "0", "true" or "
                                // 1" give the negative one. isSync, by contrast, is shown raw.
                                if (bean.getStatus() == 200) {
                                    //安全许可证统一编号
                                    tv_unified_number.setText(bean.getData().getSafetypermitno());
                                    //发证机关
                                    tv_safetypermitunit.setText(bean.getData().getSafetypermitunit());

                                    // 尾矿库编号/统一号
                                    tv_no.setText(bean.getData().getNo());
                                    // 尾矿库名称
                                    tv_storeroom_name.setText(bean.getData().getTailingsName());
                                    //  所属企业名称
                                    tv_enterprises_name.setText(bean.getData().getUnitname());

                                    // 企业详细地址
                                    tv_unitaddress.setText(bean.getData().getUnitaddress());

                                    // From here on, each line writes one getter's value to one
                                    // view. The order of these calls does not matter, since no
                                    // view reads another.
                                    tv_build_time.setText(bean.getData().getBuildTime());

                                    // Longitude and latitude come from getLon() and getLat() as
                                    // separate fields, and nothing here joins or checks them.
                                    tv_longitude.setText(bean.getData().getLon());
                                    // Set right after longitude, but it does not depend on it.
                                    tv_latitude.setText(bean.getData().getLat());

                                    // getHeight() is written as returned, with no unit appended.
                                    tv_height.setText(bean.getData().getHeight());
                                    // getAddress() feeds tv_place; the field comment above
                                    // explains how it differs from the unit address.
                                    tv_place.setText(bean.getData().getAddress());
                                    // getUsedate() is written as returned, with no date
                                    // conversion.
                                    tv_usedate.setText(bean.getData().getUsedate());

                                    //尾矿库安全负责人
                                    tv_person_liable.setText(bean.getData().getSecurityofficer());
                                    //尾矿库容错值V2600万m3
                                    tv_fault_tolerant_value.setText(bean.getData().getFaultTolerantValue());
                                    //尾矿库设计等别
                                    tv_grade.setText(bean.getData().getDesignlevelName());
                                    //尾矿库等别
                                    tv_grade2.setText(bean.getData().getGradeName());

                                    //所属行业
                                    tv_industrytypeno.setText(bean.getData().getIndustrytypenoName());

                                    //矿种性质
                                    tv_mineralspecies.setText(bean.getData().getMineralspeciesName());

                                    //地质构造
                                    tv_geologicalstructure.setText(bean.getData().getGeologicalstructure());

                                    //地形坡度
                                    tv_topotraphicgradient.setText(bean.getData().getTopotraphicgradient());
                                    //下垫面类型
                                    tv_underlyingsurfacetype.setText(bean.getData().getUnderlyingsurfacetype());

                                    //库型
                                    tv_storetypeno.setText(bean.getData().getStoretypenoName());
                                    //坝型
                                    tv_damstocktypeno.setText(bean.getData().getDamstocktypenoName());
                                    //防洪设施
                                    tv_floodequipment.setText(bean.getData().getFloodequipment());
                                    //泄洪设施
                                    tv_floodmethod.setText(bean.getData().getFloodmethod());

                                    //防洪设施排洪量
                                    tv_floodfacilitydischarge.setText(bean.getData().getFloodfacilitydischarge());

                                    //防洪标准
                                    tv_floodcontrolstandard.setText(bean.getData().getFloodcontrolstandard());

                                    //堆积坝类型
                                    tv_damtype.setText(bean.getData().getDamtypeName());
                                   //初期坝类型
                                    tv_initialdamtype.setText(bean.getData().getInitialdamtypeName());

                                    //设计初期坝高
                                    tv_designinitialdamheight.setText(bean.getData().getDesigninitialdamheight());

                                    //当前初期坝高
                                    tv_currentinialdamheight.setText(bean.getData().getCurrentinialdamheight());

                                    //初期坝长度
                                    tv_initialdamlongness.setText(bean.getData().getInitialdamlongness());

                                    //初期坝坡比
                                    tv_initialdamsloperatio.setText(bean.getData().getInitialdamsloperatio());

                                    //抗震设防烈度
                                    tv_earthquake.setText(bean.getData().getEarthquake());

                                    //尾矿堆存方式
                                    tv_tailingsstoragemethod.setText(bean.getData().getTailingsstoragemethodName());

                                    //尾矿堆置工艺
                                    tv_upstreamtailings.setText(bean.getData().getUpstreamtailingsName());

                                    //干式堆存类型
                                    tv_drystorage.setText(bean.getData().getDrystorageName());

                                    //主要安全设施设计单位
                                    tv_primarysafetyunit.setText(bean.getData().getPrimarysafetyunit());
                                   //主要安全设施设计单位风险等级
                                    tv_primarysafetylevel.setText(bean.getData().getPrimarysafetylevel());

                                    //设计单位
                                    tv_designunit.setText(bean.getData().getDesignunit());
                                    //设计单位风险等级
                                    tv_designunitlevel.setText(bean.getData().getDesignunitlevel());

                                    //施工单位
                                    tv_constructionunit.setText(bean.getData().getConstructionunit());

                                    //施工单位风险等级
                                    tv_constructionlevel.setText(bean.getData().getConstructionlevel());

                                    //监理单位
                                    tv_supervisoryunit.setText(bean.getData().getSupervisoryunit());

                                    //监理单位风险等级
                                    tv_supervisorylevel.setText(bean.getData().getSupervisorylevel());

                                    //安全验收检查单位
                                    tv_safetycheckunit.setText(bean.getData().getSafetycheckunit());

                                    //安全验收检查委托单位风险等级
                                    tv_safetychecklevel.setText(bean.getData().getSafetychecklevel());

                                    //安全验收时间
                                    tv_safetyacceptancetime.setText(bean.getData().getSafetyacceptancetime());

                                    //所属行业特征
                                    tv_industrycharacterno.setText(bean.getData().getIndustrycharacternoName());

                                    //尾矿库安全责任人联系电话
                                    tv_unitpersontel.setText(bean.getData().getUnitpersontel());

                                    //尾矿库安全责任人
                                    tv_unitperson.setText(bean.getData().getUnitperson());

                                    //安全管理员（或安全管理机构负责人）联系电话
                                    tv_securityofficertel.setText(bean.getData().getSecurityofficertel());

                                    //值班电话
                                    tv_ondutytel.setText(bean.getData().getOndutytel());
                                    //尾矿库投入使用时间（年）
                                    tv_useyear.setText(bean.getData().getUseyear());
                                   //尾矿库运行现状
                                    tv_operatingstatus.setText(bean.getData().getOperatingstatusName());
                                    //类型
                                    tv_safetytypeno.setText(bean.getData().getSafetytypenoName());
                                    //是否正常上库
                                    tv_top.setText((bean.getData().getTop()!=null)&&(bean.getData().getTop().equals("1"))?"是":"否");

                                    //是否使用在线监控系统
                                    tv_onlinemonitoringsys.setText((bean.getData().getOnlinemonitoringsys()!=null)&&(bean.getData().getOnlinemonitoringsys().equals("1"))?"是":"否");

                                    //企业安全生产标准化等级
                                    tv_standardizationlevel.setText(bean.getData().getStandardizationlevelName());

                                    //安全标准化等级鉴定到期日期
                                    tv_standardforensicsdate.setText(bean.getData().getStandardforensicsdate());

                                    //安全生产许可证有效期
                                    tv_safetypermitdate.setText(bean.getData().getSafetypermitdate());

                                    //尾矿库设计最终堆积标高
                                    tv_designheight.setText(bean.getData().getDesignheight());

                                    //现坝顶标高
                                    tv_stackheight.setText(bean.getData().getStackheight());

                                    //尾矿设计库容
                                    tv_plancapability.setText(bean.getData().getPlancapability());

                                    //当前可用库容
                                    tv_nowvolume.setText(bean.getData().getNowvolume());

                                    //累计坝高占比
                                    tv_accumulationdamratio.setText(bean.getData().getAccumulationdamratio());

                                    //子坝设计坝高
                                    tv_designsubdamheight.setText(bean.getData().getDesignsubdamheight());

                                    //子坝设计坝顶宽度
                                    tv_designsubdamtopwidth.setText(bean.getData().getDesignsubdamtopwidth());

                                    //累计坝数
                                    tv_accumulateddamsnumber.setText(bean.getData().getAccumulateddamsnumber());

                                    //矿层类型
                                    tv_minelaytypeno.setText(bean.getData().getMinelaytypenoName());

                                    //干式尾矿堆存脱水后尾矿水份率
                                    tv_drysroragewaterratio.setText(bean.getData().getDrysroragewaterratio());

                                    //尾矿粒度
                                    tv_tailingsparticlesize.setText(bean.getData().getTailingsparticlesize());

                                    //尾矿平均粒度
                                    tv_tailingsaveparticlesize.setText(bean.getData().getTailingsaveparticlesize());

                                    //堆积干滩坡度
                                    tv_depositiondrybeachslope.setText(bean.getData().getDepositiondrybeachslope());

                                    //库区常年从业人数
                                    tv_personnum.setText(bean.getData().getPersonnum());

                                    //影响范围内建筑物数量（户）
                                    tv_buildingnum.setText(bean.getData().getBuildingnum());
                                   //应急预案填报说明
                                    tv_emergencyplanfiled.setText(bean.getData().getEmergencyplanfiled());


                                    //安全性评价等级
                                    tv_safetyevaluationlevel.setText(bean.getData().getSafetyevaluationlevel());

                                    //技术填报人
                                    tv_filingperson.setText(bean.getData().getFilingperson());

                                    //技术填报时间
                                    tv_filingdate.setText(bean.getData().getFilingdate());

                                    //技术填报人非环保和安全联系电话
                                    tv_filterphone.setText(bean.getData().getFilterphone());

                                    //备注
                                    tv_note.setText(bean.getData().getNote());

                                    //是否在使用
                                    tv_inUse.setText((bean.getData().getInUse()!=null)&&(bean.getData().getInUse().equals("1"))?"在用":"不用");

                                    //数据是否已上报示范程序
                                    tv_isSync.setText(bean.getData().getIsSync());

                                    //最大库容水域面积
                                    tv_waterarea.setText(bean.getData().getWaterarea());
                                    // This is the last assignment on the success path.
                                    // getWaterarea() and getArea() are set at the end although
                                    // their views sit mid-layout. That is harmless, because each
                                    // setText touches only its own view.
                                    tv_area.setText(bean.getData().getArea());


                                    }
                            }

                        }
                    }

                    // OkGo calls this when the request fails, for example on a network error.
                    @Override
                    public void onError(Response<String> response) {
                        // Only the base callback runs. Nothing is shown to the user and the views
                        // keep their layout text, so the screen looks the same as before the
                        // request.
                        super.onError(response);
                    }
                });
    }
}
