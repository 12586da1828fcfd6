/*
 * Collects the values for one payment request as plain strings: the order reference and type, the
 * payer's card number and name, credit card details, and a bank id. Every field has a
 * getter/setter pair that stores and returns the value exactly as set, with no format, length or
 * digit check. The fields are independent, so they may be set in any order and any of them may
 * stay null. Accessors are not in field order; each pair touches only its own field.
 */
package com.misara.kadashi.info;

public class PayParams {
    private String mobile;
    private String order_sn;
    private String order_type;
    /**
     * card_no and card_name are kept apart from the credit_ fields below. Nothing here ties one
     * card's values to the other's.
     */
    private String card_no;
    private  String card_name;
    /**
     * Credit card number, year, CVV and mobile are stored as given. credit_year is a string, so no
     * date parsing or expiry check happens here.
     */
    private String credit_no;
    private String credit_year;
    private String credit_cvv;
    private String credit_mobile;
    /**
     * A string id with no lookup or check against card_no or credit_no.
     */
    private String bank_id;

    public String getCard_name() {
        return card_name;
    }

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getCredit_no() {
        return credit_no;
    }

    public void setCredit_no(String credit_no) {
        this.credit_no = credit_no;
    }

    public String getCredit_year() {
        return credit_year;
    }

    public void setCredit_year(String credit_year) {
        this.credit_year = credit_year;
    }

    public String getCredit_cvv() {
        return credit_cvv;
    }

    public void setCredit_cvv(String credit_cvv) {
        this.credit_cvv = credit_cvv;
    }

    public String getCredit_mobile() {
        return credit_mobile;
    }

    public void setCredit_mobile(String credit_mobile) {
        this.credit_mobile = credit_mobile;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }
}
