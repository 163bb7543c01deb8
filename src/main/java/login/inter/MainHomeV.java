/*
 * Home screen callbacks: core child entries, and a main status with its list position.
 */
package login.inter;

import java.util.List;

import login.model.ChildEntity;
import login.model.MainHome;

import other.mvp.MvpView;

public interface MainHomeV extends MvpView {
    void showCoreInfo(List<ChildEntity> childEntities);

    void showMainStatus(MainHome mainHome, int currentPosition);
}
