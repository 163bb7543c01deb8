/*
 * Holds an index and length, each narrowed to short.
 */
package login.socket;

public class Point {


    public short index;

    public short length;

    public Point(int index, int length) {
        this.index = (short) index;
        this.length = (short) length;
    }


}
