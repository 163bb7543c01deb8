package login.constant;

/**
 * Fields of an interface are implicitly public static final, so these (all but TEST_IP, read from a
 * setting) are compile-time constants shared by every implementer.
 */
public interface CommandConstants {
    //报文接口返回状态
    String CODE_99999 = "99999";
    String CODE_IOT001 = "IOT001";
    String CODE_IOT003 = "IOT003";
    String CODE_S0007 = "S0007";

    //异常提示内容
    /** The controller's hotspot address: system property hotspot.ip, 192.168.4.1 when unset. */
    String TEST_IP = System.getProperty("hotspot.ip", "192.168.4.1");
    String DATA_ERROR_FORMAT = "数据格式异常";
    String DATA_ARRAY_INDEXOUTOF = "数据格式错误越界"; //数据格式越界
    String NO_READ_DATA = "终端2s未响应数据或网络断开";
    String ERROR_MSGID = "msgId不同";
    String TIMEOUT = "终端超时未响应";
    String ERROR_RESPONSE = "响应字节出现错误";
    String DATA_ERROR = "未知错误";
    String NETWORK_HINT = "请确定已连接到路由器或主控网络";

    String ROLE_INSTALL = "1"; //角色 安装
    String ROLE_CONSTRUCTION = "0";  //角色  施工
    String ROLE_MAINTAIN_MANAGER = "6"; //角色 物业 维护
    String ROLE_USER2 = "2"; //角色 业主,
    String ROLE_USER3 = "3";
    String IP = "ip";
    String IP_SEGMENT = "ipSegment";
    String WIFINAME = "wifiName";

    //读写请求
    byte MAIN_READ = (byte) 0x83;
    byte MAIN_WRITE = (byte) 0x90;

    //响应状态
    byte RESPONSE_SUCCESS = 0x01;
    /**
     * 0xff is stored as -1 after the cast.
     */
    byte RESPONSE_FAILED = (byte) 0xff;

    //终端响应
    byte CLOSE_AP  = 0x14;
    byte SET_DEVICE_NAME = 0x01;
    byte SET_NETWORK_CONFIG = 0x02;
    byte  SET_NETWORK_CONFIGINFO = 0x12;

    //端口号
    int PORT = 5000;
    //等待时间
    int AWAIT_TIME = 200;
    //连接时间
    int CONNECTIONTIME = 200;

    //按钮
    int BTN_CLOSE = 600;
    int BTN_OPEN = 601;
    int BTN_MINUS = 602;
    int BTN_ADD = 603;
    int BTN_SUN = 604;
    int BTN_MOON = 605;
    int BTN_LOCK = 606;
    int BTN_UNLOCK = 607;
    int BTN_LONG_LOCK = 608;
    int BTN_LONG_UNLOCK = 609;
    //目标温度范围
    int MAX_TARGETTEMPERATURE = 40;
    int MIN_TARGETTEMPERATURE = 5;

    //名称最大长度
    int DEVICE_NAME_LENGTH = 20;
    int WIFI_NAME_LENGTH = 32;

    int SERIAL_NUMBER_LENGTH = 12; //终端编号长度
    int AP_NAME_LENGTH = 14;
    int AP_PWD_LENGTH = 20;
    int WIFI_PWD_LENGTH = 16;
}
