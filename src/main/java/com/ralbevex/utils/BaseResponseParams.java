/*
 * Carries a response's trade code, return code, message and sign, and can export them as a map
 * keyed by field name. The two transient fields are skipped by Java serialization and by Gson's
 * default rules, so only the four values are written.
 */
package com.ralbevex.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：返回样例基类
 */
public class BaseResponseParams {
    private String TradeCode;
    private String RetCode;
    private String RetMsg;
    private String sign;
    /**
     * Its default names equal the keys getResMap writes; replacing it through setResParamNames
     * does not change those keys.
     */
    private transient String[] resParamNames = new String[]{"TradeCode", "RetCode", "RetMsg", "sign"};
    private transient Map<String, String> resMap = null;

    public BaseResponseParams(){}

    public BaseResponseParams(String TradeCode, String RetCode, String RetMsg,
                              String retSign, String sign){
        this.TradeCode=TradeCode;
        this.RetCode=RetCode;
        this.RetMsg=RetMsg;
        this.sign=sign;
    }

    public String getTradeCode() {
        return TradeCode;
    }

    public void setTradeCode(String tradeCode) {
        TradeCode = tradeCode;
    }

    public String getRetCode() {
        return RetCode;
    }

    public void setRetCode(String retCode) {
        RetCode = retCode;
    }

    public String getRetMsg() {
        return RetMsg;
    }

    public void setRetMsg(String retMsg) {
        RetMsg = retMsg;
    }

    public void setResParamNames(String[] resParamNames) {
        this.resParamNames = resParamNames;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String[] getResParamNames() {
        return resParamNames;
    }

    /**
     * Builds a fresh map from the getters on every call and replaces the last one, so values set
     * afterwards show up in the next call; null fields become null entries.
     */
    public Map<String, String> getResMap() {
        this.resMap = new HashMap<String, String>();
        this.resMap.put("TradeCode", getTradeCode());
        this.resMap.put("RetCode", getRetCode());
        this.resMap.put("RetMsg", getRetMsg());
        this.resMap.put("sign", getSign());
        return resMap;
    }
}
