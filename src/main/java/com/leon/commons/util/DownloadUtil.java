/*
 * Fetches the body of a URL as text. getStringFromURL opens an HttpURLConnection with a 15-second
 * connect timeout and a 20-second read timeout, following redirects. convertStreamToString then
 * reads the response as UTF-8 lines. A null or empty URL, or any exception while connecting or
 * reading, yields null instead of throwing. Every line gets a trailing newline, so a body without
 * a final newline gains one.
 */
package com.leon.commons.util;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * @Description 下载数据
 */
public class DownloadUtil {
    private static final int HTTP_READ_TIMEOUT = 20 * 1000; // milliseconds   服务器返回超时信息
    private static final int HTTP_CONNECT_TIMEOUT = 15 * 1000; // milliseconds 连接失败超时 
	
    public  static String getStringFromURL(String urlPath){
        String resultStr = null;
    	if(urlPath != null && !urlPath.equals("")){
        
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(urlPath);

            // Open the connection
            urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.setConnectTimeout(HTTP_CONNECT_TIMEOUT );
            urlConnection.setReadTimeout(HTTP_READ_TIMEOUT);
            urlConnection.setInstanceFollowRedirects(true);
            
            InputStream inputStream = urlConnection.getInputStream();

            // The stream is read completely here, inside the try, so the disconnect in the finally
            // block runs only after the body has been consumed.
            return convertStreamToString(inputStream);
        } catch (Exception e) {
             		Log.e("52", ""+e);
        	e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    	}
    	// Reached only when the URL was null or empty or an exception was caught, and resultStr is
    	// never assigned, so this returns null.
    	return resultStr;
    }


    /**
     * Returns null for a null stream or a read failure; whenever the stream is non-null, the
     * finally block closes it, on every path.
     */
    private static String convertStreamToString(InputStream is) {
        String result = null;
        if(is != null){
        /*
         * To convert the InputStream to String we use the
         * BufferedReader.readLine() method. We iterate until the
         * BufferedReader return null which means there's no more
         * data to read. Each line will appended to a StringBuffer
         * and returned as String.
         */
              	
            BufferedReader reader = null;
      	  try {
			reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
		} catch (UnsupportedEncodingException uee) {
      	  		Log.e("uee", uee+"00");
			uee.printStackTrace();
		}

      	  
            StringBuffer sb = new StringBuffer();
 
            String line ;
            try {
             	
                while ((line = reader.readLine()) != null) {
                    // readLine strips line terminators, so "\n" is added back; lines ending in
                    // "\r\n" come out ending in "\n".
                    sb.append(line +"\n");
                }

            } catch (NullPointerException npe) {
            	npe.printStackTrace();
            	return result;
            }catch (IOException ioe) {
            	ioe.printStackTrace();
            	return result;
            } finally {
                try {
                    is.close();
                } catch (IOException ioe) {
                	ioe.printStackTrace();
                }
            }
            result = sb.toString();
        }

        return result;
    }
}
