/*
 * Wraps one device status message: a correlation id and time, the device's MAC and serial, the
 * MainStatus, and two result beans. One bean holds a code and message, the other a success flag
 * and string data. MainHomeV.showMainStatus receives it together with a list position.
 */
package login.model;

public class MainHome {

    private String correlationId;
    private String time;
    private String mac;
    private String sn;
    private MainStatus mainStatus;
    private IotServerResultBean iotServerResult;
    private ClientResultBean clientResult;

    public String getCorrelationId() {
        return correlationId;
    }

    public String getTime() {
        return time;
    }

    public String getMac() {
        return mac;
    }

    public String getSn() {
        return sn;
    }

    public MainStatus getMainStatus() {
        return mainStatus;
    }

    public IotServerResultBean getIotServerResult() {
        return iotServerResult;
    }

    public ClientResultBean getClientResult() {
        return clientResult;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setMainStatus(MainStatus mainStatus) {
        this.mainStatus = mainStatus;
    }

    public void setIotServerResult(IotServerResultBean iotServerResult) {
        this.iotServerResult = iotServerResult;
    }

    public void setClientResult(ClientResultBean clientResult) {
        this.clientResult = clientResult;
    }

    /**
     * code and msg are strings, so a result is judged by comparing text.
     */
    public static class IotServerResultBean {

        private String code;
        private String msg;

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    /**
     * success is a primitive boolean and reads false when never set; data is one string, not a
     * parsed object.
     */
    public static class ClientResultBean {

        private boolean success;
        private String data;

        public boolean isSuccess() {
            return success;
        }

        public String getData() {
            return data;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
