package other.mvp;

/**
 * A presenter that is released together with its screen.
 */
public interface MvpPresenter {
    void detach();
}
