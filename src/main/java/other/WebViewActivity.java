package other;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.telrotro.smartheatinguser.R;
import com.telrotro.smartheatinguser.databinding.AcWebViewBinding;

import other.base.BraceBaseActivity;

import utils.AcUtils;
import utils.IntentMsg;
import utils.SystemBarManager;

/**
 * Shows the web page named by the url of the IntentMsg it is started with; the page's own title goes
 * into the title bar, whose back button closes the screen.
 */
public class WebViewActivity extends BraceBaseActivity<AcWebViewBinding> {

    public AcWebViewBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.ac_web_view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        binding = dataBinding;
        SystemBarManager.setTopState(this, binding.title.getStatusView());
        binding.title.setBackClickListener(v -> finish());

        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open in this view instead of leaving the app for a browser.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                binding.title.setTitleText(title);
            }
        });

        IntentMsg msg = AcUtils.getExtraIntentMsg(this);
        if (msg != null && !TextUtils.isEmpty(msg.url)) {
            binding.webView.loadUrl(msg.url);
        }
    }
}
