/*
 * View callbacks that deliver grouped device lists and the string results of general and share
 * actions.
 */
package login.inter;

import java.util.List;

import login.model.ExpandableGroupEntity;

import other.mvp.MvpView;

public interface MyDevicesV extends MvpView {
    void showDevicesList(List<ExpandableGroupEntity> list);

    void showResult(String result);

    void showShare(String result);
}
