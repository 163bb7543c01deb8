package other.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * A view model that reports user actions back to its screen through a ModelCallBack.
 */
public class BaseViewModel extends AndroidViewModel {

    protected ModelCallBack callBack;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public void setModelCallBack(ModelCallBack callBack) {
        this.callBack = callBack;
    }
}
