package com.branetra.bigtree.ui;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.BackHelper;
import com.loper7.layout.TitleBar;

/**
 * A titled web page. The "url" extra is either a link, which is loaded, or HTML content, which is
 * rendered; "isUrl" makes it load as a link whatever its form.
 */
public class WebActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.webView)
    WebView webView;

    String title;
    String url;
    boolean isUrl;

    /**
     * Shows HTML content (or a link, if the content is one).
     */
    public static void start(BackHelper backHelper, String title, String content) {
        start(backHelper, title, content, false);
    }

    public static void start(BackHelper backHelper, String title, String url, boolean isUrl) {
        Intent intent = new Intent(backHelper.getContext(), WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("isUrl", isUrl);
        backHelper.forward(intent);
    }

    /**
     * For callers outside an activity, such as the push receiver.
     */
    public static void start(Context context, String title, String content) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", content);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        isUrl = getIntent().getBooleanExtra("isUrl", false);
    }

    @Override
    protected void initView() {
        titleBar.setTitleText(title);
        // Links opened from the page stay in this WebView.
        webView.setWebViewClient(new WebViewClient());
        if (isUrl || (url != null && (url.startsWith("http://") || url.startsWith("https://")))) {
            webView.loadUrl(url);
        } else {
            webView.loadDataWithBaseURL("", url, "text/html", "utf-8", null);
        }
    }

    @Override
    protected void initListener() {

    }
}
