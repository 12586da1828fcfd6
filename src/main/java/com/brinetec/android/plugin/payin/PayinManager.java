/*
 * Drives a payment session against a server through five requests: an init request that opens the
 * session, a payment submission, an SMS code request, an order query and an exit request. Each
 * public method builds a request object, fills in its parameters, and hands it to a RequestConfig
 * together with an HttpTask and a result callback, then starts it. The HttpRequest of the most
 * recent init request is kept as the shared session. The later requests copy its cookie store, and
 * some also copy its session id, so submitRequest has to run before submitPayment, queryOrder and
 * submitRequestWithData. Each private callback either turns the server's JSON reply into a string
 * map for onRequestSucceeded or reports an error code and message through onRequestFailed.
 */
package com.brinetec.android.plugin.payin;

import com.brinetec.android.plugin.PluginContext;
import com.brinetec.android.plugin.device.DeviceUtils;
import com.brinetec.android.plugin.device.Logger;
import com.brinetec.android.plugin.device.StringUtils;
import com.brinetec.android.plugin.net.HttpRequest;
import com.brinetec.android.plugin.http.net.RequestConfig;
import com.brinetec.android.plugin.request.ExitSessionRequest;
import com.brinetec.android.plugin.request.OrderQueryRequest;
import com.brinetec.android.plugin.request.PayInitRequest;
import com.brinetec.android.plugin.request.PwdPayRequest;
import com.brinetec.android.plugin.request.SendSmsRequest;
import com.brinetec.android.plugin.http.task.Callback;
import com.brinetec.android.plugin.task.impl.HttpTask;
import com.brinetec.android.plugin.payin.PayinContract.PayinRequester;
import com.brinetec.android.plugin.pub.ErrorCodes;
import com.brinetec.android.plugin.pub.PayConstants;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton implementation of PayinRequester, because the session opened by one call
 * must be visible to the calls that follow it.
 */
public final class PayinManager implements PayinContract.PayinRequester {

    /**
     * Created lazily by getInstance and cleared by resetInstance.
     */
    private static PayinManager instance = null;

    /**
     * Assigned only in submitRequest, and overwritten by each new init request. Its cookie store
     * and session id are reused by every later request. PluginInitCallBack.onError also reads its
     * status code.
     */
    private HttpRequest session;

    private PayinManager() {
    }

    /**
     * Creates the manager on the first call, then returns that same object until resetInstance
     * clears it.
     */
    public static PayinManager getInstance() {
        if (instance == null) {
            instance = new PayinManager();
        }

        return instance;
    }

    /**
     * Drops the shared manager and the session it holds. The next getInstance returns a manager
     * whose session is null until submitRequest runs again; until then, cancelPayment simply
     * returns.
     */
    public static void resetInstance() {
        instance = null;
    }

    /**
     * Opens the session. The order info and the operation id go into an init request, and the
     * result is handled by PluginInitCallBack, which reports either the package fields or a
     * failure.
     */
    @Override
    public void submitRequest(String orderInfo, String operationId, PayinContract.PayinRequester.RequestCallback callback) {
        final PayInitRequest payInitRequest = new PayInitRequest();
        payInitRequest.setOrderInfo(orderInfo);
        payInitRequest.setMerchantOrderId(operationId);
        payInitRequest.setContext(PluginContext.getContext());

        payInitRequest.getHttpRequest().setParams(payInitRequest.buildParams());
        // The session is stored before the request starts. Later calls share its cookies, and
        // PluginInitCallBack.onError reads its status code.
        this.session = payInitRequest.getHttpRequest();
        RequestConfig config = new RequestConfig();
        config.setCallback(new PluginInitCallBack(callback));
        config.setRequest(payInitRequest);
        config.setTask(new HttpTask());
        config.start();
    }

    /**
     * Submits the payment for the order identified by tokenId. The result is handled by
     * OrderPayCallBack. This method reads session, so submitRequest must have run first, and data
     * must not be null.
     */
    @Override
    public void submitPayment(Map<String, String> data, String location, String tokenId, String payPwd, String smsCode, PayinContract.PayinRequester.RequestCallback callback) {
        final PwdPayRequest pwdPayRequest = new PwdPayRequest();
        pwdPayRequest.setOrderId(tokenId);

        // A null password leaves the password unset rather than setting it to null.
        if (payPwd != null) {
            pwdPayRequest.setPayPassword(payPwd);
        }
        pwdPayRequest.setRemark(DeviceUtils.getSubscriberId2(PluginContext.getContext()));
        // Mobile and SMS code are only sent when the init result map had SMSFlag equal to the
        // string "1". For any other value, including the "" default, smsCode is ignored.
        if ("1".equals(data.get("SMSFlag"))) {
            pwdPayRequest.setMobile(data.get("Mobile"));
            pwdPayRequest.setSmsCode(smsCode);
        }

        pwdPayRequest.getHttpRequest().setParams(pwdPayRequest.buildParams());
        // Sharing the init request's cookie store keeps this request in the same server session.
        pwdPayRequest.getHttpRequest().setCookieStore(session.getCookieStore());
        if (!StringUtils.isEmpty(location)) {
            // An extra cookie header is set only when a location is given. For example, location
            // "abc" with session id "S1" gives "PPI_location=abc;JSESSIONID=S1".
            pwdPayRequest.getHttpRequest().setCookie2("PPI_location=" + location + ";JSESSIONID=" + session.getSessionId());
        }

        RequestConfig config = new RequestConfig();
        config.setCallback(new OrderPayCallBack(callback));
        config.setRequest(pwdPayRequest);
        config.setTask(new HttpTask());
        config.start();
    }

    /**
     * Builds and sends a SendSmsRequest in the current session and reports the outcome through
     * SmsCodeCallBack. Only the cookie store is shared here; no location or session id header is
     * added.
     */
    @Override
    public void queryOrder(PayinRequester.RequestCallback smsCodeCallback) {
        final SendSmsRequest sendSmsRequest = new SendSmsRequest();
        sendSmsRequest.getHttpRequest().setCookieStore(session.getCookieStore());
        sendSmsRequest.getHttpRequest().setParams(sendSmsRequest.buildParams());

        RequestConfig config = new RequestConfig();
        config.setCallback(new SmsCodeCallBack(smsCodeCallback));
        config.setRequest(sendSmsRequest);
        config.setTask(new HttpTask());
        config.start();
    }

    /**
     * Sends an OrderQueryRequest that carries orderId as the order id and tokenId as the merchant
     * order id. It uses the same cookie and location handling as submitPayment, and the result is
     * handled by OrderQueryCallBack.
     */
    @Override
    public void submitRequestWithData(String orderId, String tokenId, String location, PayinContract.PayinRequester.RequestCallback tokenCallback) {
        final OrderQueryRequest orderQueryRequest = new OrderQueryRequest();
        orderQueryRequest.setOrderId(orderId);
        orderQueryRequest.setMerchantOrderId(tokenId);

        orderQueryRequest.getHttpRequest().setParams(orderQueryRequest.buildParams());
        orderQueryRequest.getHttpRequest().setCookieStore(session.getCookieStore());
        if (!StringUtils.isEmpty(location)) {
            orderQueryRequest.getHttpRequest().setCookie2("PPI_location=" + location + ";JSESSIONID=" + session.getSessionId());
        }

        RequestConfig config = new RequestConfig();
        config.setCallback(new OrderQueryCallBack(tokenCallback));
        config.setRequest(orderQueryRequest);
        config.setTask(new HttpTask());
        config.start();
    }

    /**
     * Sends an exit request in the current session, if one was opened. No result is passed back to
     * the caller.
     */
    @Override
    public void cancelPayment() {
        if (session == null) {
            return;
        }
        ExitSessionRequest exitSessionRequest = new ExitSessionRequest();
        // Reuses the session's cookies so the exit applies to the session the init request opened.
        exitSessionRequest.getHttpRequest().setCookieStore(session.getCookieStore());

        // the exit request handles its own response
        RequestConfig config = new RequestConfig();
        config.setCallback(exitSessionRequest);
        config.setRequest(exitSessionRequest);
        config.setTask(new HttpTask());
        config.start();
    }

    /**
     * Maps the reply to the SMS code request onto the caller's callback.
     */
    private class SmsCodeCallBack implements Callback {

        private PayinContract.PayinRequester.RequestCallback callback;

        SmsCodeCallBack(PayinContract.PayinRequester.RequestCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(String result) {
            Logger.debug("SmsCodeCallBack:" + result);
            // An empty reply is reported as PEK0018.
            if (StringUtils.isEmpty(result)) {
                callback.onRequestFailed(ErrorCodes.PEK0018.getCode(), ErrorCodes.PEK0018.getMessage(), null);
            } else {
                try {
                    final JSONObject jsonObject = new JSONObject(result);

                    // A "status" of "y" means success; any other status passes on the server's own
                    // errCode and info. If "status" is absent, the reply is reported as PEK0019.
                    if (jsonObject.has("status")) {
                        if ("y".equals(jsonObject.getString("status"))) {
                            Map<String, String> map = new HashMap<String, String>();
                            // The success map holds only countDownTime. If the key is missing,
                            // getString throws, and the catch below turns that into PEK0019.
                            map.put("countDownTime", jsonObject.getString("countDownTime"));

                            callback.onRequestSucceeded(map);
                        } else {
                            final String errMsg = jsonObject.getString("info");
                            final String errCode = jsonObject.getString("errCode");
                            callback.onRequestFailed(errCode, errMsg, null);
                        }
                    } else {
                        callback.onRequestFailed(ErrorCodes.PEK0019.getCode(), ErrorCodes.PEK0019.getMessage(), null);
                    }
                } catch (Exception e) {
                    callback.onRequestFailed(ErrorCodes.PEK0019.getCode(), ErrorCodes.PEK0019.getMessage(), null);
                }
            }
        }

        @Override
        public void onError(Exception e) {
            // Transport failures are reported as PEK0020, and the exception is passed on.
            Logger.debug("SmsCodeCallBack:" + DeviceUtils.getStackTraceString(e));
            callback.onRequestFailed(ErrorCodes.PEK0020.getCode(), ErrorCodes.PEK0020.getMessage(), e);
        }
    }

    /**
     * Maps the order query reply onto the caller's callback. The raw reply is kept under "result",
     * and five known fields are copied next to it, each defaulting to "" when absent.
     */
    private class OrderQueryCallBack implements Callback {

        private PayinContract.PayinRequester.RequestCallback callback;

        OrderQueryCallBack(PayinContract.PayinRequester.RequestCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(String result) {
            Logger.debug("OrderQueryCallBack:" + result);
            if (StringUtils.isEmpty(result)) {
                // An empty reply is reported as PEK0013, and a reply that is not valid JSON as
                // PEK0015.
                callback.onRequestFailed(ErrorCodes.PEK0013.getCode(), ErrorCodes.PEK0013.getMessage(), null);
            } else {
                final Map<String, String> map = new HashMap<String, String>();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    map.put("result", result);
                    map.put("QueryEndFlag", jsonObject.has("QueryEndFlag") ? jsonObject.getString("QueryEndFlag") : "");
                    map.put("OrderType", jsonObject.has("OrderType") ? jsonObject.getString("OrderType") : "");
                    map.put("NotifyString", jsonObject.has("NotifyString") ? jsonObject.getString("NotifyString") : "");
                    map.put("Action", jsonObject.has("Action") ? jsonObject.getString("Action") : "");
                    map.put("ActionTip", jsonObject.has("ActionTip") ? jsonObject.getString("ActionTip") : "");

                    callback.onRequestSucceeded(map);
                } catch (Exception e) {
                    callback.onRequestFailed(ErrorCodes.PEK0015.getCode(), ErrorCodes.PEK0015.getMessage(), e);
                }
            }
        }

        @Override
        public void onError(Exception e) {
            Logger.debug("OrderQueryCallBack:" + DeviceUtils.getStackTraceString(e));
            callback.onRequestFailed(ErrorCodes.PEK0016.getCode(), ErrorCodes.PEK0016.getMessage(), e);
        }
    }

    /**
     * Maps the payment reply onto the caller's callback. The raw reply is placed in the map before
     * parsing, and missing fields receive the defaults below.
     */
    private class OrderPayCallBack implements Callback {

        private PayinContract.PayinRequester.RequestCallback callback;

        OrderPayCallBack(PayinContract.PayinRequester.RequestCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(String result) {
            Logger.debug("OrderPayCallBack:" + result);
            if (StringUtils.isEmpty(result)) {
                callback.onRequestFailed(ErrorCodes.PEK0010.getCode(), ErrorCodes.PEK0010.getMessage(), null);
            } else {
                final Map<String, String> map = new HashMap<String, String>();
                map.put("result", result);

                try {
                    final JSONObject jsonObject = new JSONObject(result);
                    // Defaults when a key is absent: ClientVersion "2.0.0", a fixed respDesc text,
                    // WaitTime "20" and QueryTime "10", all stored as strings. RePay, OrderType
                    // and Status default to "".
                    map.put("ClientVersion", jsonObject.has("ClientVersion") ? jsonObject.getString("ClientVersion") : "2.0.0");
                    map.put("RePay", jsonObject.has("RePay") ? jsonObject.getString("RePay") : "");
                    map.put("OrderType", jsonObject.has("OrderType") ? jsonObject.getString("OrderType") : "");
                    map.put("Status", jsonObject.has("Status") ? jsonObject.getString("Status") : "");
                    map.put("respDesc", jsonObject.has("respDesc") ? jsonObject.getString("respDesc") : "支付出错，请尝试重新支付！");
                    map.put("WaitTime", jsonObject.has("WaitTime") ? jsonObject.getString("WaitTime") : "20");
                    map.put("QueryTime", jsonObject.has("QueryTime") ? jsonObject.getString("QueryTime") : "10");
                    callback.onRequestSucceeded(map);
                } catch (JSONException e) {
                    callback.onRequestFailed(ErrorCodes.PEK0011.getCode(), ErrorCodes.PEK0011.getMessage(), e);
                }
            }
        }

        @Override
        public void onError(Exception e) {
            Logger.debug("OrderPayCallBack:" + DeviceUtils.getStackTraceString(e));
            callback.onRequestFailed(ErrorCodes.PEK0012.getCode(), ErrorCodes.PEK0012.getMessage(), e);
        }
    }

    /**
     * Interprets the init reply. On success it stores and applies the returned "package", then
     * hands the caller a map with a fixed set of package fields.
     */
    private class PluginInitCallBack implements Callback {

        private PayinContract.PayinRequester.RequestCallback callback;

        PluginInitCallBack(PayinContract.PayinRequester.RequestCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(String result) {
            Logger.debug("PluginInitCallBack:" + result);
            final JSONObject jpackage;
            final Map<String, String> map;
            try {
                // Runs before the reply is checked, so the environment is initialised even for an
                // empty reply. An exception thrown here reaches the outer catch and becomes
                // PEK0002.
                PayConstants.initEnvironment(PluginContext.getContext());
                if (StringUtils.isEmpty(result)) {
                    callback.onRequestFailed(ErrorCodes.PEK0001.getCode(), ErrorCodes.PEK0001.getMessage(), null);
                } else {
                    JSONObject jsonObject = null;
                    try {
                        // A reply that cannot be parsed is reported as PEK0002, and nothing is
                        // saved.
                        jsonObject = new JSONObject(result);
                    } catch (Exception e) {
                        callback.onRequestFailed(ErrorCodes.PEK0002.getCode(), ErrorCodes.PEK0002.getMessage(), e);
                        return;
                    }

                    // A top-level errCode means the server refused the request. Its info becomes
                    // the message; if info is missing or unreadable, the failure is reported as
                    // PEK0003.
                    if (jsonObject.has("errCode")) {
                        if (jsonObject.has("info")) {
                            try {
                                callback.onRequestFailed(jsonObject.getString("errCode"), jsonObject.getString("info"), null);
                            } catch (JSONException e) {
                                callback.onRequestFailed(ErrorCodes.PEK0003.getCode(), ErrorCodes.PEK0003.getMessage(), e);
                            }
                        } else {
                            callback.onRequestFailed(ErrorCodes.PEK0003.getCode(), ErrorCodes.PEK0003.getMessage(), null);
                        }
                    } else {
                        try {
                            // A missing or non-object "package" is reported as PEK0004.
                            jpackage = jsonObject.getJSONObject("package");
                        } catch (Exception e) {
                            callback.onRequestFailed(ErrorCodes.PEK0004.getCode(), ErrorCodes.PEK0004.getMessage(), e);
                            return;
                        }

                        try {
                            // The package is saved first and then applied; these fail as PEK0005
                            // and PEK0006 respectively. Both steps run before the ReSend and
                            // retCode checks, so the configuration is stored even when those
                            // checks then report a failure.
                            PayConstants.saveConfig(PluginContext.getContext(), jpackage);
                        } catch (Exception e) {
                            callback.onRequestFailed(ErrorCodes.PEK0005.getCode(), ErrorCodes.PEK0005.getMessage(), e);
                            return;
                        }

                        try {
                            PayConstants.applyPackage(jpackage, PluginContext.getContext());
                        } catch (Exception e) {
                            callback.onRequestFailed(ErrorCodes.PEK0006.getCode(), ErrorCodes.PEK0006.getMessage(), e);
                            return;
                        }

                        // "1".equals matches only a string value, so a numeric ReSend of 1 falls
                        // through. ReSend "1" is reported as code "-1" with a null message.
                        if (jpackage.has("ReSend") && "1".equals(jpackage.get("ReSend"))) {
                            callback.onRequestFailed("-1", null, null);
                        } else if (jpackage.has("retCode") && !"0000".equals(jpackage.get("retCode"))) {
                            callback.onRequestFailed(jpackage.getString("retCode"), jpackage.getString("retMsg"), null);
                        } else {
                            // Every one of the eighteen keys is always put into the map, with a
                            // default when the package lacks it. For example, a package holding
                            // only Amount "12.00" yields Amount "12.00", KeyPayFlag "1", OrderType
                            // "0" and BankName "".
                            map = new HashMap<String, String>();
                            String addName = "KeyPayFlag";
                            if (jpackage.has(addName))
                                map.put(addName, jpackage.getString(addName));
                            else
                                map.put(addName, "1");

                            addName = "SystemTimeStamp";
                            if (jpackage.has(addName))
                                map.put(addName, jpackage.getString(addName));
                            else
                                map.put(addName, "null");

                            addName = "Amount";
                            if (jpackage.has(addName))
                                map.put(addName, jpackage.getString(addName));
                            else
                                map.put(addName, "");

                            addName = "BankName";
                            if (jpackage.has(addName))
                                map.put(addName, jpackage.getString(addName));
                            else
                                map.put(addName, "");

                            addName = "BankAcc4";
                            if (jpackage.has(addName))
                                map.put(addName, jpackage.getString(addName));
                            else
                                map.put(addName, "");

                            addName = "BankId";
                            if (jpackage.has(addName))
                                map.put(addName, jpackage.getString(addName));
                            else
                                map.put(addName, "");

                            addName = "IconUrl";
                            if (jpackage.has(addName))
                                map.put(addName, jpackage.getString(addName));
                            else
                                map.put(addName, "");

                            addName = "IconExt";
                            if (jpackage.has(addName))
                                map.put(addName, jpackage.getString(addName));
                            else
                                map.put(addName, "");

                            addName = "SMSFlag";
                            if (jpackage.has(addName))
                                map.put(addName, jpackage.getString(addName));
                            else
                                map.put(addName, "");

                            addName = "MobileNo4";
                            if (jpackage.has(addName))
                                map.put(addName, jpackage.getString(addName));
                            else
                                map.put(addName, "");

                            addName = "Mobile";
                            if (jpackage.has(addName))
                                map.put(addName, jpackage.getString(addName));
                            else
                                map.put(addName, "");

                            addName = "SMSSendFlag";
                            if (jpackage.has(addName))
                                map.put(addName, jpackage.getString(addName));
                            else
                                map.put(addName, "");

                            addName = "CountDownTime";
                            if (jpackage.has(addName))
                                map.put(addName, jpackage.getString(addName));
                            else
                                map.put(addName, "");

                            addName = "OrderType";
                            if (jpackage.has(addName))
                                map.put(addName, jpackage.getString(addName));
                            else
                                map.put(addName, "0");

                            addName = "TipMessage";
                            if (jpackage.has(addName))
                                map.put(addName, jpackage.getString(addName));
                            else
                                map.put(addName, "");

                            addName = "BtnTitle";
                            if (jpackage.has(addName))
                                map.put(addName, jpackage.getString(addName));
                            else
                                map.put(addName, "支付");

                            addName = "ClientVersion";
                            if (jpackage.has(addName))
                                map.put(addName, jpackage.getString(addName));
                            else
                                map.put(addName, "2.0.0");

                            addName = "OrderId";
                            if (jpackage.has(addName))
                                map.put(addName, jpackage.getString(addName));
                            else
                                map.put(addName, "");

                            addName = "AccType";
                            if (jpackage.has(addName))
                                map.put(addName, jpackage.getString(addName));
                            else
                                map.put(addName, "");

                            callback.onRequestSucceeded(map);
                        }
                    }
                }
            } catch (Exception e) {
                // Catches anything not handled above, including failures while reading package
                // fields, and reports it as PEK0002.
                Logger.error(DeviceUtils.getStackTraceString(e));
                callback.onRequestFailed(ErrorCodes.PEK0002.getCode(), ErrorCodes.PEK0002.getMessage(), e);
            }
        }

        @Override
        public void onError(Exception e) {
            Logger.debug("PluginInitCallBack:" + DeviceUtils.getStackTraceString(e));

            // When an exception is present and the session's status code is 0, the outcome depends
            // on PayConstants.isReady: if it is not ready, the failure is reported as PEK0007; if
            // it is ready, the same "-1" code as ReSend is used. All other cases, including a null
            // exception, are reported as PEK0008.
            if (e != null && session.getStatusCode2() == 0) {
                if (!PayConstants.isReady()) {
                    callback.onRequestFailed(ErrorCodes.PEK0007.getCode(), ErrorCodes.PEK0007.getMessage(), e);
                } else {
                    callback.onRequestFailed("-1", null, null);
                }
            } else {
                callback.onRequestFailed(ErrorCodes.PEK0008.getCode(), ErrorCodes.PEK0008.getMessage(), e);
            }
        }
    }
}
