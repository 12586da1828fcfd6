/*
 * Gathers identity card, bank card and face-check details for one user, plus the user's
 * identifiers and access token, as plain strings. Every field has a getter/setter pair that stores
 * and returns the value unchanged, with no validation or format check. Fields are independent, so
 * they can be filled in any order and left null.
 */
package com.misara.kadashi.info;

public class IdCardInfo {
    /**
     * Identifier and token fields are declared before the card fields. Their accessors come first,
     * and declaration order has no effect on behaviour.
     */
    private String mid;
    private String usid;
    private String accessToken;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getUsid() {
        return usid;
    }

    public void setUsid(String usid) {
        this.usid = usid;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Identity card fields. The two dates are strings, so no date parsing or range check happens
     * here; card_star_date and card_end_date are kept exactly as given.
     */
    private String card_name;
    private String card_no;
    private String card_address;
    private String card_star_date;
    private String card_end_date;
    private String idcard_photo;
    private String idcard_back_photo;
    /**
     * Kept as a String rather than a boolean, so callers must compare it to whatever text value
     * they expect.
     */
    private String is_manual;

    /**
     * Bank card fields. Each is an independent string, with no check that bank, province, city and
     * bank_sub belong together.
     */
    private String bank_no;
    private String bank;
    private String province;
    private String city;
    private String bank_sub;
    private String bank_mobile;
    private String bank_card_photo;

    /**
     * A string even though the name suggests a number. Any numeric threshold test must parse it
     * first and handle a null or non-numeric value.
     */
    private String face_probability;
    /**
     * Photo fields hold strings in whatever form the caller sets; this class neither loads nor
     * checks them.
     */
    private String user_face_photo;
    private String id_bank_card_photo;

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getCard_address() {
        return card_address;
    }

    public void setCard_address(String card_address) {
        this.card_address = card_address;
    }

    public String getCard_star_date() {
        return card_star_date;
    }

    public void setCard_star_date(String card_star_date) {
        this.card_star_date = card_star_date;
    }

    public String getCard_end_date() {
        return card_end_date;
    }

    public void setCard_end_date(String card_end_date) {
        this.card_end_date = card_end_date;
    }

    public String getIdcard_photo() {
        return idcard_photo;
    }

    public void setIdcard_photo(String idcard_photo) {
        this.idcard_photo = idcard_photo;
    }

    public String getIdcard_back_photo() {
        return idcard_back_photo;
    }

    public void setIdcard_back_photo(String idcard_back_photo) {
        this.idcard_back_photo = idcard_back_photo;
    }

    public String getIs_manual() {
        return is_manual;
    }

    public void setIs_manual(String is_manual) {
        this.is_manual = is_manual;
    }

    public String getBank_no() {
        return bank_no;
    }

    public void setBank_no(String bank_no) {
        this.bank_no = bank_no;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBank_sub() {
        return bank_sub;
    }

    public void setBank_sub(String bank_sub) {
        this.bank_sub = bank_sub;
    }

    public String getBank_mobile() {
        return bank_mobile;
    }

    public void setBank_mobile(String bank_mobile) {
        this.bank_mobile = bank_mobile;
    }

    public String getBank_card_photo() {
        return bank_card_photo;
    }

    public void setBank_card_photo(String bank_card_photo) {
        this.bank_card_photo = bank_card_photo;
    }

    public String getFace_probability() {
        return face_probability;
    }

    public void setFace_probability(String face_probability) {
        this.face_probability = face_probability;
    }

    public String getUser_face_photo() {
        return user_face_photo;
    }

    public void setUser_face_photo(String user_face_photo) {
        this.user_face_photo = user_face_photo;
    }

    public String getId_bank_card_photo() {
        return id_bank_card_photo;
    }

    public void setId_bank_card_photo(String id_bank_card_photo) {
        this.id_bank_card_photo = id_bank_card_photo;
    }

}
