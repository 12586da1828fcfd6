/*
 * Request body built by RequestParamesUtil.upBack, which passes the merchant id, order id and
 * amount through encryptManager.getEncryptDES, stores the trade time as given and sets Version to
 * a fixed string before signing. Its fields are the same as RequestParams4RefundBean's, minus
 * MerchRefundId.
 */
package com.ralbevex.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：请求报文封装用
 */
public class RequestParams4UpBean {

    /*
     * 交易功能码
     */
    private String TradeCode;
    /*
     * 版本号
     */
    private String Version;
    /*
     *业务平台生成的 Key。
     */
    private String mobKey;
    /*
     *业务平台编号
     */
    private String MerchantId;
    /*
     *交易时间。格式：yyyy-MM-dd HH:mm:ss
     */
    private String TradeTime;
    /*
     *商户订单号
     */
    private String MerchOrderId;
    /*
     *金额
     */
    private String Amount;
    /*
     *签名
     */
    private String sign;
    /**
     * The default signing names are TradeCode and mobKey, the two keys getMap writes; Amount and
     * the ids are left out of both.
     */
    private transient String[] paramNames = new String[]{"TradeCode", "mobKey"};
    /**
     * Holds the last map built by getMap; it is transient, so it is not serialized.
     */
    private transient Map<String, String> map = null;

    public RequestParams4UpBean(){}

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        this.Amount = amount;
    }

    public String[] getParamNames() {
        return paramNames;
    }

    public String getTradeCode() {
        return TradeCode;
    }

    public void setTradeCode(String tradeCode) {
        TradeCode = tradeCode;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getMobKey() {
        return mobKey;
    }

    public void setMobKey(String mobKey) {
        this.mobKey = mobKey;
    }

    public String getMerchantId() {
        return MerchantId;
    }

    public void setMerchantId(String merchantId) {
        MerchantId = merchantId;
    }

    public String getMerchOrderId() {
        return MerchOrderId;
    }

    public void setMerchOrderId(String merchOrderId) {
        MerchOrderId = merchOrderId;
    }

    public String getTradeTime() {
        return TradeTime;
    }

    public void setTradeTime(String tradeTime) {
        TradeTime = tradeTime;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Changing the names leaves getMap's keys as they are.
     */
    public void setParamNames(String[] paramNames) {
        this.paramNames = paramNames;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
    /**
     * Builds a fresh HashMap from the current getters. upBack calls it after every setter, so
     * signing sees final values, and any map given to setMap is replaced here.
     */
    public Map<String, String> getMap() {
        this.map = new HashMap<String, String>();
        this.map.put("TradeCode", getTradeCode());
        this.map.put("mobKey", getMobKey());

        return map;
    }
}
