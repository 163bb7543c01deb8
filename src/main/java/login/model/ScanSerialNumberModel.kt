/*
 * Holds the serial-number text for the scan screen and turns button clicks into callback events
 * for the activity.
 */
package login.model

import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableField
import login.constant.CommandConstants
import other.base.BaseViewModel
import utils.ToastUtils

class ScanSerialNumberModel(application: Application) : BaseViewModel(application) {
    var code=ObservableField("")
    //1:点击扫描图标 ,2:点击保存
    fun click(type:Int){
        when (type) {
            1 -> {
                callBack?.callObj(0, null)
            }
            2 -> { //点击保存
                clickSave()
            }
        }
    }

    private fun clickSave() {
        val sn= "${code.get()}"
        // Only text of exactly SERIAL_NUMBER_LENGTH passes; typed input is not padded the way
        // scanned codes are.
        if(TextUtils.isEmpty(sn)||sn.length!=CommandConstants.SERIAL_NUMBER_LENGTH){
            ToastUtils.showString("条形码不合法")
            return
        }
        val list=ArrayList<String>()
        list.add(sn)
        callBack?.callObj(1, list)
    }
}
