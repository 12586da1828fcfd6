/*
 * Holds response values as ten String fields with getters and setters. It declares no
 * constructors, so the implicit no-argument one is used. Unlike BaseResponseParams, it names its
 * signature field RetSign and offers no map export.
 */
package com.ralbevex.utils;

/**
 * 功能：返回封装用类
 */
public class ResponseParams4RefundBean{
    /*
    *交易功能码
    */
    private String TradeCode;
    /**
     * 版本号
     */
    private String Version;
    /*
    *交易时间。格式：yyyy-MM-dd HH:mm:ss
    */
    private String TradeTime;
    /*
    *订单号
    */
    private String OrderId;
    /*
    *商户提交的商户订单号
    */
    private String MerchOrderId;
    /*
    *业务平台编号
    */
    private String MerchantId;
    /*
    *金额
    */
    private String Amount;
    /*
    *错误码
    */
    private String RetCode;
    /*
    *错误信息。
    */
    private String RetMsg;
    /*
    *签名
    */
    private String RetSign;

    /**
     * RetSign is the signature field here, where BaseResponseParams uses sign, so a mapper keyed
     * on field names fills the two from different keys.
     */
    public String getRetSign() {
        return RetSign;
    }

    public void setRetSign(String retSign) {
        RetSign = retSign;
    }

    /**
     * Amount is kept as text; this class does no parsing, scale or range check.
     */
    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getMerchOrderId() {
        return MerchOrderId;
    }

    public void setMerchOrderId(String merchOrderId) {
        MerchOrderId = merchOrderId;
    }

    public String getMerchantId() {
        return MerchantId;
    }

    public void setMerchantId(String merchantId) {
        MerchantId = merchantId;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getRetMsg() {
        return RetMsg;
    }

    public void setRetMsg(String retMsg) {
        RetMsg = retMsg;
    }

    /**
     * RetCode is stored unchanged; nothing here decides which codes mean success.
     */
    public String getRetCode() {
        return RetCode;
    }

    public void setRetCode(String retCode) {
        RetCode = retCode;
    }

    public String getTradeTime() {
        return TradeTime;
    }

    public void setTradeTime(String tradeTime) {
        TradeTime = tradeTime;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getTradeCode() {
        return TradeCode;
    }

    public void setTradeCode(String tradeCode) {
        TradeCode = tradeCode;
    }
}
