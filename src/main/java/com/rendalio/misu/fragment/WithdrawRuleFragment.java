/*
 * Displays the withdrawal rule HTML passed in the "rule" argument inside a WebView;
 * getArgumentsData must fill rule before initView loads it.
 */
package com.rendalio.misu.fragment;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.rendalio.misu.R;

public class WithdrawRuleFragment extends BaseFragment{
    public String rule;
    public WebView webView;
    @Override
    public void initView(View view) {
        webView = view.findViewById(R.id.tvWithdrawRule);
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        // The rule string is loaded as HTML content, not as a URL, with UTF-8 declared in the MIME
        // type.
        webView.loadData(rule, "text/html; charset=UTF-8", null);
    }

    @Override
    public void getArgumentsData() {
        rule = getArguments().getString("rule");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdraw_rule;
    }
}
