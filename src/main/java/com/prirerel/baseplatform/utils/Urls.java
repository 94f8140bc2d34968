/*
 * Collects the request addresses the app uses, as string constants built when the class is first
 * loaded. There are two bases. SERVER is a literal prefix ending in a slash, used for the demo
 * endpoints. URL is assembled from scheme, host and port, and a JVM system property can override
 * each part before first use. Every business endpoint appends a path starting with a slash to URL,
 * so none of them can change once the class has initialised.
 */
package com.prirerel.baseplatform.utils;

public class Urls {


    /**
     * Written out in full rather than built from SERVER, so editing SERVER does not move this
     * address.
     */
    public static final String URL_TEXT_UPLOAD = "http://server.demo.example/OkHttpUtils/uploadString";
    /**
     * Read from the baseplatform.gank system property, with the literal as fallback. Because it is
     * not a constant expression, it is resolved once at class initialisation and not inlined by
     * the compiler.
     */
    public static final String URL_GANK_BASE = System.getProperty("baseplatform.gank", "http://gank.io/api/data/");

    /**
     * Ends with a slash, so the names appended below carry none. Each concatenation of literals
     * here is a compile-time constant that gets copied into calling classes, so those classes must
     * be recompiled after a change.
     */
    public static final String SERVER = "http://server.demo.example/OkHttpUtils/";

    public static final String URL_DOWNLOAD = SERVER + "download";

    public static final String URL_METHOD = SERVER + "method";

    public static final String URL_FORM_UPLOAD = SERVER + "upload";
    public static final String URL_IMAGE = SERVER + "image";
    public static final String URL_REDIRECT = SERVER + "redirect";
    public static final String URL_JSONOBJECT = SERVER + "jsonObject";
    public static final String URL_JSONARRAY = SERVER + "jsonArray";
    public static final String URL_CACHE = SERVER + "cache";

    /**
     * Host, port and scheme each come from a system property with a default. A property set after
     * this class has loaded is ignored.
     */
    public static final String BASE_IP = System.getProperty("baseplatform.ip", "203.0.113.7");
    public static final String BASE_PORT = System.getProperty("baseplatform.port", "8081");
    // Every request carries the login token (and the login the password hash): TLS to the server.
    public static final String BASE_SCHEME = System.getProperty("baseplatform.scheme", "https");

    public static final String URL = BASE_SCHEME + "://" + BASE_IP + ":" + BASE_PORT;


    //登陆
    public static final String LOGIN = URL + "/login/userLogin";

    //上传文件
    public static final String UPLOAD = URL + "/load/upload";

    //下载文件
    public static final String DOWNLOADFILE = URL + "/load/downloadFile";

    //删除附件
    public static final String DELETELOAD = URL + "/load/delete";

    //查看附件
    public static final String FINDLOAD = URL + "/load/findAllByPageApp";

    //所有联网报警信息
    public static final String FINDALLREALTIME = URL + "/realAlarm/findAllApp";
    //释放报警
    public static final String RELEASEALARM = URL + "/realAlarm/releaseAlarm";


    //新增人员
    public static final String ADDUSER = URL + "/register/addUser";
    //删除人员
    public static final String DELUSER = URL + "/register/delUser";

    //通过条件查找人员
    public static final String FINDUSERBYCONDITION = URL + "/register/findUserByConditionApp";

    //通过ID查找人员
    public static final String OFFICERDETAILS = URL + "/login/findUserById";
    //查询所有角色
    public static final String FINDALLROLE = URL + "/role/findAllRole";

    //查询所有报警数据
    public static final String FINDALLALARM = URL + "/entityRealdata/findAllAlarmApp";
    //查询值守和历史报警
    public static final String FINDALLBYPAGEALARMRECORD = URL + "/alarmrecord/findAllByPageApp";
    /**
     * Uses the same controller as the paged alarm record query above, with a different action.
     */
    public static final String FINDALLHISTORY = URL + "/alarmrecord/findSensorByPage";

    //查询所有敷码标识点
    public static final String FINDALLSTOREROOM = URL + "/entityTailings/findAllByPageApp";

    //根据id查询标识点
    public static final String FINDONE = URL + "/entitySensor/findOne";
    //分页查询标识点
    public static final String FINDALLBYPAGESENSOR = URL + "/entitySensor/findAllByPageApp";
    //分页查询标识点
    public static final String FINDALLBYPAGEPOINT = URL + "/entityPoint/findAllByPageApp";
    //查询所有选项
    public static final String OPTIONTYPE = URL + "/optionType/getOptionType";

    //查询实时数据
    public static final String FINDALLBYPAGEREALDATA = URL + "/entityRealdata/findAllByPageApp";

    //查询历史数据
    public static final String FINDALLBYPAGEHISTORYDATA = URL + "/entityHistorydata/findAllByPageApp";
    // 回采路线
    public static final String FINDALLLISTPOINT =URL +  "/entityPoint/findAllList";
    //地测信息
    public static final String FINDALLLISTENTITYMINE =URL + "/entitymine/findAllList";
    //选矿信息
    public static final String FINDALLLISTTAIL =URL + "/entityTailings/findAllList";

    //查询选矿图上数据
    public static final String FINDLISTFORMAP =URL + "/entityTailings/findListforMap";



    /*===================巡检监控=====================*/

    //地图数据接口
    public static final String FINDALLTAILINGS=URL+"/tailingsIndex/findAllAlarmApp";
    //单点巡检
    public static final String SINGLECHECK=URL+"/entityRealdata/singleCheck";
    //闭环巡检
    public static  final String LOOPCHECK =URL+"/entityRealdata/loopCheck";
    //历史数据修改
    public static  final String UPDATEDATA =URL+"/entityHistorydata/update";
    //修改固定点
    public static  final String UPDATEFIXED =URL+"/entityTailings/updateFixedPosition";
    //根据ID找固定点
    public static  final String FINDONETAILINGS =URL+"/entityTailings/findOne";



    /*--------------------设备信息----------------------*/

    //历史设备信息
    public static  final String FINDALLTRAINING =URL+"/publicityTraining/FindAllByPage";
    //新增设备(丢矿)
    public static  final String ADDTRAINING=URL+"/publicityTraining/add";

    //删除设备(丢矿)
    public static  final String DELETETRAINING=URL+"/publicityTraining/delete";

    //查看设备(丢矿)
    public static  final String FINDONEDETAILSTRAINING=URL+"/publicityTraining/findOneDetails";




    //应急预案
    //新增
    public static  final String ADDMERGENCYDRILL=URL+"/mergencyDrill/add";
    //删除
    public static  final String DELETEDRILL=URL+"/mergencyDrill/delete";
    //查看
    public static  final String FINDONEDETAILS=URL+"/mergencyDrill/findOneDetails";
    //根据条件查看
    public static  final String FINDALLMERGENCYDRILL=URL+"/mergencyDrill/findAll";


    //文档管理
    //下载
    public static final String FINDDOWN = URL+"/fileDirectory/findDown";
    //新增
    public static final String ADDFILEDIRECTORY = URL+"/fileDirectory/add";
    //删除
    public static  final String DELETEFILEDIRECTORY =URL+"/fileDirectory/delete";


    //版本更新接口
    public static final String UPDATEDVERSION=URL + "/app/updatedVersion";

    /**
     * Sits beside UPLOAD under /load; the two differ only in the final action name.
     */
    public static final String UPLOADFILES = URL + "/load/uploadFiles";

}
