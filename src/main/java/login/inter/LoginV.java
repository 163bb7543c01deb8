/*
 * View callbacks that deliver the user model and the results of the update and SMS requests.
 */
package login.inter;

import com.telrotro.smartheatinguser.model.UserModel;

import other.mvp.MvpView;

public interface LoginV extends MvpView {


    void showUserModel(UserModel userModel);

    void showUpdate(String result);

    void showSMS(String result);

}
