package other.mvp;

/**
 * What every screen driven by a presenter shows: server messages and request failures.
 */
public interface MvpView {
    void onShowToast(String[] msgs, int type);

    void showFailure(int code, Exception e, int type);
}
