/*
 * Hosts a web page in a fragment and exposes this object to the page's script as myobj, so the
 * page can dial numbers, call SecondActivity.move and open a share sheet. onCreateView creates the
 * image loader and the Tencent SDK instance, then bindEvent configures the WebView and loads
 * either the static url_new or, when that is empty, the host activity's "url" extra. Script calls
 * arrive on a WebView background thread, so the bridge methods that touch views post their work
 * with runOnUiThread. startFunction decodes the share data and opens dialog, whose buttons hand it
 * to QQ, SMS or WeChat; QQ results come back through the IUiListener callbacks as toasts.
 */
package com.misara.kadashi.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.commons.imgutil.ImageCache;
import com.leon.commons.imgutil.ImgAsync_List;
import com.leon.commons.imgutil.log;
import com.leon.commons.widget.ProgressWebView;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.misara.kadashi.R;
import com.misara.kadashi.util.DialogUtil;
import com.misara.kadashi.util.ShareUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONObject;

public class MyWeiView_Frement extends Fragment implements View.OnClickListener, IUiListener {
	private Context mContext;
	private View layout;
	private ProgressWebView webView;
	private Tencent mTencent;
	private ImgAsync_List mImgAsync_List;
	private Dialog dialog;
	Intent intent;
	/**
	 * Static, so a caller can set it before the fragment exists; bindEvent concatenates it with
	 * "", so an unset value appears as the text "null".
	 */
	public static String title_new;
	/**
	 * When non-null and non-empty, bindEvent loads this instead of the activity's "url" extra;
	 * nothing here clears it, so later instances load it too.
	 */
	public static String url_new;
	private TextView text_title;
	/**
	 * Set in bindEvent before the first load and replaced on each same-host navigation;
	 * onPageFinished dismisses whichever instance is current.
	 */
	private DialogUtil dialogUtil;

	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		layout = inflater.inflate(R.layout.mywebvie_frmen, null);
		this.mImgAsync_List = new ImgAsync_List();
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity().getApplicationContext());
		// Must be assigned before bindEvent, which passes mContext to DialogUtil.
		this.mContext = getActivity();
		bindEvent();
		return layout;
	}
	@Override
	public void onPause() {
		super.onPause();
		log.e("111111111111111111");
		// Drops the back/forward list on each pause; the current page stays loaded.
		webView.clearHistory();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}
	@JavascriptInterface
	public boolean shouldReturn(){
		log.e("111111111");
		return true;
	}
	@JavascriptInterface
   	 public Boolean  tomast() {
   			 getActivity().runOnUiThread(new Runnable(){
				@Override
				public void run() {
					webView.requestFocus();
				}
				});
			return true;
   	 }
    /**
     * 店长电话
     */
	@JavascriptInterface
	public void shopcall(final String phoneNum){
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				 webView.requestFocus();
				 log.e("&&&&&&&&&&&88");
				 String phone=phoneNum;
					/**
					 * 打开拨打界面
					 */
					 Intent intent = new Intent();
					 intent.setAction(Intent.ACTION_DIAL);
					 intent.setData(Uri.parse("tel:" + phone));
					 startActivity(intent);
			}
	  });
	 }
	/**
	 * 用户电话
	 */
	@JavascriptInterface
	public void callnum(final String phoneNum){
		 log.e("+++++++++++++"+phoneNum);
		 getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				 webView.requestFocus();
				 String phone=phoneNum;
				 log.e("@@@@@@@@@@@"+phone);
				/**
				 * 打开拨打界面
				 */
				 Intent intent = new Intent();
				 intent.setAction(Intent.ACTION_DIAL);
				 intent.setData(Uri.parse("tel:" + phone));
				 startActivity(intent);
			}
	  });
	 }
	@JavascriptInterface
	public void move(){
		getActivity().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				webView.requestFocus();
				SecondActivity.move();
			}
		});
	}
	@SuppressLint("SetJavaScriptEnabled")
	private void bindEvent(){
		layout.findViewById(R.id.head_img_left).setVisibility(View.GONE);
         text_title=(TextView) layout.findViewById(R.id.head_text_title);
         text_title.setText(""+title_new);

         webView=(ProgressWebView) layout.findViewById(R.id.mywebview);
         WebSettings webSettings = webView.getSettings();
         // Needed for page scripts to run and to reach the myobj bridge.
         webSettings.setJavaScriptEnabled(true);
         webSettings.setSavePassword(true);
         webSettings.setSupportZoom(true);
         //设置出现缩放工具  
         webSettings.setBuiltInZoomControls(true);
         webSettings.setDomStorageEnabled(true);
         webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用网络缓存
         //添加对象供h5调用
         webView.addJavascriptInterface(this, "myobj");
         //触摸时让WebView获取焦点
         webView.setOnTouchListener(new View.OnTouchListener() {
             // Returning false lets the WebView still handle the touch for scrolling, zoom and
             // link clicks.
             @Override  
             public boolean onTouch(View v, MotionEvent event) { 
           	  webView.requestFocus();
                 return false;  
             }  
         });  
         // Created before loadUrl so the first onPageFinished has an instance to dismiss.
         dialogUtil=new DialogUtil(mContext, "1", "2", "3");
	      webView.setWebViewClient(new LeonWebViewClient());  // 自带自定义的客户端  
	      // A null or empty url_new falls through to the intent; if the activity has no extras or
	      // no "url" key, nothing is loaded.
	      if(url_new==null||url_new.length()==0){
				intent=getActivity().getIntent();
				if(!intent.equals(null)){
					Bundle b = intent.getExtras();
					if(b!=null){
						if(b.containsKey("url")){
							String url = b.getString("url");
							log.e("@@@@@@url"+url);
							webView.setVisibility(View.VISIBLE);
				       	    webView.clearView();
				       	    webView.loadUrl(url);
						}
					}
				}

	      }else{
	          String url = url_new;
	          log.e("@@@@@@url"+url);
       	     webView.setVisibility(View.VISIBLE);
       	     webView.clearView();
       	     webView.loadUrl(url);
	      }
	}
	private class LeonWebViewClient extends WebViewClient {  
		  @Override  
		  public boolean shouldOverrideUrlLoading(WebView view, String url) {  
		      if(url!=null)  
		      {  
		          Log.e("v",url);  
		          String current = view.getUrl();
		          String host = Uri.parse(url).getHost();
		          if(current!=null && host!=null && host.equals(Uri.parse(current).getHost())){
		              view.loadUrl(url);
		              // Replaces the helper so onPageFinished for this navigation dismisses the
		              // new instance.
		              dialogUtil=new DialogUtil(mContext, "1", "2", "3");
		          }else{
		              try {
		                  // If no app handles the scheme, the exception is logged and the link is
		                  // dropped.
		                  startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		              } catch (ActivityNotFoundException e) {
		                  e.printStackTrace();
		              }
		          }
		      }    
		      // True in every case, including a null URL, so the WebView never follows a link by
		      // itself.
		      return true;  
		  }

		@Override  
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			dialogUtil.dismiss();
		}

		@Override  
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override  
		public void onReceivedSslError(WebView view, SslErrorHandler handler,SslError error) {
			// 证书无效时取消加载
			super.onReceivedSslError(view, handler, error);
		}

		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
		}  
	} 
    @JavascriptInterface
    public  void startFunction(final String url, final String title, final String content, final String pic) {
   			 getActivity().runOnUiThread(new Runnable(){

				// These fields hide the fragment's static url_new and title_new, so decoding here
				// never changes what bindEvent loads or the header shows.
				private String url_new;
				private String content_new;
				private String pic_new;
				private String title_new;
				private Bitmap cachedImage;

				@Override
				public void run() {
					webView.requestFocus();
					try {
						// Turns %XX escapes into UTF-8 text and '+' into a space, e.g. "a%20b+c"
						// becomes "a b c".
						url_new = URLDecoder.decode(url, "UTF-8");
						pic_new = URLDecoder.decode(pic, "UTF-8");
						title_new = URLDecoder.decode(title, "UTF-8");
						content_new = URLDecoder.decode(content, "UTF-8");
						log.e("11111"+url_new);
				   	    log.e("11111"+pic_new);
				   	    log.e("11111"+title_new);
				   	    log.e("11111"+content_new);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
						
					cachedImage = mImgAsync_List.loadDrawable(getActivity(),pic_new, new ImgAsync_List.ImageCallback_LW() {
						public void imageLoaded(Bitmap imageDrawable,String imageUrl) {
						}
					},null);
					   log.e("####");
					   // Derived, not checked: the "L_IMG_jindy" disk cache directory, a slash,
					   // then hashKeyForDisk of the picture URL; it is built whether or not the
					   // image is cached yet.
					   String cachePath = ImageCache.getDiskCacheDir(getActivity(),"L_IMG_jindy") + "/"+ ImageCache.hashKeyForDisk(pic_new);
					   Log.e("wwwwww", ""+cachePath);
						dialog(url_new, title_new, content_new, cachePath, pic_new);
				}
   	 		});
    }
    @SuppressLint("InflateParams")
	private void dialog(final String url, final String title, final String content, final String pic_path,final String pic_new) {
    	final String wei_url=url;
    	final String wei_title=title;
    	final String wei_content=content;
    	final String wei_pic_path=pic_path;
    	final String pic_url=pic_new;
		// Kept in the field so the click listeners below can dismiss it.
		dialog = new Dialog(getActivity(), R.style.MyDialgoStyle);
		Window window = dialog.getWindow();
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.addpopwindow_web, null);
		// 绑定各种事件
		view.findViewById(R.id.qq_share_iv_new).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// QQ gets the remote picture URL, while the WeChat buttons get the local cache
				// path.
				qqShare(url, title, content, pic_path,pic_url);
			}
		});
		view.findViewById(R.id.addregistersms_new).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// The SMS body is the fixed greeting followed by the share URL; the result returns
				// with request code 1002.
				startActivityForResult(ShareUtil.getInstance().smsShare(title,"欢迎光临我的店铺:"+wei_url), 1002);
			}
		});
		view.findViewById(R.id.addregisterweixin_new).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Differs from the next button only in the first argument passed to wechatShare, 0
				// here and 1 there.
				ShareUtil.getInstance().wechatShare(0, wei_url, wei_title, wei_content, wei_pic_path, getActivity());
				dialog.dismiss();
			}
		});
		view.findViewById(R.id.addregisterfriend_new).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShareUtil.getInstance().wechatShare(1, wei_url, wei_title, wei_content, wei_pic_path, getActivity());
				dialog.dismiss();
			}
		});
		window.setContentView(view);
		// Full width, wrapped height and bottom gravity place the dialog as a sheet along the
		// bottom edge.
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.BOTTOM);
		dialog.show();
	}
    /**
     * 分享到QQ
     */
    private void qqShare(String url,String title,String content, String pic_path, String pic_url) {
        // Passes this fragment as the listener, so the SDK reports the outcome through onCancel,
        // onComplete or onError.
        mTencent.shareToQQ(getActivity(), ShareUtil.getInstance().qqShare(url,pic_url,title, content, getResources().getString(R.string.app_name)), this);
    }
    /**
     * qq分享回调接口
     */
	@Override
	public void onCancel() {
		log.i("分享取消");
		Toast.makeText(getActivity(), "分享取消", Toast.LENGTH_SHORT).show();
	}
	@Override
	public void onComplete(JSONObject values) {
		log.i("分享成功");
		Toast.makeText(getActivity(), "分享成功", Toast.LENGTH_SHORT).show();
	}
	@Override
	public void onError(UiError e) {
		// Logs the SDK's code, message and detail, while the user sees only a generic failure
		// toast.
		log.i("onError:" + "code:" + e.errorCode + ", msg:" + e.errorMessage + ", detail:" + e.errorDetail);
		Toast.makeText(getActivity(), "分享失败", Toast.LENGTH_SHORT).show();
	}
}
