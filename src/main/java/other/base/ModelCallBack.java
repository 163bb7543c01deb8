package other.base;

/**
 * How a view model hands an event to its screen: type tells the event, the rest is its data.
 */
public interface ModelCallBack {

    void call(int type, String... param);

    void callObj(int type, Object obj);
}
