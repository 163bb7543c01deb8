/*
 * Plain holder of three independent boolean flags, each false by default, with a getter and a
 * setter for each and no other behaviour; whoever receives it reads the flags it needs.
 */
package login.socket;

/**
 * 是否刷新列表
 */
public class MainRefreshEvent {
    public boolean isRefresh;

    /**
     * 是否开始扫描,并进行首页扫描标志
     */
    public boolean isScan;

    /**
     * 是否显示更改扫描IP
     */
    public boolean isShowChangeScanIp;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public boolean isScan() {
        return isScan;
    }

    public void setIsScan(boolean scan) {
        isScan = scan;
    }

    public boolean isShowChangeScanIp() {
        return isShowChangeScanIp;
    }

    public void setShowChangeScanIp(boolean showChangeScanIp) {
        isShowChangeScanIp = showChangeScanIp;
    }
}
