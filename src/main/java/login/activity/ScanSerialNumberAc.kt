/*
 * Lets the user type or scan a one-dimensional barcode serial number and bind that device to a
 * group. The view model keeps the code text and reports clicks through its callback. Type 0 asks
 * for camera permission and starts a ZXing scan, whose result is zero-padded into the code field.
 * Type 1 hands the validated serial list to clickSave. Saving loads the groups once through the
 * presenter, keeps them in houseInfoList and shows the group dialog. The user then either binds to
 * a chosen group or names a new group first. showBind closes the activity with RESULT_OK.
 */
package login.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.google.zxing.integration.android.IntentIntegrator
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.request.ExplainScope
import com.telrotro.smartheatinguser.BR
import com.telrotro.smartheatinguser.R
import com.telrotro.smartheatinguser.databinding.AcScanSerialNumberBinding
import login.constant.CommandConstants
import login.dialog.EditEquipmentNameDialog
import login.dialog.SelectCreateGroupDialog
import login.inter.BindDeviceV
import login.model.ChildEntity
import login.model.ExpandableGroupEntity
import login.model.HouseInfo
import login.model.ScanSerialNumberModel
import login.presenter.BindDeviceP
import okhttp.HandleResult
import other.LoadingDialog
import other.base.MBaseActivity
import other.base.ModelCallBack
import utils.AppLog
import utils.SystemBarManager
import utils.ToastUtils

class ScanSerialNumberAc : MBaseActivity<AcScanSerialNumberBinding, ScanSerialNumberModel>(),
    BindDeviceV {

    /**
     * Holds at most one name dialog at a time; dismissEditNameDialog closes it and sets it to null
     * so the next call builds a fresh one.
     */
    private var editNameDialog: EditEquipmentNameDialog? = null//编辑名称
    private var presenter: BindDeviceP? = null
    private var groupDialog: SelectCreateGroupDialog? = null//新建分组
    //type 0 点击扫一扫 ，1 点击保存
    override fun initCreate(savedInstanceState: Bundle?) {
        SystemBarManager.setTopState(this, binding.title.statusView)
        presenter=BindDeviceP(this)
        viewModel.setModelCallBack(object :ModelCallBack{
            override fun callObj(type: Int, obj: Any?) {
                when (type) {
                    0 -> requestCameraPermission()
                    // The unchecked cast works only because ScanSerialNumberModel sends an
                    // ArrayList<String> with type 1.
                    1 -> clickSave(obj as MutableList<String>)
                }
            }

            override fun call(type: Int, vararg param: String) {
            }
        })
        binding.etSerialNumber.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Copies each edit into viewModel.code, because the model's save check reads only
                // that field.
                viewModel.code.set("$s")
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

    }
    /**
     * Appends "0" characters on the right until the text reaches SERIAL_NUMBER_LENGTH, and returns
     * longer text unchanged; for example, with a length of 8, "ABC123" becomes "ABC12300".
     */
    fun padCode(code:String):String{
        var code=code
        if(code.length<CommandConstants.SERIAL_NUMBER_LENGTH){//补零
            val count=CommandConstants.SERIAL_NUMBER_LENGTH-code.length
            for (i in 1 .. count ){
                code += "0"
            }
        }
        return code

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
          // parseActivityResult returns null when the request code is not the scanner's, so other
          // results go straight to super.
          val result= IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
         if(result!=null){
              // contents is null when the scan is cancelled, and TextUtils.isEmpty treats null as
              // empty, so cancelling shows the "not scanned" toast.
              val code= result.contents//获取到code
              AppLog.e("onActivityResult", "------------------->code："+code )
             if(TextUtils.isEmpty(code)){
                 ToastUtils.showString("未扫描到条形码")
             } else if(code.length>CommandConstants.SERIAL_NUMBER_LENGTH){
                ToastUtils.showString("条形码不合法")
             } else {
                val sn=padCode(code)
                viewModel.code.set(sn)
             }

         }

        super.onActivityResult(requestCode, resultCode, data)
    }
    /**
     * When PermissionX reports denied permissions that need a reason, it shows a rationale dialog
     * with confirm and cancel buttons so the user can grant them again.
     */
    private class RequestReasonExplainer : ExplainReasonCallback {
        override fun onExplainReason(scope: ExplainScope, deniedList: MutableList<String>) {
            val message = "需要您同意以下权限才能正常使用"
            scope.showRequestReasonDialog(deniedList, message, "确定", "取消")
        }
    }

    //请求相机权限
    fun requestCameraPermission(){
        // The scan starts only when the camera permission is fully granted; any denial shows a
        // toast.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.CAMERA
            ).onExplainRequestReason(RequestReasonExplainer())
            .request { allGranted, _, _ ->
                if (allGranted) {
                    startScan()
                } else {
                    ToastUtils.showRes(R.string.agree_authorize)
                }
            }
    }
    //开始扫描
    fun startScan() {
        val scanIntegrator =IntentIntegrator(this)
        // Limits decoding to linear barcode formats and uses camera id 0. It keeps rotation
        // unlocked, beeps on success and does not keep the barcode image.
        scanIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES)
        scanIntegrator.setPrompt("请扫描条形码")
        scanIntegrator.setCameraId(0)
        scanIntegrator.setOrientationLocked(false)
        scanIntegrator.setBeepEnabled(true)
        scanIntegrator.setBarcodeImageEnabled(false)
        // Opens the scanner activity; its result comes back through onActivityResult.
        scanIntegrator.initiateScan()


    }
    //点击保存，
    fun clickSave( snList: MutableList<String>) {
        // With cached groups the dialog opens at once. Otherwise a loading dialog shows while
        // getAllGroup runs, and showAllGroup carries on from there.
        if (houseInfoList.isNotEmpty()) {
            showGroupDialog(houseInfoList,snList)
        } else {
            LoadingDialog.show(null, false)
            presenter?.getAllGroup()
        }
    }
    fun dismissEditNameDialog() {
        if (editNameDialog != null) {
            editNameDialog!!.dismiss()
            editNameDialog = null
        }
    }

    //关闭分组弹窗
    fun dismissGroupDialog() {
        if (groupDialog != null) {
            groupDialog!!.dismiss()
            groupDialog = null
        }
    }
    override fun onShowToast(msg: Array<String?>?, tag: Int) {
        if (msg != null) {
            HandleResult.handle(this, msg[0])
        }
    }

    override fun getLayoutId()=R.layout.ac_scan_serial_number

    override fun initVariableId()=BR.viewModel

    /**
     * Adds the fetched groups to the cache. A null result leaves the cache empty, so the next save
     * fetches again. The serial list is rebuilt here from the current code and is not taken from
     * clickSave's argument.
     */
    override fun showAllGroup(result: MutableList<HouseInfo>?) {
        if (result != null) {
            houseInfoList.addAll(result)
        }
        val list=ArrayList<String>()
         list.add("${viewModel?.code?.get()}")
        showGroupDialog(houseInfoList,list)

    }
    //切换分组
    private val houseInfoList: MutableList<HouseInfo> = ArrayList()
    //type 1:新建分组，其他:选择已有分组并绑定
    fun showGroupDialog( lists: List<HouseInfo>,snList: MutableList<String>) {
        // Any earlier dialog, also one closed with back or an outside tap, is cleared first, so the
        // listener binds this call's snList.
        dismissGroupDialog()
        // Always true after dismissGroupDialog, so every call creates a new dialog.
        if (groupDialog == null) {
            groupDialog = SelectCreateGroupDialog(
                context,
                R.style.CustomProgressDialog,
                object : SelectCreateGroupDialog.OnNewItemListener {
                    override fun OnItemClick(type: Int, houseInfo: HouseInfo?, position: Int) {
                        dismissGroupDialog()
                        // Type 1 creates a new group: a type 6 name dialog then binds with that
                        // name and an empty group id. Any other type binds to the chosen group's
                        // id with an empty name.
                        if (type == 1) {
                            showEditNameDialog("", 6,snList)
                        } else {//选择
                            LoadingDialog.show("绑定中...", false)
                            presenter?.bind("", houseInfo?.groupId, snList)
                        }
                    }
                })
        }
        groupDialog!!.show()
        groupDialog!!.setData(lists)
    }

    /**
     * Ends the screen with RESULT_OK so that the activity which started it gets a success result.
     */
    override fun showBind(result: String?) {
        ToastUtils.showString("绑定成功")
        setResult(Activity.RESULT_OK)
        finish()
    }
    //显示编辑名称dialog ,type 6:添加设备
    fun showEditNameDialog(name: String?, type: Int,snList:MutableList<String>) {
        dismissEditNameDialog()
        editNameDialog = EditEquipmentNameDialog(this@ScanSerialNumberAc,
            R.style.CustomProgressDialog,name,type,
            object : EditEquipmentNameDialog.CancelOrConfirmListener {
                override fun Cancel() {
                    dismissEditNameDialog()
                }

                override fun Confirm(content: String) {
                    dismissEditNameDialog()
                    when (type) {
                        6 -> {
                            LoadingDialog.show("绑定中...", false)
                            presenter?.bind(content, "",snList)
                        }
                    }
                }
            })
        editNameDialog!!.show()
    }

    /**
     * Every failure shows the same network message, whatever the code, exception or tag.
     */
    override fun showFailure(code: Int, e: Exception?, tag: Int) {
       ToastUtils.showRes(R.string.net_not_good)
    }

    /**
     * These BindDeviceV callbacks are not used by this screen and do nothing.
     */
    override fun showMove(result: String?) {
    }

    override fun showDeviceUse(result: String?, entity: ExpandableGroupEntity?, childEntity: ChildEntity?) {
    }
}
