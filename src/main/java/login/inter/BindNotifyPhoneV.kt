/*
 * View contract through which the phone-binding request reports its result string.
 */
package login.inter

import other.mvp.MvpView

interface BindNotifyPhoneV: MvpView {
    fun showBindPhone(result: String)
}
