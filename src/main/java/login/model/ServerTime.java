/*
 * Read-only set of six clock fields as shorts; with no setters or value constructor, each stays 0
 * unless filled by reflection, such as a JSON parser.
 */
package login.model;

/**
 * The controller's clock as reported in MainStatus.serverTime.
 */
public class ServerTime {

    private short year;
    private short month;
    private short day;
    private short hour;
    private short minute;
    private short second;

    public short getYear() {
        return year;
    }

    public short getMonth() {
        return month;
    }

    public short getDay() {
        return day;
    }

    public short getHour() {
        return hour;
    }

    public short getMinute() {
        return minute;
    }

    public short getSecond() {
        return second;
    }
}
