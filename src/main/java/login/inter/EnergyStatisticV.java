/*
 * View callbacks for energy statistics: the user's houses, the electricity totals and the per-date
 * statistics, each passed as its model.
 */
package login.inter;

import java.util.List;

import login.model.ElectricityStatistics;
import login.model.ElectricityTotal;
import login.model.HouseInfo;

import other.mvp.MvpView;

public interface EnergyStatisticV extends MvpView {
    void showHouseInfo(List<HouseInfo> houseInfos);

    void showElectricityTotal(ElectricityTotal electricityTotal);

    void showElectricityStatistics(ElectricityStatistics statistics);
}
