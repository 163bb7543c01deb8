/*
 * Carries an electricity statistics result: the overall consumption and charge totals, and a list
 * of per-date rows that each give a charge and a power value. Every value is a string, so sums or
 * charts need parsing first. EnergyStatisticV.showElectricityStatistics receives this model.
 */
package login.model;

import java.util.List;

public class ElectricityStatistics {

    private String electricChargeTotal;
    private String electricityTotal;
    /**
     * null until set; the getter returns the stored list itself, not a copy.
     */
    private List<ElectricityStatisticsRespListBean> electricityStatisticsRespList;

    public String getElectricChargeTotal() {
        return electricChargeTotal;
    }

    public List<ElectricityStatisticsRespListBean> getElectricityStatisticsRespList() {
        return electricityStatisticsRespList;
    }

    public String getElectricityTotal() {
        return electricityTotal;
    }

    public void setElectricChargeTotal(String electricChargeTotal) {
        this.electricChargeTotal = electricChargeTotal;
    }

    public void setElectricityStatisticsRespList(List<ElectricityStatisticsRespListBean> electricityStatisticsRespList) {
        this.electricityStatisticsRespList = electricityStatisticsRespList;
    }

    public void setElectricityTotal(String electricityTotal) {
        this.electricityTotal = electricityTotal;
    }

    /**
     * Static, so entries can be created without an outer instance; each one holds a date with its
     * charge and power.
     */
    public static class ElectricityStatisticsRespListBean {

        private String date;
        private String electricCharge;
        private String power;

        public String getDate() {
            return date;
        }

        public String getElectricCharge() {
            return electricCharge;
        }

        public String getPower() {
            return power;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setElectricCharge(String electricCharge) {
            this.electricCharge = electricCharge;
        }

        public void setPower(String power) {
            this.power = power;
        }
    }
}
