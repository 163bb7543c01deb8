/*
 * Keeps named Point constants, a map of Points keyed by integer, and a running index that
 * nextPointIndex derives from the map's last key.
 */
package login.socket;

import java.util.HashMap;
import java.util.Map;

public class PointConstants {



    /**
     * Each constant is a separate mutable Point, so SEARCH_DEVICE and DEVICE_NAME share values
     * (20,10) but changing one leaves the other alone.
     */
    public static Point SEARCH_DEVICE = new Point(20,10);
    public static Point MAIN_STATUS = new Point(0,31);
    public static Point DEVICE_NAME = new Point(20,10);
    public static Point DEVICE_TIME = new Point(5,6);
    public static Point LIGHT_TIME = new Point(71,1);
    public static Point REPORTEDSTATE_INTERVAL = new Point(70,1);   //主动上报
    public static Point REBOOT_TIME = new Point(67,2);
    public static Point AREA_COUNT = new Point(74,1);   //分区个数
    public static Point SERVER_CONFIG = new Point(64,3);   //服务器地址
    public static Point NETWORK_CONFIG_READ = new Point(30,44);   //读取网络配置
    public static Point NETWORK_CONFIG_WRITE = new Point(30,34);  //写网络配置
    public static Point SCREEN_BRIGHTNESS = new Point(107,2);
    public static Point RUNNING_LIGHT = new Point(22,1);
    public static Point DEVICE_TYPE = new Point(78,1);
    public static Point BUZZER_SETTING = new Point(111,1);
    public static Point RESET_DEVICE = new Point(109,1);
    public static Point SERIAL_NUMBER = new Point(112,6);  //序列码
    public static Point DEBUG_MODEL = new Point(83,1);  //调试模式
    public static Point AP_SETTING = new Point(87,17);  //ap模式
    public static Point HIDDEN_MODE = new Point(142,1);  //隐藏模式
    public static Point EVENT_FEEDBACK = new Point(143,1);  //事件反馈
    public static Point MAC_SETTING = new Point(104,3);  //MAC 设置
    public static Point BRANCH_ALL = new Point(0,24);   //全部支路配置
    public static Point EDIT_BRANCH = new Point(7,12);  //修改单个支路配置

    public static Map<Integer, Point> points = new HashMap<>();

    /**
     * Static fields initialize in textual order, so points is empty here and nextPointIndex
     * returns index's default 0.
     */
    public static int index = nextPointIndex();

    public static void main(String[] args) {
        // Both print null unless entries were added first.
        System.out.println(points.get(0));
        System.out.println(points.get(1));
        Map<Integer, String> map = new HashMap<>();
        map.put(1, "a");
        System.out.println(map.get(1));
    }

    /**
     * Example: with index 0 and key 0 mapped to Point(20,10), size is 1 and the result is 0+10=10.
     */
    public static int nextPointIndex() {
        if (points.size()==0){
            return index;
        }
        // Only that entry's length is added, not its index; a missing key size-1 makes get return
        // null and throws NullPointerException.
        return index+points.get(points.size()-1).length;
    }

}
