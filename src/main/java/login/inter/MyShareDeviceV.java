/*
 * Callbacks for shared-device screens; MyShareDeviceFrg acts only on showList and leaves the other
 * three methods empty.
 */
package login.inter;

import java.util.List;

import login.model.ExpandableGroupEntity;
import login.model.MyShareDevice;

import other.mvp.MvpView;

public interface MyShareDeviceV extends MvpView {

    void showShareDevice(String result);

    void showShareListDetail(List<ExpandableGroupEntity> list);

    void showList(List<MyShareDevice> list);

    void showResult(String result);
}
