/*
 * Lists the fixed URLs the app talks to: each API endpoint is the server base followed by a path.
 * The base and the version-check URL come from the system properties sortingcenter.server and
 * sortingcenter.version, read once during class initialization, and they fall back to the
 * production constants. Because every endpoint is built from SERVER when the class loads, a
 * property set after NetworkConfig is first touched has no effect.
 */
package com.dorsalor.sortingcenterdriver.common;

/**
 * 网络配置
 */
public class NetworkConfig {
    /**
     * A full external URL not built from SERVER, so changing the environment does not move it.
     */
    public static final String GEOCODE = "http://restapi.amap.com/v3/geocode/geo";

    private static String VERSION_SERVER_TEMP = "http://version.updates.example/version";
    public static final String GET_NEW_CURRENT_VERSION_PRO = "http://version.updates.example/version";//生产地址
    public static final String GET_NEW_CURRENT_VERSION_DEV = "http://203.0.113.11:8998/version";//测试地址
    /**
     * The version check URL does not follow SERVER_TEMP; the system property sortingcenter.version
     * points it elsewhere.
     */
    public static final String GET_NEW_CURRENT_VERSION = System.getProperty("sortingcenter.version", GET_NEW_CURRENT_VERSION_PRO);//版本升级地址

    /**
     * These are only candidate bases; the dev server is used only when sortingcenter.server
     * supplies that exact string.
     */
    public static final String SERVER_DEV = "http://203.0.113.44:8609";//测试地址
    public static final String SERVER_PRO = "https://api.recycle.example";//生产地址
    /**
     * Choose the environment here, or with the system property sortingcenter.server. SERVER copies
     * this value once when the class loads, so assigning SERVER_TEMP later moves no endpoint.
     */
    public static String SERVER_TEMP = System.getProperty("sortingcenter.server", SERVER_PRO);//默认为生产环境地址
    public static final String SERVER = SERVER_TEMP;

    public static final String LOGIN = SERVER + "/sorting/driver-user/login";//登录
    public static final String ORDER_LIST_DISPATCH = SERVER + "/sorting/driver-dispatch/dispatch-list";//派单/称重-派单列表
    public static final String ORDER_LIST_DISPATCH_DETAILS = SERVER + "/sorting/driver-dispatch/dispatch-details";//派单/称重-派单详情
    public static final String DRIVER_ORDER_LIST = SERVER + "/sorting/driver-order/list";//司机-订单列表
    /**
     * Resolves to the same address as ORDER_DETAIL; editing one path leaves the other unchanged.
     */
    public static final String DRIVER_ORDER_DETAILS = SERVER + "/sorting/driver-order/details";//司机-订单详情

    public static final String ORDER_LIST_WAIT_ACCEPT = SERVER + "/sorting/driver-order/wait-accept-list";//待接单列表
    public static final String ORDER_LIST_WAIT_WEIGHT = SERVER + "/sorting/driver-order/wait-weight-list";//待称重列表
    public static final String ORDER_LIST_WAIT_CHECK_WEIGHT = SERVER + "/sorting/driver-order/wait-arrive-list";//待核重列表
    public static final String ORDER_LIST_WAIT_FINISHED = SERVER + "/sorting/driver-order/finish-list";//已完成列表
    public static final String ORDER_LIST_REFUSE = SERVER + "/sorting/driver-order/refuse-list";//已拒绝列表
    public static final String ORDER_DETAIL = SERVER + "/sorting/driver-order/details";//订单详情
    public static final String ORDER_DETAIL_REFUSE = SERVER + "/sorting/driver-order/refuse-details";//订单详情-已拒绝列表
    public static final String REFUSE_ORDER = SERVER + "/sorting/driver-order/refuse-order";//拒绝订单
    public static final String REFUSE_DISPATCH = SERVER + "/sorting/driver-dispatch/refuse-dispatch";//拒绝派单

    //账目
    public static final String DRIVER_BILL_LIST = SERVER + "/sorting/driver-bill/bill-list";//司机-账单列表
    public static final String DRIVER_BILL_DETAILS = SERVER + "/sorting/driver-bill/details";//司机-账单详情
    public static final String DRIVER_BILL_CONFIRMED = SERVER + "/sorting/driver-bill/confirmed-bill";//司机-确认账单

    //添加车辆
    public static final String ADD = SERVER + "/sorting/driver-car/add-car";//司机-新增车辆
    /**
     * LIST and CAR_LIST resolve to the same address and are separate constants, so each must be
     * edited on its own.
     */
    public static final String LIST = SERVER + "/sorting/driver-car/list";//司机-车辆列表
    public static final String RESET_PASSWORD = SERVER + "/sorting/driver-user/reset-password";//找回密码
    public static final String CAR_LIST = SERVER + "/sorting/driver-car/list";//车辆列表

    public static final String DRIVER_LIST = SERVER + "/sorting/driver-dispatch/driver-list";//获取司机列表
    public static final String CHOOSE_DRIVER = SERVER + "/sorting/driver-dispatch/choose-driver";//选择司机
    public static final String CONFIRM_ORDER = SERVER + "/sorting/driver-order/accept-order";//确认接单
    public static final String CONFIRM_VISIT = SERVER + "/sorting/driver-order/confirm-visit";//确认上门
    public static final String CONFIRM_WEIGHT = SERVER + "/sorting/driver-order/confirm-weight";//提交重量

    public static final String LOGIN_OUT = SERVER + "/sorting/driver-user/logout";//退出登录
    public static final String USER_INFO = SERVER + "/sorting/driver-user/info";//获取司机个人信息

    public static final String MODIFY_AVATAR = SERVER + "/sorting/driver-user/modify-avatar";//修改司机头像
    public static final String MODIFY_STATUS = SERVER + "/sorting/driver-user/modify-driver-status";//修改司机上下班状态
    public static final String MODIFY_NAME = SERVER + "/sorting/driver-user/modify-name";//修改司机姓名
    public static final String USER_OPINION = SERVER + "/sorting/driver-user/opinion";//用户意见

    public static final String MODIFY_PASSWORD = SERVER + "/sorting/driver-user/modify-password";//更新司机用户密码
    public static final String DELETE = SERVER + "/sorting/driver-car/delete-car";//删除车辆
    public static final String TOTAL_UNREAD = SERVER + "/sorting/driver-order/total-unread";//获取未读消息数

    /**
     * Sits under /common rather than /sorting but still uses the same SERVER base.
     */
    public static final String VERIFY_CODE = SERVER + "/common/message/verify-code";
}
