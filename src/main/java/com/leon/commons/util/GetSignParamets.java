/*
 * Builds request signing values for a device: a timestamp, a six-character random salt, and a
 * signature. The signature is the first 10 characters of an MD5 over uid, "-", timestamp, salt and
 * key. A null device or an empty timestamp returns null, and an MD5 failure still returns the
 * object with a null signature.
 */
package com.leon.commons.util;

import com.leon.commons.entity.SignDevice;
import com.leon.commons.entity.SignParamets;

import java.security.NoSuchAlgorithmException;

public class GetSignParamets {

	public static SignParamets SetSignParamets(SignDevice mDevice){
		
		SignParamets mSignParamets = null;
		String tms= null,sat=null,sig=null;
		if(mDevice!=null){
			tms=TimeUtil.generateTimestamp();
			if(tms!=null && !tms.equals("")){

				sat = RandomUtil.getRandomString(6);
				try {
					sig = MD5.MD5Encode(mDevice.getUid()+"-"+tms+sat+mDevice.getKey());
					sig=sig.substring(0, 10);
				} catch (NoSuchAlgorithmException e) {
					e.printStackTrace();
				}
				mSignParamets = new SignParamets();
				mSignParamets.setSat(sat);
				mSignParamets.setSig(sig);
				mSignParamets.setTms(tms);
			}
		}

		return mSignParamets;
		
	}


	
}
