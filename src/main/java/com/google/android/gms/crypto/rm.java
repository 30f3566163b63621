/*
 * Declares an interface that joins two supertypes with methods whose signatures match Android's
 * WebView and View. These cover loading content, setting clients, measuring, pausing and resuming,
 * and destruction. Beside them sit members that take or return AdSizeParcel, VersionInfoParcel and
 * overlay objects.
 */
package com.google.android.gms.crypto;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.overlay.KT2t0Qia1AllFEj6Au0Z2mCfbb4iIPNwzOS2BuOIKxXOzF95CmhNQFnw9e5H;
import com.google.android.gms.ads.internal.sIEW4Ji1ivTehbxWPG5Xsl4t6sI2m0KYtU9XNCvj6qjBXT5CogblTkTxnVJK;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.Map;

import org.json.JSONObject;

@mu
public interface rm extends goxv1gCXBpEGfRcrIeKPyv1Im6QyxhPTFPTspKyLaYb87wgEm4G22N6h2uFh, hm {
    void GIful83LlIcOOlmVyWx11apRJzNlimZw1ygUue4beZMa2PrU9z8xUQsGTCVt(KT2t0Qia1AllFEj6Au0Z2mCfbb4iIPNwzOS2BuOIKxXOzF95CmhNQFnw9e5H overlay);

    void MuJembr6B1ACKR3RQLEItU1DatXSOWALlOcobBYrEsU8eyq9M2tFhH36yWLu(KT2t0Qia1AllFEj6Au0Z2mCfbb4iIPNwzOS2BuOIKxXOzF95CmhNQFnw9e5H overlay);

    /**
     * Redeclared from a supertype with a (String, String) signature; the Override annotation makes
     * compilation fail if no supertype declares it.
     */
    @Override
    void RM2v92wwGnEsXRhAZYwsNJ4MXIUTFzPob4x6Mwk3qkAzCyLyMKU17wUVchST(String name, String data);

    void aH(String value);

    void aI(String value);

    void aj(boolean enabled);

    void ak(boolean enabled);

    void al(boolean enabled);

    void bW(int value);

    void clearCache(boolean includeDiskFiles);

    void destroy();

    Context getContext();

    ViewGroup.LayoutParams getLayoutParams();

    /**
     * The signature matches View.getLocationOnScreen, which fills a caller-supplied array of two
     * ints with x, then y.
     */
    void getLocationOnScreen(int[] location);

    int getMeasuredHeight();

    int getMeasuredWidth();

    ViewParent getParent();

    int getRequestedOrientation();

    View getView();

    WebView getWebView();

    /**
     * Four overloads share this name and differ only by parameter types: a Context, AdSizeParcel
     * and bd form, an AdSizeParcel-only form, and two name-plus-payload forms taking a Map or a
     * JSONObject.
     */
    void i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(Context context, AdSizeParcel adSize, bd params);

    void i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(AdSizeParcel adSize);

    void i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(String name, Map params);

    /**
     * Because the Map and JSONObject forms both accept null, a call with a null second argument
     * does not compile unless it is cast to one type.
     */
    @Override
    void i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(String name, JSONObject json);

    boolean isDestroyed();

    void loadData(String data, String mimeType, String encoding);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void loadUrl(String url);

    AdSizeParcel lx();

    void mB();

    boolean mS();

    /**
     * Takes MeasureSpec-encoded ints as View.measure does, where getMeasuredWidth and
     * getMeasuredHeight then read back the result.
     */
    void measure(int widthMeasureSpec, int heightMeasureSpec);

    void onPause();

    void onResume();

    void setBackgroundColor(int color);

    void setContext(Context context);

    void setOnClickListener(View.OnClickListener listener);

    void setOnTouchListener(View.OnTouchListener listener);

    void setRequestedOrientation(int orientation);

    void setWebChromeClient(WebChromeClient client);

    void setWebViewClient(WebViewClient client);

    void stopLoading();

    String vs();

    boolean wA();

    VCOZCl0bRcc737yHYAv6ckHixyVtstupAEYcW78fnlxRgjyKO5Ev5RIWQv5r wB();

    VersionInfoParcel wC();

    boolean wD();

    void wE();

    rl wF();

    az wG();

    bc wH();

    void wI();

    void wJ();

    View.OnClickListener wK();

    void ws();

    void wt();

    Activity wu();

    Context wv();

    sIEW4Ji1ivTehbxWPG5Xsl4t6sI2m0KYtU9XNCvj6qjBXT5CogblTkTxnVJK ww();

    /**
     * This and the next method return the same overlay type that the first two methods take as a
     * parameter.
     */
    KT2t0Qia1AllFEj6Au0Z2mCfbb4iIPNwzOS2BuOIKxXOzF95CmhNQFnw9e5H wx();

    KT2t0Qia1AllFEj6Au0Z2mCfbb4iIPNwzOS2BuOIKxXOzF95CmhNQFnw9e5H wy();

    rn wz();
}
