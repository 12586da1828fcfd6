/*
 * Sends a GET request through a new Apache DefaultHttpClient and returns the response body as a
 * UTF-8 string, or null if sending or reading fails; the status code is only logged, so the body
 * is returned whatever the status.
 */
package com.leon.commons.util;

import android.content.Context;
import android.util.Log;

import com.leon.commons.imgutil.log;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpClientUtil {
    /** 发送Get请求 */
    public static String GetUrlData(Context context, List<BasicNameValuePair> params
    		, String tmp_url,Boolean isUser) {
    
    	String apiformatStr=null;
    	HttpResponse resonse;
    	String theString=null;
    	
        // Form-encodes the pairs, for example (a,1) and (b,"x y") become "a=1&b=x+y". The result
        // is joined to tmp_url with "&", so tmp_url needs to already contain a "?" query part.
        String paraString = URLEncodedUtils.format(params, HTTP.UTF_8); // 对请求数据进行url编码
    	Log.e("url",tmp_url+"&"+paraString);
       HttpGet mget=new HttpGet(tmp_url+"&"+paraString);
       HttpClient mClient = new DefaultHttpClient();
        try {
			resonse= mClient.execute(mget);
		    Log.i("resCode", "resCode = "+resonse.getStatusLine().getStatusCode());
		    theString = EntityUtils.toString(resonse.getEntity(), "utf-8");
			apiformatStr=theString;
		} catch (Exception e) {
			e.printStackTrace();
		}
		log.e("the return data is "+theString);
        return apiformatStr;
    }
    
   
   
    
  
       
}
