/*
 * Holds seven string values (sign, amount, order and merchant ids, trade time and version) with
 * plain getters and setters, and has no map or signing helpers of its own.
 */
package com.ralbevex.utils;

/**
 * 功能：请求报文封装用
 */
public class RequestParams4PayJson {
    /**
     * Field names are capitalized, and reflection-based JSON mappers such as Gson use field names
     * as keys by default, so the keys would read Sign, Amount and so on.
     */
    private String Sign;
    private String Amount;
    private String MerchOrderId;
    private String MerchantId;
    private String OrderId;
    private String TradeTime;
    private String Version;
    /**
     * Takes all seven values in one call, in the order the fields are declared; no no-argument
     * constructor is declared, and null arguments are stored as given.
     */
    public RequestParams4PayJson(String sign, String amount, String merchOrderId,
                                 String merchantId, String orderId, String tradeTime,
                                 String version) {
        Sign=sign;
        Amount=amount;
        MerchOrderId=merchOrderId;
        MerchantId=merchantId;
        OrderId=orderId;
        TradeTime=tradeTime;
        Version=version;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String sign) {
        Sign = sign;
    }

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
}
