/*
 * Holds built, inner and total area figures and current month and current year values, all as
 * strings, delivered by EnergyStatisticV.showElectricityTotal.
 */
package login.model;

public class ElectricityTotal {

    /**
     * Each field stays null until its setter runs; no getter supplies a default.
     */
    private String builtArea;
    private String currentMonth;
    private String currentYear;
    private String innerArea;
    private String totalArea;

    public String getBuiltArea() {
        return builtArea;
    }

    public String getCurrentMonth() {
        return currentMonth;
    }

    public String getCurrentYear() {
        return currentYear;
    }

    public String getInnerArea() {
        return innerArea;
    }

    public String getTotalArea() {
        return totalArea;
    }

    public void setBuiltArea(String builtArea) {
        this.builtArea = builtArea;
    }

    public void setCurrentMonth(String currentMonth) {
        this.currentMonth = currentMonth;
    }

    public void setCurrentYear(String currentYear) {
        this.currentYear = currentYear;
    }

    public void setInnerArea(String innerArea) {
        this.innerArea = innerArea;
    }

    public void setTotalArea(String totalArea) {
        this.totalArea = totalArea;
    }
}
