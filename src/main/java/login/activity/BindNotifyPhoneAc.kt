/*
 * Lets the user bind a phone number, or replace the one passed in the intent, after confirming an
 * SMS code. clickSendCode validates the number and asks loginPresenter for a code. The showSMS
 * callback then starts a one-second Timer, whose ticks are posted to handler to run the
 * send-button countdown. clickOk checks the new number against originalPhone and sends it with the
 * code through bindPresenter. showBindPhone then saves the number and closes the screen.
 */
package login.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.telrotro.smartheatinguser.R
import com.telrotro.smartheatinguser.databinding.AcBindNotifyBinding
import com.telrotro.smartheatinguser.model.UserModel

import java.util.Timer
import java.util.TimerTask

import login.inter.BindNotifyPhoneV
import login.inter.LoginV
import login.presenter.BindNotifyPhoneP
import login.presenter.LoginP

import okhttp.HandleResult

import other.LoadingDialog
import other.base.BraceBaseActivity

import utils.AcUtils
import utils.InputTools
import utils.IntentMsg
import utils.NumberUtils
import utils.SpUtils
import utils.SystemBarManager
import utils.ToastUtils

/**
 * 绑定/修改手机号
 */
class BindNotifyPhoneAc : BraceBaseActivity<AcBindNotifyBinding>(), LoginV, BindNotifyPhoneV {
    private lateinit var binding: AcBindNotifyBinding
    private var timer: Timer? = null
    private var loginPresenter: LoginP? = null
    private var bindPresenter: BindNotifyPhoneP? = null
    private var intentMsg: IntentMsg? = null
    private var originalPhone: String? = null//原手机号
    private var newPhone: String? = null//新手机号
    /**
     * Seconds left before another code can be requested; handler decrements it and resets it to 60
     * when the countdown ends.
     */
    private var countDown = 60
    /**
     * False while the phone field is empty, and clickOk then returns at once.
     */
    private var canClick = true
    // 4369: one countdown tick, 139810: countdown finished
    @SuppressLint("HandlerLeak")
    private var handler: Handler = Handler(Handler.Callback { msg ->
        when (msg.what) {
            // With countDown at 60, the first tick shows 60 followed by the suffix and leaves 59.
            // After the tick that shows 1 the count is 0, and the timer switches to the finish
            // message.
            4369 -> {
                binding.tvSend.isEnabled = false
                binding.tvSend.text = "$countDown${getString(R.string.s_count_down_on)}"
                countDown--
            }
            139810 -> {
                binding.tvSend.isEnabled = true
                binding.tvSend.text = getString(R.string.get_code)
                // Cancelling stops the timer thread once the countdown ends, and the reset to 60
                // readies the next request.
                timer?.cancel()
                countDown = 60
            }
        }
        // Returning false leaves the message unhandled by the callback, so Handler's own
        // handleMessage still runs.
        false
    })

    override fun getLayoutId(): Int {
        return R.layout.ac_bind_notify
    }

    override fun initCreate(savedInstanceState: Bundle?) {
        binding = dataBinding
        SystemBarManager.setTopState(this, binding.title.statusView)
        intentMsg = AcUtils.getExtraIntentMsg(this)
        binding.title.setTitleText(intentMsg?.Id)
        originalPhone = intentMsg?.phone
        loginPresenter = LoginP(this)
        bindPresenter = BindNotifyPhoneP(this)
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                binding.btnOk.setBackgroundResource(if (TextUtils.isEmpty(s)) R.drawable.press_selector_login else R.drawable.press_selector_login_press)
                canClick = !TextUtils.isEmpty(s)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.root.setOnClickListener {
            InputTools.keyBoard(binding.etPhone, null)
        }
    }

    override fun onDestroy() {
        // Stops further ticks once the screen is destroyed.
        timer?.cancel()
        loginPresenter?.detach()
        super.onDestroy()
    }

    /**
     * 发送验证码
     */
    fun clickSendCode(view: View) {
        val phone = binding.etPhone.text.toString().trim()
        if (phone.isEmpty() || !NumberUtils.isPhoneNumber(phone)) {
            ToastUtils.showRes(R.string.input_true_phone)
            return
        }
        LoadingDialog.show(null, false)
        // The countdown starts in showSMS, not here, so a failed request leaves the send button
        // enabled.
        loginPresenter?.getCode(phone, 3)
    }

    private fun startTimer() {
        timer = Timer()
        // Runs on the Timer's own thread, so it only posts messages and leaves view updates to
        // handler; the first run is immediate, then every 1000 ms.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                if (countDown > 0) {
                    handler.sendEmptyMessage(4369)
                } else {
                    handler.sendEmptyMessage(139810)
                }
            }
        }, 0, 1000)
    }

    /**
     * 绑定手机号
     */
    fun clickOk(view: View) {
        if (!canClick) return
        newPhone = binding.etPhone.text.toString().trim()
        if (TextUtils.isEmpty(newPhone) || !NumberUtils.isPhoneNumber(newPhone)) {
            ToastUtils.showRes(R.string.input_true_phone)
            return
        }
        // With no original number, equals gives false, so a first-time bind is never rejected
        // here.
        if (newPhone.equals(originalPhone)) {
            ToastUtils.showString("新手机号和原手机号相同")
            return
        }
        val code = binding.etCode.text.toString().trim()
        // An empty code returns silently, with no toast.
        if (code.isEmpty()) return
        LoadingDialog.show(null, false)
        bindPresenter?.bindPhone(code, newPhone!!)
    }

    override fun showFailure(code: Int, e: Exception?, tag: Int) {
        ToastUtils.showRes(R.string.net_not_good)
    }

    override fun showSMS(result: String?) {
        startTimer()
        ToastUtils.showRes(R.string.send_code_remind)
    }

    override fun showUpdate(result: String?) {}

    /**
     * 更新原手机号码
     */
    override fun showBindPhone(result: String) {
        // The message choice below still sees originalPhone as the old number, so an existing
        // number yields the change message.
        SpUtils.put(this, "shy_user_phone", newPhone)
        ToastUtils.showString(if (!TextUtils.isEmpty(originalPhone)) "修改成功" else "绑定成功")
        finish()
    }

    override fun showUserModel(result: UserModel?) {}

    override fun onShowToast(msg: Array<String?>?, tag: Int) {
        if (msg != null) HandleResult.handle(this, msg[0])
    }
}
