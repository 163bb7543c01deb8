package utils;

import java.io.Serializable;

/**
 * 页面跳转时携带的参数，由 AcUtils 放入 Intent，目标页面用 AcUtils.getExtraIntentMsg 取出。
 */

public class IntentMsg implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 类型或Id（如 "1"、"-1"、账号Id、页面标题）
     */
    public String Id;

    /**
     * 网页地址（WebViewActivity）
     */
    public String url;

    /**
     * 手机号
     */
    public String phone;

    public IntentMsg() {
    }

    public IntentMsg(String id) {
        this.Id = id;
    }
}
