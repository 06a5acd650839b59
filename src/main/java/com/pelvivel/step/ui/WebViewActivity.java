/*
 * Shows one URL from its intent in a WebView under the shared title bar. The back action first
 * steps back through the page history, and only then closes the screen. startWebViewActivity packs
 * the URL, title and extra into the intent that onCreate reads.
 */
package com.pelvivel.step.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.pelvivel.step.common.core.base.BaseActivity;
import com.pelvivel.step.common.core.base.annotation.BindStatusBar;
import com.pelvivel.step.databinding.ActivityWebViewBinding;

import app.ads.StatusBarHelper;

/**
 * A page of the web (policy, agreement, rules) under a title bar.
 */
@BindStatusBar
public class WebViewActivity extends BaseActivity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_EXTRA = "extra";

    private ActivityWebViewBinding binding;

    /**
     * title and url are put into the intent as given; a null url later leaves the page blank.
     */
    public static void startWebViewActivity(Context context, String url, String title, @Nullable String extra) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_EXTRA, extra);
        // Starting an activity from a non-activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK or startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarHelper.setStatusBar(this, true, false);
        binding.toolbar.tvTitle.setText(getIntent().getStringExtra(EXTRA_TITLE));
        binding.toolbar.ivBack.setOnClickListener(v -> onBackPressed());
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        binding.webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Each back press undoes one page of history; with none left the activity closes.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy.
        binding.webView.destroy();
        super.onDestroy();
    }
}
