/*
 * Callbacks a presenter uses to deliver house groups, bind and move results, and a device-use
 * result together with its group and child.
 */
package login.inter;

import java.util.List;

import login.model.ChildEntity;
import login.model.ExpandableGroupEntity;
import login.model.HouseInfo;

import other.mvp.MvpView;

public interface BindDeviceV extends MvpView {
    void showAllGroup(List<HouseInfo> houseInfos);

    void showBind(String result);

    void showDeviceUse(String result, ExpandableGroupEntity group, ChildEntity child);

    void showMove(String result);
}
