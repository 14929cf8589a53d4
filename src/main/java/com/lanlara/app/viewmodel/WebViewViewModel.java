/*
 * Holds a URL in an observable field for data binding, and a binding adapter loads that URL into a
 * WebView. The adapter also attaches a shared client that shows progress when a page starts and
 * hides it when the page finishes. It reports through the listener that the constructor stores, so
 * a view model must be built before any page loads.
 */
package com.lanlara.app.viewmodel;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewViewModel extends BaseViewModel{
    private ObservableField<String> urlObservable = new ObservableField<>("");

    public interface WebViewDataListener extends BaseViewModel.DataListener {

    }
    /**
     * Static, so every instance shares it, and each constructor call replaces it.
     */
    private static WebViewDataListener dataListener;
    
    public WebViewViewModel(Context context, String url, WebViewDataListener listener) {
        super(context);
        WebViewViewModel.dataListener = listener;
        urlObservable.set(url);
    }

    /**
     * This one client is shared by every WebView bound through loadData.
     */
    private static WebViewClient webViewClient = new WebViewClient(){

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dataListener.hideProgress();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            dataListener.showProgress();
        }
    };

    @BindingAdapter("android:loadData")
    public static void loadData(WebView webView, String url){
        webView.loadUrl(url);
        webView.setWebViewClient(webViewClient);
    }


    public ObservableField<String> getUrlObservable() {
        return urlObservable;
    }
}
