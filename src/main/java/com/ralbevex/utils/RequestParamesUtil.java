package com.ralbevex.utils;

import com.google.gson.Gson;

/**
 * 功能：请求报文生成类
 */
public class RequestParamesUtil {
    /**
     * Only static builders live here, so no instances are created.
     */
    private  RequestParamesUtil(){}

    /**
     * @param tradeCode 功能号
     * @param mobKey 业务平台生成的Key
     * @param merchantId 业务平台编号
     * @param merchOrderId 订单号
     * @param amount  交易金额
     * @param mobileNo 手机号
     * @param name 贷款人
     * @param certNo 身份证号
     * @param bankAccount 银行卡号
     * */
    public static String Test(MyApplication app, EncryptManager encryptManager,
                              String tradeCode, String mobKey, String merchantId,
                              String merchOrderId, String amount, String mobileNo,
                              String name, String certNo, String bankAccount) {
        // Merchant, amount and customer details are encrypted before they are set. The trade code,
        // push key and order number are sent as given.
        RequestParams4TestBean request = new RequestParams4TestBean();

        //功能码
        request.setTradeCode(tradeCode);
        //APP推送ID
        request.setMobKey(mobKey);
        //商户号
        request.setMerchantId(encryptManager.getEncryptDES(merchantId));
        //交易金额
        request.setAmount(encryptManager.getEncryptDES(amount));
        //客户手机号
        request.setMobileNo(encryptManager.getEncryptDES(mobileNo));
        //客户姓名
        request.setName(encryptManager.getEncryptDES(name));
        //客户身份证号码
        request.setCertNo(encryptManager.getEncryptDES(certNo));
        //客户卡号
        request.setBankAccount(encryptManager.getEncryptDES(bankAccount));
        //交易时间
        request.setTradeTime("2016-06-17 15:26:02");
        //订单号
        request.setMerchOrderId(merchOrderId);
        //版本号
        request.setVersion("2.0.0");

        //测试
        request.setOrderDesc("44444");
        // The sign is computed after every other field is set, and it must be set before toJson so
        // that it appears in the JSON.
        request.setSign(encryptManager.getReqSign(request.getParamNames(), request.getMap()));

        // Gson skips transient fields and writes the others under their declared names.
        return new Gson().toJson(request);
    }

    /**
     * @param tradeCode 功能号
     * @param mobKey 业务平台生成的Key
     * @param merchantId 业务平台编号
     * @param merchOrderId 订单号
     * @param tradeTime  交易时间
     * */
    public static String TestQuery(MyApplication app, EncryptManager encryptManager,
                                   String tradeCode, String mobKey, String merchantId,
                                   String merchOrderId, String tradeTime) {
        // The merchant number and order number are encrypted here, while the trade time is sent as
        // given.
        RequestParams4QureyBean request = new RequestParams4QureyBean();

        //功能码
        request.setTradeCode(tradeCode);
        //APP推送ID
        request.setMobKey(mobKey);
        //商户号
        request.setMerchantId(encryptManager.getEncryptDES(merchantId));
        //交易时间
        request.setTradeTime(tradeTime);
        //订单号
        request.setMerchOrderId(encryptManager.getEncryptDES(merchOrderId));
        //版本号
        request.setVersion("2.0.0");
        // The bean's map holds only TradeCode and mobKey, so those are the values handed to
        // getReqSign.
        request.setSign(encryptManager.getReqSign(request.getParamNames(), request.getMap()));

        return new Gson().toJson(request);
    }
    /**
     * @param tradeCode 功能号
     * @param mobKey 业务平台生成的Key
     * @param merchantId 业务平台编号
     * @param merchOrderId 订单号
     * @param merchRefundId 退款单号
     * @param tradeTime  交易时间
     * @param amount  金额
     * */
    public static String refundMoney (MyApplication app, EncryptManager encryptManager,
                                      String tradeCode, String mobKey, String merchantId,
                                      String merchOrderId, String merchRefundId,
                                      String tradeTime, String amount) {
        // The refund number goes in plain, while the merchant number, order number and amount are
        // encrypted.
        RequestParams4RefundBean request = new RequestParams4RefundBean();

        //功能码
        request.setTradeCode(tradeCode);
        //APP推送ID
        request.setMobKey(mobKey);
        //商户号
        request.setMerchantId(encryptManager.getEncryptDES(merchantId));
        //交易时间
        request.setTradeTime(tradeTime);
        //退款单号
        request.setMerchRefundId(merchRefundId);
        //订单号
        request.setMerchOrderId(encryptManager.getEncryptDES(merchOrderId));
        //版本号
        request.setVersion("2.0.0");
        //退款金额
        request.setAmount(encryptManager.getEncryptDES(amount));
        // The map holds only TradeCode and mobKey, and the sign is set before serializing so it is
        // included.
        request.setSign(encryptManager.getReqSign(request.getParamNames(), request.getMap()));

        return new Gson().toJson(request);
    }
    /**
     * @param tradeCode 功能号
     * @param mobKey 业务平台生成的Key
     * @param merchantId 业务平台编号
     * @param merchOrderId 订单号
     * @param merchRefundId 退款单号
     * @param tradeTime  交易时间
     * */
    public static String refundQuery (MyApplication app, EncryptManager encryptManager,
                                      String tradeCode, String mobKey, String merchantId,
                                      String merchOrderId, String merchRefundId,String tradeTime) {
        // The merchant number and order number are encrypted, while the refund number and trade
        // time are sent as given.
        RequestParams4RefundQureyBean request = new RequestParams4RefundQureyBean();

        //功能码
        request.setTradeCode(tradeCode);
        //APP推送ID
        request.setMobKey(mobKey);
        //商户号
        request.setMerchantId(encryptManager.getEncryptDES(merchantId));
        //订单号
        request.setMerchOrderId(encryptManager.getEncryptDES(merchOrderId));
        //退款单号
        request.setMerchRefundId(merchRefundId);
        //版本号
        request.setVersion("2.0.0");
        request.setTradeTime(tradeTime);
        // The trade time is set before signing, though the map passed holds only TradeCode and
        // mobKey.
        request.setSign(encryptManager.getReqSign(request.getParamNames(), request.getMap()));

        return new Gson().toJson(request);
    }
    /**
     * @param tradeCode 功能号
     * @param mobKey 业务平台生成的Key
     * @param merchantId 业务平台编号
     * @param merchOrderId 订单号
     * @param tradeTime  交易时间
     * @param amount  交易金额
     * */
    public static String upBack (MyApplication app, EncryptManager encryptManager,
                                 String tradeCode, String mobKey, String merchantId,
                                 String merchOrderId,  String tradeTime, String amount) {
        // The merchant number, order number and amount are encrypted, while the trade time is sent
        // as given.
        RequestParams4UpBean request = new RequestParams4UpBean();

        //功能码
        request.setTradeCode(tradeCode);
        //APP推送ID
        request.setMobKey(mobKey);
        //商户号
        request.setMerchantId(encryptManager.getEncryptDES(merchantId));
        //交易时间
        request.setTradeTime(tradeTime);
        //订单号
        request.setMerchOrderId(encryptManager.getEncryptDES(merchOrderId));
        //金额
        request.setAmount(encryptManager.getEncryptDES(amount));
        //版本号
        request.setVersion("2.0.0");

        // The sign must come last, before toJson, so that the serialized JSON carries it.
        request.setSign(encryptManager.getReqSign(request.getParamNames(), request.getMap()));

        return new Gson().toJson(request);
    }

}
